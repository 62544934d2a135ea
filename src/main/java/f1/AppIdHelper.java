package f1;

/**
 * The home screen's drawer types, kept as plain ints 1..8 (see com.adcolony.sdk.t_2): the name under
 * which each type appears in the content metadata's drawers object.
 */
public final class AppIdHelper {

    private static final String[] TYPE_NAMES = {
            "HORIZONTAL", "COLOR", "LIST", "CATEGORY", "POPULARORTRENDING", "FEATURED", "CATEGORIES", "GRID"};

    private AppIdHelper() {}

    /** The drawer type's name; 0 (no type) throws. */
    public static String typeName(int type) {
        return TYPE_NAMES[com.adcolony.sdk.t_2.d(type)];
    }
}
