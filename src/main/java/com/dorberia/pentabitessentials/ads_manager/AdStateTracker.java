/*
 * Holds one ad's current state, the time it last changed and the time it was last dismissed. Every
 * state change, including the one in the constructor, stamps stateChangedAt from the wall clock,
 * and a change to DISMISSED also copies that time into dismissedAt. refresh and
 * checkLoadingTimeout put the state back to IDLE once it has gone unchanged for more than 20
 * seconds.
 */
package com.dorberia.pentabitessentials.ads_manager;

import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

import adstate.AdState;

public final class AdStateTracker {

    public AdState state;
    public long stateChangedAt;
    /**
     * Stays 0 until the tracker is first created in or moved to DISMISSED.
     */
    public long dismissedAt;

    public AdStateTracker(AdState state) {
        this.state = state;
        this.stateChangedAt = System.currentTimeMillis();
        if (this.state == AdState.DISMISSED) {
            this.dismissedAt = stateChangedAt;
        }
    }

    public final void setState(AdState newState) {
        this.state = newState;
        this.stateChangedAt = System.currentTimeMillis();
        if (state == AdState.DISMISSED) {
            dismissedAt = stateChangedAt;
        }
    }

    /** As checkLoadingTimeout: a state left unchanged too long is reset before it is read. */
    public final void refresh() {
        checkLoadingTimeout();
    }

    public final void checkLoadingTimeout() {
        // The check ignores the current state. Example: a change at t=0 read at t=20001 ms gives
        // 20001 > 20000, so the state becomes IDLE, but a read at exactly 20000 ms keeps it.
        // Resetting also restamps stateChangedAt, so the next timeout is measured from the reset.
        if ((System.currentTimeMillis() - this.stateChangedAt) > 20000L) {
            AnalyticsLogger.logWithTag("AdsState", AppsKitSDKLogType.INFO, "Loading timeout");
            setState(AdState.IDLE);
        }
    }

}
