package com.dorberia.pentabitessentials;

/**
 * Declares no members, so no font resource IDs resolve through it.
 */
public final class R$font {}
