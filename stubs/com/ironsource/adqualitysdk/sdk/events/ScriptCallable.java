// Stand-in for ironSource Ad Quality SDK internals (not served under these names): only what the app calls.
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

/** An object whose functions a script can call by name. */
public interface ScriptCallable {
    Object invoke(String functionName, List<Object> args, ScriptContext scriptContext);
}
