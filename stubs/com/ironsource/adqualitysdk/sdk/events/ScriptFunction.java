// Stand-in for ironSource Ad Quality SDK internals (not served under these names): only what the app calls.
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

/** Base of the objects scripts work with. */
public abstract class ScriptFunction {
    /** The argument at index as a type, or null when there is none. */
    public static <T> T getArgument(List<Object> args, int index, Class<T> type) {
        if (args == null || index >= args.size()) {
            return null;
        }
        return type.cast(args.get(index));
    }
}
