package com.dorberia.pentabitessentials;

/**
 * Declares no members, so no string resource IDs resolve through it.
 */
public final class R$string {}
