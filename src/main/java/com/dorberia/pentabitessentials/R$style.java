package com.dorberia.pentabitessentials;

/**
 * Declares no members, so no style resource IDs resolve through it.
 */
public final class R$style {}
