package com.dorberia.pentabitessentials.notification_manager;

/** An editor action posted through ActionViewModel; kind tells which one. */
public final class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
