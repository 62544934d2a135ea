/*
 * Closes MainCutOutActivity's loadingDialog when run, and both kind values do the same thing. The
 * dialog must already have been created, because a null loadingDialog throws NullPointerException.
 */
package app.ai.listeners;

import com.example.appboilerplate.ai_module.MainCutOutActivity;

public final class DismissDialogTask implements Runnable {
    public final int kind;
    public final MainCutOutActivity activity;

    public DismissDialogTask(MainCutOutActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                this.activity.loadingDialog.dismiss();
                break;
            default:
                this.activity.loadingDialog.dismiss();
                break;
        }
    }
}
