// Stand-in for an ExoPlayer internal type (obfuscated name, not served): only what app/ui/binding/CacheIndexBinding.java calls.
package com.adcolony.sdk;

import android.util.AtomicFile;
import android.util.SparseArray;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import j5.n_2;
import j5.p_2;
import j5.r_2;

/** Keeps a cache index in one file: an entry count, then each entry's id, key and metadata. */
public final class s3 implements p_2 {
    private final AtomicFile file;
    private boolean changed;

    public s3(File file) {
        this.file = new AtomicFile(file);
    }

    @Override
    public void c(long uid) {
    }

    @Override
    public boolean a() {
        return file.getBaseFile().exists();
    }

    @Override
    public void delete() {
        file.delete();
    }

    @Override
    public void g(HashMap<String, n_2> content, SparseArray<String> idToKey) throws IOException {
        if (!a()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(file.openRead())) {
            // The entry count comes first in this stub, with no version, flags or checksum;
            // ExoPlayer's legacy index storage writes a version and flags ahead of the entries and
            // a checksum after them, and checks these when reading.
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                int id = in.readInt();
                String key = in.readUTF();
                r_2 metadata = r_2.a(in);
                content.put(key, new n_2(id, key, metadata));
                idToKey.put(id, key);
            }
        }
        changed = false;
    }

    @Override
    public void d(HashMap<String, n_2> content) throws IOException {
        FileOutputStream stream = file.startWrite();
        try {
            DataOutputStream out = new DataOutputStream(stream);
            out.writeInt(content.size());
            for (n_2 entry : content.values()) {
                out.writeInt(entry.a);
                out.writeUTF(entry.b);
                entry.e.a(out);
            }
            out.flush();
            file.finishWrite(stream);
        } catch (IOException e) {
            file.failWrite(stream);
            throw e;
        }
        changed = false;
    }

    @Override
    public void b(HashMap<String, n_2> content) throws IOException {
        if (changed) {
            d(content);
        }
    }

    @Override
    public void e(n_2 content) {
        changed = true;
    }

    @Override
    public void f(n_2 content, boolean neverStored) {
        changed = true;
    }
}
