package ids;

import java.util.Locale;

/**
 * The app's screens, kept as plain ints 1..31 (see com.adcolony.sdk.t_2): their names, analytics ids and event tags.
 */
public final class AppIdHelper {

    private static final String[] NAMES = {
            "SPLASH", "LANGUAGE", "HOME", "UPDATED_SUBSCRIPTION", "INTRO", "HOME_DRAWERS", "FAVOURITES",
            "STATIC_WALLPAPER_SLIDER", "LIVE_WALLPAPER", "PARALLAX_WALLPAPER", "SETTINGS", "MAIN", "SUBSCRIPTION",
            "REMOVE_ADS", "CUT_OUT", "AI_STICKER", "AI_TEXT_STICKER", "BACKGROUND_REMOVER", "RESULT", "WATERMARK",
            "AI_MAIN", "IMAGE_SOURCE", "MY_CREDITS", "BUY_COIN", "TRIAL", "AI_MAIN_2", "CATEGORY", "AI_WALLPAPER",
            "DOWNLOADS", "SEARCH", "FEATURE_PROMOTION"};

    private AppIdHelper() {}

    /** The screen's name; 0 (no screen) throws. */
    public static String nameOf(int screen) {
        return NAMES[com.adcolony.sdk.t_2.d(screen)];
    }

    /** The screen's analytics id. */
    public static int idOf(int screen) {
        com.adcolony.sdk.t_2.d(screen);
        return screen;
    }

    public static String getScreenName(int screen) {
        return nameOf(screen);
    }

    public static String getScreenId(int screen) {
        return String.valueOf(idOf(screen));
    }

    public static int getId(int screen) {
        return idOf(screen);
    }

    public static int getAppId(int screen) {
        return idOf(screen);
    }

    public static int resolveScreenId(int screen) {
        return idOf(screen);
    }

    public static int resolveId(int screen) {
        return idOf(screen);
    }

    public static int toId(int screen) {
        return idOf(screen);
    }

    /** The prefix of the screen's event and ad keys, e.g. "home" for HOME. */
    public static String getScreenTag(int screen) {
        return nameOf(screen).toLowerCase(Locale.ROOT);
    }

    /** The screen's id in analytics event names. */
    public static int toEventId(int screen) {
        return idOf(screen);
    }

    /** The screen's id in dialog event names. */
    public static int getEventId(int screen) {
        return idOf(screen);
    }

    /** The screen's name in dialog event names. */
    public static String getEventName(int screen) {
        return nameOf(screen);
    }
}
