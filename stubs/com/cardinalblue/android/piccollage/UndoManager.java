// Stand-in for CardinalBlue's UndoManager (com.cardinalblue.android.piccollage, not served): only the type and
// the members the app's operations override and call.
package com.cardinalblue.android.piccollage;

import android.os.Parcel;
import android.os.Parcelable;

public class UndoManager {
    /** One undoable operation: a() commits it, b() applies it again (redo), c() takes it back (undo). */
    public abstract static class UndoOperation<T> implements Parcelable {
        public abstract void a();

        public abstract void b();

        public abstract void c();

        public final void undo() {
            c();
        }

        public final void redo() {
            b();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public abstract void writeToParcel(Parcel parcel, int flags);
    }
}
