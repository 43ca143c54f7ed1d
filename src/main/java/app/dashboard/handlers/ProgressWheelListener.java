package app.dashboard.handlers;

import com.raltabex.imageeditor.custom.HorizontalProgressWheelView;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;

/**
 * Holds the edit activity as the horizontal progress wheel's scrolling listener, with no methods
 * of its own beyond the constructor.
 */
public class ProgressWheelListener implements HorizontalProgressWheelView.ScrollingListener {

    public final ImageEditActivity activity;

    public ProgressWheelListener(final ImageEditActivity activity) {
        this.activity = activity;
    }
}
