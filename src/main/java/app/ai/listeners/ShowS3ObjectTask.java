/*
 * Defers a call to MainCutOutActivity.showS3Object until the task runs, and both kind values make
 * the same call. The SingleS3DataObject is fixed when the task is built, so the object shown is
 * the one captured then, even if the activity has moved on.
 */
package app.ai.listeners;

import com.example.appboilerplate.ai_module.MainCutOutActivity;
import com.example.appboilerplate.model.SingleS3DataObject;

public final class ShowS3ObjectTask implements Runnable {
    public final int kind;
    public final MainCutOutActivity activity;
    public final SingleS3DataObject s3Object;

    public ShowS3ObjectTask(MainCutOutActivity activity, SingleS3DataObject s3Object, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.s3Object = s3Object;
    }

    @Override
    public final void run() {
        SingleS3DataObject s3Obj = this.s3Object;
        MainCutOutActivity this$0 = this.activity;
        switch (kind) {
            case 0:
                int i = MainCutOutActivity.DEFAULT_INDEX;
                this$0.showS3Object(s3Obj);
                break;
            default:
                int i2 = MainCutOutActivity.DEFAULT_INDEX;
                this$0.showS3Object(s3Obj);
                break;
        }
    }
}
