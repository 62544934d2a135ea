/*
 * Shows the exit confirmation, with a banner ad slot and two buttons, and wires each button to an
 * ExitDialogClickListener. deleteRecursively is the helper the confirm action uses to clear the
 * temp directory. On every resume the fragment's root takes focus and gets a BackKeyListener, so
 * key presses reach it while the dialog is showing.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.dorberia.wallpaper.R;

import java.io.File;

import layouts.AdLoadRequest;

public class ExitDialogFragment extends Fragment {
    /**
     * Set in onCreateView; ExitDialogClickListener reads its banner container to clear the ad.
     */
    public AdLoadRequest binding;

    /**
     * Deletes children before the folder itself, because File.delete fails on a non-empty
     * directory. Results of delete are ignored, so a file that cannot be removed leaves its
     * parents in place without any error.
     */
    public static void deleteRecursively(File file) {
        // A null listFiles result, as on an I/O error, skips the children and only tries the
        // delete.
        if (file.isDirectory() && file.listFiles() != null) {
            File[] listFiles = file.listFiles();
            for (File file2 : listFiles) {
                deleteRecursively(file2);
            }
        }
        file.delete();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Ten children are checked, but only the banner container and the views with ids no and
        // yes are passed to the binding.
        View inflate = layoutInflater.inflate(R.layout.custom_exit_dialog, viewGroup, false);
        int id = R.id.banner_ad;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, id);
        if (frameLayout != null) {
            id = R.id.cv;
            if (((CardView) ViewBindings.findChildViewById(inflate, id)) != null) {
                id = R.id.description_txt;
                if (((TextView) ViewBindings.findChildViewById(inflate, id)) != null) {
                    id = R.id.guideline1;
                    if (((Guideline) ViewBindings.findChildViewById(inflate, id)) != null) {
                        id = R.id.guideline2;
                        if (((Guideline) ViewBindings.findChildViewById(inflate, id)) != null) {
                            id = R.id.guideline3;
                            if (((Guideline) ViewBindings.findChildViewById(inflate, id)) != null) {
                                id = R.id.line_iv;
                                if (((ImageView) ViewBindings.findChildViewById(inflate, id)) != null) {
                                    id = R.id.no;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
                                    if (textView != null) {
                                        id = R.id.title;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, id)) != null) {
                                            id = R.id.yes;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                            if (textView2 != null) {
                                                this.binding = new AdLoadRequest((ConstraintLayout) inflate, frameLayout, textView, textView2);
                                                // The view with id yes gets action 0 (exit); the
                                                // view bound as contentView gets action 1, which
                                                // only pops the dialog.
                                                textView2.setOnClickListener(new ExitDialogClickListener(this, 0));
                                                ((TextView) this.binding.contentView).setOnClickListener(new ExitDialogClickListener(this, 1));
                                                return (ConstraintLayout) this.binding.root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a layout child is missing; id still names the view whose lookup
        // failed.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A view must be focusable in touch mode to take focus on a touch screen, and only the
        // focused view receives key events through its OnKeyListener.
        requireView().setFocusableInTouchMode(true);
        requireView().requestFocus();
        requireView().setOnKeyListener(new BackKeyListener(this, 1));
    }
}
