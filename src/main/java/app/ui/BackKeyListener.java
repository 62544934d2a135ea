/*
 * Handles key events for a view by mode. Mode 0 serves a CategoryFragment, mode 1 an
 * ExitDialogFragment, and any other mode passes the event to f7_2.a with the target. Modes 0 and 1
 * consume only the release of the back key and let every other event through.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.inmobi.media.f7_2;
import com.dorberia.wallpaper.R;

import app.wallpaper.ui.ColorAdapter;

public final class BackKeyListener implements View.OnKeyListener {
    /**
     * target is cast to the type its mode selects, so a mismatch throws ClassCastException at the
     * first key event.
     */
    public final int mode;public final Object target;
    public BackKeyListener(Object target, int mode) {this.mode=mode;this.target=target;}
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch(this.mode) {
            case 0: {
                CategoryFragment cat=(CategoryFragment) this.target;
                if (event.getAction()==KeyEvent.ACTION_UP&&keyCode==KeyEvent.KEYCODE_BACK) {
                    ColorAdapter colorAdapter=cat.colorAdapter;
                    View selectedView=colorAdapter.imageView;
                    if (selectedView!=null) {
                        // When the color adapter holds an image view, that view's background is
                        // reset to the transparent color resource before navigating.
                        selectedView.setBackgroundColor(colorAdapter.activity.getResources().getColor(R.color.transparent));
                    }
                    // With an empty child back stack the press goes to the activity; otherwise
                    // flag 1, POP_BACK_STACK_INCLUSIVE, with a null name pops every child entry at
                    // once.
                    if (cat.getChildFragmentManager().getBackStackEntryCount()==0) {
                        cat.requireActivity().onBackPressed();
                    }
                    else{
                        cat.getChildFragmentManager().popBackStack((String)null,1);
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                ExitDialogFragment ex=(ExitDialogFragment)this.target;
                if (event.getAction()==KeyEvent.ACTION_UP&&keyCode==KeyEvent.KEYCODE_BACK) {
                    ((FrameLayout) ex.binding.bannerContainer).removeAllViews();
                    if (ex.getActivity()!=null) {
                        ex.requireActivity().onBackPressed();
                    }
                    return true;
                }
                return false;
            }
        }
        return f7_2.a((f7_2)this.target,v,keyCode,event);
    }
}
