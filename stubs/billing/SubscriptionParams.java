// Stand-in for Play Billing's subscription-update parameters and its log-event transformer (renamed package, not
// served): only what the app calls.
package billing;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

public final class SubscriptionParams {
    /** Turns a log event into the bytes a transport sends. */
    public static final Function1<Object, byte[]> TRANSFORMER =
            event -> String.valueOf(event).getBytes(StandardCharsets.UTF_8);
}
