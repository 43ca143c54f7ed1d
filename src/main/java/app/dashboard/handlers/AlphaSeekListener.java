/*
 * Mirrors the left thumb of a range seek bar onto the edit screen: the progress label shows the
 * rounded value, and the effect image's alpha gets the value as an int.
 */
package app.dashboard.handlers;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;

public class AlphaSeekListener implements OnRangeChangedListener {
    public final ImageEditActivity activity;
    public AlphaSeekListener(ImageEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean isFromUser) {
        activity.seekProgress.setText(String.valueOf(Math.round(leftValue)));
        // The cast truncates while the label rounds, so a value of 12.7 sets alpha 12 but shows
        // 13.
        activity.effetcImage.setImageAlpha((int) leftValue);
    }
}
