package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.SeeAllDataActivity;

import com.downloader.OnPauseListener;

/**
 * Has no effect, and the activity argument is not kept.
 */
public class SeeAllPauseStub implements OnPauseListener {
    public SeeAllPauseStub(SeeAllDataActivity activity){}

    @Override
    public void onPause() {

    }
}
