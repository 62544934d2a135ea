/*
 * Captures the sticker as a bitmap on AITextStckerActivity, adds the result to the given intent
 * and starts that intent. Kind 0 calls captureStickerBitmap(true) and stores the result under
 * "without_water_mark". Other kinds call it with false and use the "path" key, so the receiving
 * screen must read the key that matches the kind.
 */
package app.ai.listeners;

import android.content.Intent;

import com.example.appboilerplate.ai_module.AITextStckerActivity;

public final class StartActivityTask implements Runnable {
    public final int kind;
    public final Intent intent;
    public final AITextStckerActivity activity;

    public StartActivityTask(Intent intent, AITextStckerActivity activity, int kind) {
        this.kind = kind;
        this.intent = intent;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent intent = this.intent;
        AITextStckerActivity activity = this.activity;
        switch (kind) {
            case 0:
                int i = AITextStckerActivity.defaultIndex;
                // The capture runs when the task executes, so the sticker's state at that moment
                // is what gets sent.
                intent.putExtra("without_water_mark", activity.captureStickerBitmap(true));
                // The extra is added before startActivity because extras put on the intent
                // afterwards would not reach the started activity.
                activity.startActivity(intent);
                break;
            default:
                int defaultIndex = AITextStckerActivity.defaultIndex;
                intent.putExtra("path", activity.captureStickerBitmap(false));
                activity.startActivity(intent);
                break;
        }
    }
}
