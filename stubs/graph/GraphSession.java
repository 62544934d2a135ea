// Stand-in for ML Kit / MediaPipe internals (not served under this name): only what the app calls.
package graph;

import android.graphics.Bitmap;

import com.google.android.gms.internal.mlkit_vision_mediapipe.zzhw;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzhx;
import com.google.mlkit.vision.segmentation.internal.SegmenterImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import output.RawResult;

/**
 * A running segmentation graph. Side packets (such as seq_id) are kept by stream name; run segments the
 * first frame (as the segmentation stand-in does: by colour distance from the image border).
 */
public final class GraphSession {
    /** Makes packets for the graph. */
    public static final class PacketCreator {
        public zzhx zzd(int value) {
            return new zzhx(value);
        }
    }

    /** The graph's input side: packets by stream name, with their timestamps. */
    public static final class Graph {
        public final Map<String, zzhx> packets = new HashMap<>();
        public final Map<String, Long> timestamps = new HashMap<>();

        public synchronized void zzc(String stream, zzhx packet, long timestampUs) throws zzhw {
            Long last = timestamps.get(stream);
            if (last != null && timestampUs <= last) {
                throw new zzhw("Timestamp " + timestampUs + " not after " + last + " on stream " + stream);
            }
            packets.put(stream, packet);
            timestamps.put(stream, timestampUs);
        }
    }

    public final GraphConfig config;
    public final PacketCreator packetCreator = new PacketCreator();
    public final Graph graph = new Graph();

    public GraphSession(GraphConfig config) {
        this.config = config;
    }

    /** Segments the first frame; settings are the output options (unused here). */
    public Object run(List<TimedFrame> frames, Object settings) {
        Bitmap bitmap = frames.get(0).bitmap;
        float[] mask = new SegmenterImpl(null, null).segment(bitmap);
        return new RawResult(mask, bitmap.getWidth(), bitmap.getHeight());
    }
}
