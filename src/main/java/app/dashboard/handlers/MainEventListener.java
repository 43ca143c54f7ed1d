package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.MainActivity;

public class MainEventListener implements i.e.d {

    /**
     * Takes the activity but keeps no reference; a() does nothing.
     */
    public MainEventListener(MainActivity activity) {}

    @Override
    public void a(i.e.g_2 event) {
        
    }
}
