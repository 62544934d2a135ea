// Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in its method signatures; the SDK 35
// android-all the tests run on lacks it, so WallpaperManager.getInstance failed with NoClassDefFoundError.
// An empty class of that name lets the shadow load (nothing here calls the SDK 36 methods).
package android.app.wallpaper;

public final class WallpaperDescription {
}
