package com.onesignal.inAppMessages.internal;

/**
 * One in-app message as the store saves it: its id and its JSON text.
 */
public class a_2 {
    public final String messageId;
    public final String json;

    public a_2(String messageId, String json) {
        this.messageId = messageId;
        this.json = json;
    }
}
