package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reports a statement run on a query-intercepting database to the database's query callback
 * (RoomDatabase.Builder.setQueryCallback), as e kinds 0 and 1 do on the callback's executor.
 * Room keeps the callback in a private field of its internal QueryInterceptorDatabase, so it is read
 * reflectively; any other database has no callback and is refused.
 */
public final class InterceptedQueries {
    private InterceptedQueries() {}

    /** A query with its bind arguments as an array. */
    public static void j(SupportSQLiteDatabase db, String sql, Object[] bindArgs) {
        callbackOf(db).onQuery(sql, bindArgs == null ? new ArrayList<>() : Arrays.asList(bindArgs));
    }

    /** A statement with its bind arguments as a list. */
    public static void a(SupportSQLiteDatabase db, String sql, List<?> bindArgs) {
        callbackOf(db).onQuery(sql, bindArgs == null ? new ArrayList<>() : bindArgs);
    }

    private static RoomDatabase.QueryCallback callbackOf(SupportSQLiteDatabase db) {
        try {
            Field field = db.getClass().getDeclaredField("queryCallback");
            field.setAccessible(true);
            return (RoomDatabase.QueryCallback) field.get(db);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException("not a query-intercepting database: " + db.getClass().getName(), e);
        }
    }
}
