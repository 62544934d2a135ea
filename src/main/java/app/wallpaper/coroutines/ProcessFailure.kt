package app.wallpaper.coroutines

/**
 * Stands in a [ProcessResult] for a call that threw [exception].
 */
class ProcessFailure(@JvmField val exception: Throwable?)
