package adtypes;

/**
 * The banner sizes an ad unit can be asked for; each network maps them to its own size.
 */
public enum BannerType {
    BANNER,
    LARGE_BANNER,
    MEDIUM_RECTANGLE,
    ADAPTIVE,
    COLLAPSIBLE_TOP,
    COLLAPSIBLE_BOTTOM
}
