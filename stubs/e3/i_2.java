// Stand-in for a DataTransport internal type (obfuscated name, not served): one event as
// app/ui/binding/EventRecordBuilder builds it. Only what the app calls.
package e3;

import java.util.HashMap;

public final class i_2 {
    public final String transportName;
    public final Integer code;
    public final l_2 encodedPayload;
    public final Long eventMillis;
    public final Long uptimeMillis;
    public final HashMap autoMetadata;
    public final Integer productId;
    public final String pseudonymousId;
    public final byte[] experimentIdsClear;
    public final byte[] experimentIdsEncrypted;

    public i_2(String transportName, Integer code, l_2 encodedPayload, Long eventMillis, Long uptimeMillis,
               HashMap autoMetadata, Integer productId, String pseudonymousId, byte[] experimentIdsClear,
               byte[] experimentIdsEncrypted) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
        this.productId = productId;
        this.pseudonymousId = pseudonymousId;
        this.experimentIdsClear = experimentIdsClear;
        this.experimentIdsEncrypted = experimentIdsEncrypted;
    }
}
