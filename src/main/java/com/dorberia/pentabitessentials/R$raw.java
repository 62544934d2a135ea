package com.dorberia.pentabitessentials;

/**
 * Declares no members, so no raw resource IDs resolve through it.
 */
public final class R$raw {}
