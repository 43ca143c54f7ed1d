package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.MainActivity;

public class MainPauseListener implements i.e.c {

    /**
     * Takes the activity but keeps no reference; onPause does nothing.
     */
    public MainPauseListener(MainActivity activity) {}

    @Override
    public void onPause() {
        
    }
}
