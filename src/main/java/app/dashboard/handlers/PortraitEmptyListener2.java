package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

/**
 * The constructor does not keep the activity, and a has no effect.
 */
public class PortraitEmptyListener2 implements i.e.d {
    public PortraitEmptyListener2(ImageEditActivity imageEditActivity) {
    }

    @Override
    public void a(i.e.g_2 interactionListener) {
    }
}
