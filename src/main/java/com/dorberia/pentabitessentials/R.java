package com.dorberia.pentabitessentials;

/** The SDK layer's R class: its resource kinds declare no members. */
public final class R {

    /**
     * Declares no members, so no array resource IDs resolve through it.
     */
    public static final class array {}

    /**
     * Declares no members, so no color resource IDs resolve through it.
     */
    public static final class color {}

    /**
     * Declares no members, so no drawable resource IDs resolve through it.
     */
    public static final class drawable {}

    /**
     * Declares no members, so no font resource IDs resolve through it.
     */
    public static final class font {}

    /**
     * Declares no members, so no view ID constants resolve through it.
     */
    public static final class id {}

    /**
     * Declares no members, so no layout resource IDs resolve through it.
     */
    public static final class layout {}

    /**
     * Declares no members, so no raw resource IDs resolve through it.
     */
    public static final class raw {}

    /**
     * Declares no members, so no string resource IDs resolve through it.
     */
    public static final class string {}

    /**
     * Declares no members, so no style resource IDs resolve through it.
     */
    public static final class style {}
}
