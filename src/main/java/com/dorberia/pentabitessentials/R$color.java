package com.dorberia.pentabitessentials;

/**
 * Declares no members, so no color resource IDs resolve through it.
 */
public final class R$color {}
