package app.dashboard.handlers;

import android.widget.Toast;

import com.raltabex.imageeditor.dashboard.MainActivity;

public class LoginCallback implements i.i.a.b.k.c<i.i.b.k.p_2> {

    public final MainActivity activity;

    public LoginCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i.i.a.b.k.h_2<i.i.b.k.p_2> task) {
        // Only on success is the token handed to loginWithToken; any other outcome shows a short
        // fixed toast.
        if (task.l()) {
            final String idToken = task.i().a;
            activity.loginWithToken(idToken);
        } else {
            Toast.makeText(activity, "Login failed.", Toast.LENGTH_SHORT).show();
        }
    }
}
