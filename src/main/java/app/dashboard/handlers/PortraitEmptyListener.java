package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.PortraitActivity;

/**
 * The constructor does not keep the activity, and a has no effect.
 */
public class PortraitEmptyListener implements i.e.e {
    public PortraitEmptyListener(PortraitActivity portraitActivity) {
    }

    @Override
    public void a() {
    }
}
