package app.wallpaper.coroutines

/**
 * Does the repository work for one input; may suspend, and throws when the work fails.
 */
interface WallpaperRepository2 {
    suspend fun process(input: Any?): Any?
}
