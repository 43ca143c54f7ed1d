package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.SeeAllDataActivity;

/**
 * Has no effect, and the activity argument is not kept.
 */
public class SeeAllPauseStub implements i.e.c {
    public SeeAllPauseStub(SeeAllDataActivity activity){}

    @Override
    public void onPause() {

    }
}
