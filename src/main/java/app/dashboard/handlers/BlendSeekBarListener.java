/*
 * Live preview of the blend slider on the edit screen: each position change rebuilds the blended
 * bitmap for that progress and shows it in the active view.
 */
package app.dashboard.handlers;

import android.util.Log;
import android.widget.SeekBar;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

public class BlendSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final ImageEditActivity activity;

    public BlendSeekBarListener(final ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The fromUser flag is ignored, so a change set from code also triggers a full re-blend.
        this.activity.activeView.setSameBitmap(this.activity.getBlendedBitmap(progress));
        Log.e("BlendSeekbar", String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
