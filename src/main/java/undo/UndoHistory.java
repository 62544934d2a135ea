package undo;

import com.cardinalblue.android.piccollage.UndoManager;

import java.util.ArrayList;

/**
 * Undo and redo stacks of entries. Operations added between beginUpdate and endUpdate form one
 * entry; a new entry clears the redo stack. inUndo is set while an undo or redo runs, and changes
 * that the undo or redo itself causes are not recorded.
 */
public final class UndoHistory {
    public final ArrayList<UndoEntry> undoStack = new ArrayList<>();
    public final ArrayList<UndoEntry> redoStack = new ArrayList<>();
    public UndoEntry working;
    public boolean inUndo;
    private int updateDepth;
    /** Run after each recorded entry (the editors refresh their undo and redo buttons with it). */
    public Runnable onRecorded;

    public UndoHistory() {
    }

    public final void beginUpdate() {
        if (inUndo) {
            return;
        }
        if (updateDepth == 0) {
            working = new UndoEntry();
        }
        updateDepth++;
    }

    public final void addOperation(UndoManager.UndoOperation<?> operation) {
        if (inUndo) {
            return;
        }
        if (working == null) {
            throw new IllegalStateException("Must be called during an update");
        }
        working.operations.add(operation);
    }

    public final void endUpdate() {
        if (inUndo) {
            return;
        }
        if (working == null) {
            throw new IllegalStateException("Must be called during an update");
        }
        updateDepth--;
        if (updateDepth == 0) {
            UndoEntry entry = working;
            working = null;
            if (!entry.operations.isEmpty()) {
                for (UndoManager.UndoOperation<?> operation : entry.operations) {
                    operation.a();
                }
                undoStack.add(entry);
                redoStack.clear();
                if (onRecorded != null) {
                    onRecorded.run();
                }
            }
        }
    }

    /** True while an undo or redo runs, so changes it causes are not recorded again. */
    public final boolean isRestoring() {
        return inUndo;
    }

    /** True while an update is open between beginUpdate and endUpdate. */
    public final boolean isBusy() {
        return working != null;
    }

    /** Number of beginUpdate calls not yet closed by endUpdate. */
    public final int getActiveCount() {
        return updateDepth;
    }

    /** True while an update is open, so no undo or redo step may run. */
    public final boolean isLock() {
        return updateDepth > 0;
    }

    /** The number of open updates (getActiveCount); undo and redo wait while it is positive. */
    public final int getLockCount() {
        return updateDepth;
    }

    /** True when there is nothing to undo or redo. */
    public final boolean isEmpty() {
        return undoStack.isEmpty() && redoStack.isEmpty();
    }
}
