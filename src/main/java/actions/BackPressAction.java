package actions;

import com.example.appboilerplate.ai_module.AIStickerActivity;

/**
 * Leaves a screen once the user confirmed it. Kind 4: the sticker editor, through its default back
 * handling (the unsaved-work prompt is not shown again).
 */
public final class BackPressAction implements Runnable {
    public final Object activity;
    public final int kind;

    public BackPressAction(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            AIStickerActivity.exitEditor((AIStickerActivity) activity);
            return;
        }
        throw new UnsupportedOperationException("BackPressAction kind " + kind + " is not written yet");
    }
}
