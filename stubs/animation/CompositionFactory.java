// Stand-in for Lottie's composition parser, under the package the app names (not served so): only what the app
// calls.
package animation;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/** Reads a composition from its JSON: the frame range it spans ("ip" to "op"). */
public final class CompositionFactory {
    private CompositionFactory() {
    }

    /** The composition read from stream, or the error that stopped the reading; cacheKey may be null. */
    public static TaskResult fromStream(InputStream stream, String cacheKey) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            Composition composition = new Composition();
            composition.startFrame = (float) json.optDouble("ip", 0.0d);
            composition.endFrame = (float) json.optDouble("op", 0.0d);
            return new TaskResult(composition);
        } catch (Exception e) {
            return new TaskResult(e);
        }
    }
}
