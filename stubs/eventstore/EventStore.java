// Stand-in for Google DataTransport internals (not served under this name): only what the app calls.
package eventstore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import clientmetrics.DropReason;
import runtime.TransportContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Events waiting to be sent, kept in SQLite, with counts of the events that were dropped. */
public final class EventStore extends SQLiteOpenHelper {
    public final EventStoreConfig config;

    public EventStore(Context context, EventStoreConfig config) {
        super(context, "event_store.db", null, 1);
        this.config = config;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, "
                + "transport_name TEXT NOT NULL, payload BLOB NOT NULL, num_attempts INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, "
                + "events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
    }

    /**
     * The body is empty in this stub, so a version change alters no tables, unlike DataTransport's
     * schema manager, which runs migration steps on upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /** Adds count to the dropped events of the transport for the reason. */
    public void recordDroppedEvent(long count, DropReason reason, String transportName) {
        SQLiteDatabase db = getDatabase();
        String[] args = {transportName, Integer.toString(reason.number)};
        db.beginTransaction();
        try {
            Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args);
            boolean exists;
            try {
                exists = cursor.getCount() > 0;
            } finally {
                cursor.close();
            }
            if (exists) {
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? "
                        + "WHERE log_source = ? AND reason = ?", new Object[]{count, transportName, reason.number});
            } else {
                ContentValues values = new ContentValues();
                values.put("log_source", transportName);
                values.put("reason", reason.number);
                values.put("events_dropped_count", count);
                db.insert("log_event_dropped", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Up to limit events of the transport context, oldest first. */
    public List<PersistedEvent> loadEvents(SQLiteDatabase db, TransportContext transportContext, int limit) {
        List<PersistedEvent> events = new ArrayList<>();
        Cursor cursor = db.query("events", new String[]{"_id", "transport_name", "payload"},
                "backend_name = ? AND priority = ?",
                new String[]{transportContext.backendName, Integer.toString(transportContext.priority.ordinal())},
                null, null, "_id", Integer.toString(limit));
        try {
            while (cursor.moveToNext()) {
                // Each loaded event gets an empty metadata map in this stub, unlike
                // DataTransport's event store, which also reads the event's rows from
                // event_metadata.
                EventInternal event = new EventInternal(cursor.getString(1), cursor.getBlob(2), new HashMap<>());
                events.add(new PersistedEvent(cursor.getLong(0), transportContext, event));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /** "(1,2,3)" for the ids of the given events or ids. */
    public static String toIdList(Iterable<?> ids) {
        StringBuilder builder = new StringBuilder("(");
        boolean first = true;
        for (Object item : ids) {
            long id = item instanceof PersistedEvent ? ((PersistedEvent) item).id : ((Number) item).longValue();
            if (!first) {
                builder.append(',');
            }
            builder.append(id);
            first = false;
        }
        return builder.append(')').toString();
    }
}
