package com.dorberia.pentabitessentials;

/**
 * Declares no members, so no view ID constants resolve through it.
 */
public final class R$id {}
