package com.dorberia.pentabitessentials.logs_manager;

import androidx.annotation.Keep;

/**
 * Enum representing some categories of event types used in our SDK.
 * Each enum constant is associated with a unique string prefix used for categorizing events.
 */
@Keep
public enum AppsKitSDKEventType {
    // Defining each event type with a unique prefix
    SCREEN("SCR"),
    BUTTON("BTN"),
    STATUS("STS"),
    ITEM("ITM"),
    LIST("LST"),
    ICON("ICO"),
    DIALOG_BTN("DLG_BTN"),
    ACTION("ACT"),
    TAB("TAB"),
    DIALOG("DLG");

    // Field to hold the short prefix form of the event type
    private final String prefix;

    /**
     * DLG_BTN starts with DIALOG's prefix DLG, so any lookup from a prefix back to its type must
     * compare the whole string, not a leading match.
     */
    AppsKitSDKEventType(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Gets the short string prefix associated with each event type.
     *
     * @return A string representing the prefix used for this event type.
     */
    public String getPrefix() {
        return prefix;
    }
}
