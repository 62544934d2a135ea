package undo;

import com.cardinalblue.android.piccollage.UndoManager;

import java.util.ArrayList;

/**
 * One undo step: the operations recorded between one beginUpdate and its endUpdate.
 */
public final class UndoEntry {
    public final ArrayList<UndoManager.UndoOperation<?>> operations = new ArrayList<>();
}
