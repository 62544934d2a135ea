/*
 * Maps each ad network, plus a STOP_ADS value, to an integer ID. Use networkId rather than
 * ordinal, since CONSOLIADS is 99 and declared second.
 */
package com.dorberia.pentabitessentials.ads_manager;

public enum AdNetwork {
    STOP_ADS(0),
    CONSOLIADS(99),
    ADMOB(1),
    HELIUM(2),
    IRON_SOURCE(3),
    MAX(4),
    GAM(5);

    public final int networkId;

    AdNetwork(int networkId) {
        this.networkId = networkId;
    }
}
