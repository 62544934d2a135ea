/*
 * Handles the exit dialog's two buttons. Action 0 clears temp files and finishes the app's
 * activities; any other value just pops the dialog.
 */
package app.ui;

import android.content.ContextWrapper;
import android.view.View;
import android.widget.FrameLayout;

public final class ExitDialogClickListener implements View.OnClickListener {

    public final int action;
    public final ExitDialogFragment fragment;

    public ExitDialogClickListener(ExitDialogFragment exitDialogFragment, int i) {
        action = i;
        fragment = exitDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ExitDialogFragment exitDialogFragment = fragment;
                if (exitDialogFragment.getActivity() != null) {
                    // getDir creates the private temp directory if it is missing, so
                    // deleteRecursively receives an existing folder.
                    ExitDialogFragment.deleteRecursively(new ContextWrapper(exitDialogFragment.requireActivity().getApplicationContext()).getDir("temp", 0));
                    ((FrameLayout) exitDialogFragment.binding.bannerContainer).removeAllViews();
                    exitDialogFragment.requireActivity().getSupportFragmentManager().popBackStack();
                    // finishAffinity finishes this activity and every activity below it in the
                    // task that shares its affinity.
                    exitDialogFragment.requireActivity().finishAffinity();
                    return;
                }
                return;
            default:
                // The attached check only guards the pop; the banner container is cleared even
                // when the fragment has no activity.
                ExitDialogFragment exitDialogFragment2 = fragment;
                if (exitDialogFragment2.getActivity() != null) {
                    exitDialogFragment2.requireActivity().getSupportFragmentManager().popBackStack();
                }
                ((FrameLayout) exitDialogFragment2.binding.bannerContainer).removeAllViews();
                return;
        }
    }
}
