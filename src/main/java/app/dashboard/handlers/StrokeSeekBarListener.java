/*
 * Connects the eraser's brush-size bar to the stroke width of the activity's DrawView.
 */
package app.dashboard.handlers;

import android.widget.SeekBar;

import com.raltabex.imageeditor.dashboard.BackgroundEraserActivity;

/**
 * Gives the eraser's brush-size bar (0..150) to the DrawView as its stroke width.
 */
public class StrokeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final BackgroundEraserActivity activity;

    public StrokeSeekBarListener(BackgroundEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every change sets the width at once, whether it comes from the user or from code,
        // because fromUser is ignored. Progress 0 gives a stroke width of 0.
        activity.drawView.setStrokeWidth(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
