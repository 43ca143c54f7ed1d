package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.SeeAllDataActivity;

/**
 * Has no effect, and the activity argument is not kept.
 */
public class SeeAllLoginStub implements i.e.e {
    public SeeAllLoginStub(SeeAllDataActivity activity){}

    @Override
    public void a() {

    }
}
