package com.dorberia.pentabitessentials;

/**
 * Declares no members, so no layout resource IDs resolve through it.
 */
public final class R$layout {}
