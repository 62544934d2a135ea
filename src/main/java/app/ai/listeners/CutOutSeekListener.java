/*
 * Applies a seek bar's final value to MainCutOutActivity's drawView when the drag ends. Kind 0
 * sets the stroke width and any other kind sets the distance. Progress changes and touch start do
 * nothing, so intermediate positions are never applied.
 */
package app.ai.listeners;

import android.widget.SeekBar;

import com.example.appboilerplate.ai_module.MainCutOutActivity;

public final class CutOutSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final MainCutOutActivity activity;

    public CutOutSeekListener(MainCutOutActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private final void startDrag(SeekBar seekBar) {
    }

    private final void applyDistanceChange(SeekBar seekBar, int progress, boolean fromUser) {
    }

    private final void stopDrag(SeekBar seekBar) {
    }

    private final void applyStrokeChange(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (kind) {
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (kind) {
        }
    }

    /**
     * Unlike BackgroundSeekListener there is no null check, so a null seek bar throws
     * NullPointerException here.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (kind) {
            // Releasing a kind 0 bar at 30 calls setStrokeWidth(30); a kind 1 bar at 30 calls
            // setDistance(30) instead.
            case 0:
                activity.drawView.setStrokeWidth(seekBar.getProgress());
                break;
            default:
                activity.drawView.setDistance(seekBar.getProgress());
                break;
        }
    }
}
