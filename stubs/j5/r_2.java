// Stand-in for an ExoPlayer internal type (obfuscated name, not served): only what app/ui/binding/CacheIndexBinding.java calls.
package j5;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A cache entry's metadata: named byte values. */
public final class r_2 {
    public static final r_2 c = new r_2(Collections.<String, byte[]>emptyMap());

    public final Map<String, byte[]> b;

    public r_2(Map<String, byte[]> values) {
        this.b = Collections.unmodifiableMap(new HashMap<>(values));
    }

    /** Writes the values as a count, then for each a UTF name, a length and the bytes. */
    public void a(DataOutputStream out) throws IOException {
        out.writeInt(b.size());
        for (Map.Entry<String, byte[]> entry : b.entrySet()) {
            out.writeUTF(entry.getKey());
            out.writeInt(entry.getValue().length);
            out.write(entry.getValue());
        }
    }

    /** Reads what {@link #a(DataOutputStream)} writes. */
    public static r_2 a(DataInputStream in) throws IOException {
        int count = in.readInt();
        HashMap<String, byte[]> values = new HashMap<>();
        for (int i = 0; i < count; i++) {
            String name = in.readUTF();
            int length = in.readInt();
            if (length < 0) {
                throw new IOException("Invalid value size: " + length);
            }
            byte[] value = new byte[length];
            in.readFully(value);
            values.put(name, value);
        }
        return new r_2(values);
    }
}
