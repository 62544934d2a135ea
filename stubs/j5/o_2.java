// Stand-in for an ExoPlayer internal type (obfuscated name, not served): only what app/ui/binding/CacheIndexBinding.java calls.
package j5;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;

/** Keeps a cache index in a table of the given database, one row per entry. */
public final class o_2 implements p_2 {
    private final t3.a_2 provider;
    /** Changes since the last store, by id; null marks a removed entry. */
    private final SparseArray<n_2> pending = new SparseArray<>();
    private String table;

    public o_2(t3.a_2 provider) {
        this.provider = provider;
    }

    @Override
    public void c(long uid) {
        table = "CacheIndex" + Long.toHexString(uid);
    }

    /**
     * Existence is judged only by the table being listed in sqlite_master; ExoPlayer's database
     * storage instead reads a version recorded for the cache uid in its version table, which it
     * sets when storing and clears on delete, while this stub keeps no version at all.
     */
    @Override
    public boolean a() {
        try (Cursor cursor = provider.getReadableDatabase().query("sqlite_master", new String[] {"name"},
                "type = ? AND name = ?", new String[] {"table", table}, null, null, null)) {
            return cursor.getCount() > 0;
        }
    }

    @Override
    public void delete() {
        provider.getWritableDatabase().execSQL("DROP TABLE IF EXISTS " + table);
    }

    @Override
    public void g(HashMap<String, n_2> content, SparseArray<String> idToKey) throws IOException {
        if (!a()) {
            return;
        }
        try (Cursor cursor = provider.getReadableDatabase().query(table, new String[] {"id", "key", "metadata"},
                null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                String key = cursor.getString(1);
                r_2 metadata = r_2.a(new DataInputStream(new ByteArrayInputStream(cursor.getBlob(2))));
                content.put(key, new n_2(id, key, metadata));
                idToKey.put(id, key);
            }
        }
    }

    @Override
    public void d(HashMap<String, n_2> content) throws IOException {
        SQLiteDatabase db = provider.getWritableDatabase();
        db.beginTransaction();
        try {
            db.execSQL("DROP TABLE IF EXISTS " + table);
            createTable(db);
            for (n_2 entry : content.values()) {
                write(db, entry);
            }
            db.setTransactionSuccessful();
            pending.clear();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void b(HashMap<String, n_2> content) throws IOException {
        if (pending.size() == 0) {
            return;
        }
        SQLiteDatabase db = provider.getWritableDatabase();
        db.beginTransaction();
        try {
            createTable(db);
            for (int i = 0; i < pending.size(); i++) {
                n_2 entry = pending.valueAt(i);
                if (entry == null) {
                    db.delete(table, "id = ?", new String[] {Integer.toString(pending.keyAt(i))});
                } else {
                    write(db, entry);
                }
            }
            db.setTransactionSuccessful();
            pending.clear();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void e(n_2 content) {
        pending.put(content.a, content);
    }

    @Override
    public void f(n_2 content, boolean neverStored) {
        if (neverStored) {
            pending.delete(content.a);
        } else {
            pending.put(content.a, null);
        }
    }

    private void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table
                + " (id INTEGER PRIMARY KEY NOT NULL, key TEXT NOT NULL, metadata BLOB NOT NULL)");
    }

    private void write(SQLiteDatabase db, n_2 entry) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        entry.e.a(new DataOutputStream(bytes));
        ContentValues values = new ContentValues();
        values.put("id", entry.a);
        values.put("key", entry.b);
        values.put("metadata", bytes.toByteArray());
        db.replaceOrThrow(table, null, values);
    }
}
