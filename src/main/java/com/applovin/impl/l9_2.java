package com.applovin.impl;

import android.app.Dialog;
import android.view.View;

import adapters.DialogCancelListener;
import app.wallpaper.ui.BottomItemAdapter;
import com.example.appboilerplate.model.BottomBarModel;

/**
 * The app's click listener of several screens, chosen by kind. Kind 4: an editor's bottom-bar item
 * (owner: BottomItemAdapter, second: the item's binding, third: its BottomBarModel) tells the
 * adapter's activity which option was picked, by the option's name. Kind 6: a confirm dialog's yes
 * (second: the Runnable to run, third: the dialog). Kind 7: a warning dialog's yes (second: the dialog,
 * third: the Runnable to run). Both close the dialog first. Other kinds are not written yet and refuse
 * to run.
 */
public final class l9_2 implements View.OnClickListener {
    public final Object owner;
    public final Object second;
    public final Object third;
    public final int kind;

    public l9_2(Object owner, Object second, Object third, int kind) {
        this.owner = owner;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            BottomItemAdapter adapter = (BottomItemAdapter) owner;
            BottomBarModel model = (BottomBarModel) third;
            ((DialogCancelListener) adapter.activity).onOptionSelected(model.name);
            return;
        }
        if (kind == 6) {
            ((Dialog) third).dismiss();
            ((Runnable) second).run();
            return;
        }
        if (kind == 7) {
            ((Dialog) second).dismiss();
            ((Runnable) third).run();
            return;
        }
        throw new UnsupportedOperationException("l9_2 kind " + kind + " is not written yet");
    }
}
