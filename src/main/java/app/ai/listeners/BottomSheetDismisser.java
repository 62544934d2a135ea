package app.ai.listeners;

import androidx.fragment.app.DialogFragment;

/**
 * Closes a bottom sheet. Mode 1 tolerates a saved instance state (the sheet may be closed while
 * the activity is stopping); any other mode closes it normally.
 */
public final class BottomSheetDismisser implements Runnable {
    public final DialogFragment sheet;
    public final int mode;

    public BottomSheetDismisser(DialogFragment sheet, int mode) {
        this.sheet = sheet;
        this.mode = mode;
    }

    @Override
    public void run() {
        // A sheet that is no longer attached has nothing to close.
        if (!sheet.isAdded()) {
            return;
        }
        if (mode == 1) {
            sheet.dismissAllowingStateLoss();
        } else {
            sheet.dismiss();
        }
    }
}
