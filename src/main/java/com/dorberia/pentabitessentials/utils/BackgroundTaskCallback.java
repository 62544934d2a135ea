/*
 * Single-method callback that runOnBackground calls when its wait for the task ends.
 */
package com.dorberia.pentabitessentials.utils;

public interface BackgroundTaskCallback {
    void onFinished();
}
