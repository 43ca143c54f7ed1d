/*
 * Each method returns at once without touching the seek bar. An override therefore need not call
 * super, and a subclass that overrides nothing ignores every change.
 */
package app.editor.core.canvas;

import android.widget.SeekBar;

/**
 * A seek bar listener whose callbacks do nothing, so a subclass overrides only the ones it needs.
 */
public class BaseSeekListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
