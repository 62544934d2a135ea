package adbridge;

import com.adcolony.sdk.f1_2;
import com.adcolony.sdk.u3_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One place for the ad layer's storage of shown ads and for the handlers of its named system messages.
 */
public final class AdController {
    private static AdController instance;
    private static final Map<String, u3_2> handlers = new ConcurrentHashMap<>();
    private final f1_2 adStorage = new f1_2();

    public static synchronized AdController getInstance() {
        if (instance == null) {
            instance = new AdController();
        }
        return instance;
    }

    public f1_2 getAdStorage() {
        return adStorage;
    }

    /** Registers the handler for messages of the given type; a later handler for the same type replaces it. */
    public static void registerHandler(String type, u3_2 handler) {
        handlers.put(type, handler);
    }
}
