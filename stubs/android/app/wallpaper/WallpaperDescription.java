package android.app.wallpaper;

/**
 * Stand-in, not the real class: an empty copy of a class of a later Android SDK than 35. Robolectric's
 * WallpaperManager shadow names it, and without it that shadow cannot load on SDK 35.
 */
public class WallpaperDescription {
}
