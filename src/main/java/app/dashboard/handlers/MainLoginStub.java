package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.MainActivity;

/**
 * Has no effect, and the activity argument is not kept.
 */
public class MainLoginStub implements i.e.e {
    public MainLoginStub(MainActivity activity){}

    @Override
    public void a() {

    }
}
