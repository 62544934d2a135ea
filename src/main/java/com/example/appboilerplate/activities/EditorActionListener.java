/*
 * Starts a search when the user submits from a text field and returns true so the TextView treats
 * the action as consumed. Kind 0 needs a HomeActivity and any other kind a HomeDrawersActivity; a
 * mismatch throws ClassCastException.
 */
package com.example.appboilerplate.activities;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements android.widget.TextView.OnEditorActionListener {
    public final int kind;
    public final AdBaseActivity activity;

    public EditorActionListener(AdBaseActivity adBaseActivity, int i) {
        this.kind = i;
        this.activity = adBaseActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Becomes false when neither the key nor the action id matches, which leaves the event to
        // the TextView's own handling.
        boolean handled = true;
        AdBaseActivity adBaseActivity = this.activity;
        switch (this.kind) {
            case 0: {
                // In the test below && binds before ||, so the action ids match even with a null
                // keyEvent, and the key code is checked only when an event exists.
                HomeActivity homeActivity = (HomeActivity) adBaseActivity;
                // Enter key, or the IME "done" / "next" action
                if (keyEvent != null && keyEvent.getKeyCode() == 66 || i == 6 || i == 5) {
                    homeActivity.performSearch();
                } else {
                    handled = false;
                }
                return handled;
            }
            default: {
                // Enter key, or the IME "done" / "next" action
                if (keyEvent != null && keyEvent.getKeyCode() == 66 || i == 6 || i == 5) {
                    ((HomeDrawersActivity) adBaseActivity).performSearch();
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }
}
