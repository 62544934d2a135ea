/*
 * Applies a seek bar's value to the AIBackgroundRemover's DrawView only when the user releases the
 * thumb. Kind 0 sets the stroke width and any other kind sets the distance. Progress changes and
 * touch start do nothing, so dragging leaves the drawing unchanged until the drag ends.
 */
package app.ai.listeners;

import com.example.appboilerplate.ai_module.AIBackgroundRemover;
import com.example.appboilerplate.utils.DrawView;

public final class BackgroundSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    public final int kind;

    public final AIBackgroundRemover remover;

    public BackgroundSeekListener(AIBackgroundRemover remover, int kind) {
        this.kind = kind;
        this.remover = remover;
    }

    private final void startDrag(android.widget.SeekBar seekBar) {
    }

    private final void applyDistanceChange(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
    }

    private final void stopDrag(android.widget.SeekBar seekBar) {
    }

    private final void applyStrokeChange(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
        switch (kind) {
        }
    }

    @Override
    public final void onStartTrackingTouch(android.widget.SeekBar seekBar) {
        switch (kind) {
        }
    }

    /**
     * The value is read from the bar at release rather than tracked in onProgressChanged, so only
     * the final position is applied.
     */
    @Override
    public final void onStopTrackingTouch(android.widget.SeekBar seekBar) {
        switch (kind) {
            case 0:
                // A null seek bar is ignored and the DrawView keeps its current setting.
                if (seekBar != null) {
                    int progress = seekBar.getProgress();
                    ((DrawView) remover.getBinding().drawView).setStrokeWidth(progress);
                }
                break;
            // Every kind other than 0, not just 1, updates the distance, e.g. a kind 1 bar
            // released at 40 calls setDistance(40).
            default:
                if (seekBar != null) {
                    int progress = seekBar.getProgress();
                    ((DrawView) remover.getBinding().drawView).setDistance(progress);
                }
                break;
        }
    }
}
