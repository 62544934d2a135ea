// Stand-in for ironSource Ad Quality SDK internals (not served under these names): only what the app calls.
package com.ironsource.adqualitysdk.sdk.events;

/** Names one pending request; keys with the same name are equal. */
public final class EventKey {
    public final String name;

    public EventKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EventKey && ((EventKey) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
