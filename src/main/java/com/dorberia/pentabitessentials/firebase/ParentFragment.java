package com.dorberia.pentabitessentials.firebase;

/** One remote-config default: its key, its type (1 = str, 2 = bool, 3 = int) and its default value as text. */
public final class ParentFragment {
    public String key;
    public int type;
    public String value;
}
