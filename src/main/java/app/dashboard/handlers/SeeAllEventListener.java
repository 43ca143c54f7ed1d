package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.SeeAllDataActivity;

public class SeeAllEventListener implements i.e.d {

    /**
     * Takes the activity but keeps no reference; a() does nothing.
     */
    public SeeAllEventListener(final SeeAllDataActivity activity) {}

    @Override
    public void a(i.e.g_2 event) {
        
    }
}
