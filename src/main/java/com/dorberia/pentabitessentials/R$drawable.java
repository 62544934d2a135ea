package com.dorberia.pentabitessentials;

/**
 * Declares no members, so no drawable resource IDs resolve through it.
 */
public final class R$drawable {}
