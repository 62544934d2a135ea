package com.dorberia.pentabitessentials;

/**
 * Declares no members, so no array resource IDs resolve through it.
 */
public final class R$array {}
