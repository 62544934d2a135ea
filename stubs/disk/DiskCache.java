// Stand-in for Glide's disk LRU cache internals (renamed, not served so): only what the app calls.
package disk;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Files in a directory kept under a size limit, least recently used first out, with a journal of the
 * operations. writer is null once the cache is closed.
 */
public class DiskCache {
    public final File directory;
    public final long maxSize;
    /** Entry key to its file size, in access order. */
    public final LinkedHashMap<String, Long> entries = new LinkedHashMap<>(0, 0.75f, true);
    public long size;
    /** Journal lines written since the journal was last rebuilt. */
    public int pendingOperations;
    public Writer writer;

    public DiskCache(File directory, long maxSize) throws IOException {
        this.directory = directory;
        this.maxSize = maxSize;
        directory.mkdirs();
        this.writer = new FileWriter(new File(directory, "journal"), true);
    }

    /** Removes least recently used entries until the cache is within maxSize. */
    public void trim() throws IOException {
        Iterator<Map.Entry<String, Long>> it = entries.entrySet().iterator();
        while (size > maxSize && it.hasNext()) {
            Map.Entry<String, Long> eldest = it.next();
            new File(directory, eldest.getKey()).delete();
            size -= eldest.getValue();
            it.remove();
            writer.write("REMOVE " + eldest.getKey() + "\n");
            pendingOperations++;
        }
        writer.flush();
    }

    /** True when the journal holds at least 2000 lines and more lines than live entries. */
    public boolean needsRebuild() {
        return pendingOperations >= 2000 && pendingOperations >= entries.size();
    }

    /** Rewrites the journal with one line per live entry. */
    public void rebuild() throws IOException {
        if (writer != null) {
            writer.close();
        }
        File journal = new File(directory, "journal");
        try (Writer out = new FileWriter(journal, false)) {
            for (Map.Entry<String, Long> entry : entries.entrySet()) {
                out.write("CLEAN " + entry.getKey() + " " + entry.getValue() + "\n");
            }
        }
        writer = new FileWriter(journal, true);
    }
}
