/*
 * Adds a sticker to AIStickerActivity using the path from a captured SingleS3DataObject. Kinds 0
 * and 1 pass the path to addStickerFromFile. Kind 2 and every other value, including negative
 * ones, pass it to loadStickerFromUri. The path is read when the task runs, not when it is built.
 */
package app.ai.listeners;

import com.example.appboilerplate.ai_module.AIStickerActivity;
import com.example.appboilerplate.model.SingleS3DataObject;

public final class S3PathTask implements Runnable {
    public final int kind;
    public final AIStickerActivity activity;
    public final SingleS3DataObject s3Object;

    public S3PathTask(AIStickerActivity activity, SingleS3DataObject s3Object, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.s3Object = s3Object;
    }

    @Override
    public final void run() {
        AIStickerActivity this$0 = this.activity;
        SingleS3DataObject s3Obj = this.s3Object;
        // Kind 1 calls addStickerFromFile(path), while kind 3 or -1 fall to the default and call
        // loadStickerFromUri(path).
        switch (kind) {
            case 0:
                int i = AIStickerActivity.DEFAULT_FLAG_VALUE;
                this$0.addStickerFromFile(s3Obj.getPath());
                break;
            case 1:
                int defaultFlagValue = AIStickerActivity.DEFAULT_FLAG_VALUE;
                this$0.addStickerFromFile(s3Obj.getPath());
                break;
            case 2:
                int defaultFlagValue2 = AIStickerActivity.DEFAULT_FLAG_VALUE;
                this$0.loadStickerFromUri(s3Obj.getPath());
                break;
            default:
                int defaultFlagValue3 = AIStickerActivity.DEFAULT_FLAG_VALUE;
                this$0.loadStickerFromUri(s3Obj.getPath());
                break;
        }
    }
}
