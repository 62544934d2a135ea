package com.dorberia.pentabitessentials.json_manager;

/**
 * Key names in the SDK service's JSON answers.
 */
public final class AppsKitSDKJSONKeys {
    public static final String DATA = "data";
    public static final String MESSAGE = "message";

    private AppsKitSDKJSONKeys() {
    }
}
