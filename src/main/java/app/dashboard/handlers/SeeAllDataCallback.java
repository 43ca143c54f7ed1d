package app.dashboard.handlers;

import android.widget.Toast;

import com.raltabex.imageeditor.dashboard.SeeAllDataActivity;

public class SeeAllDataCallback implements i.i.a.b.k.c<Object> {

    public final SeeAllDataActivity activity;

    public SeeAllDataCallback(SeeAllDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i.i.a.b.k.h_2<Object> task) {
        if (task.l()) {
            // After success a second task is requested with true, and the listener below hands its
            // resulting token to loginWithToken.
            i.i.a.b.k.h_2<i.i.b.k.p_2> tokenTask = activity.firebaseAuth.f.o(true);
            i.i.a.b.k.c<i.i.b.k.p_2> listener = new i.i.a.b.k.c<i.i.b.k.p_2>() {
                @Override
                public void a(i.i.a.b.k.h_2<i.i.b.k.p_2> task) {
                    final String idToken = task.i().a;
                    activity.loginWithToken(idToken);
                }
            };
            // The cast requires the returned task to be an e0; any other type would throw
            // ClassCastException here.
            i.i.a.b.k.e0 taskImpl = (i.i.a.b.k.e0)tokenTask;
            taskImpl.n(i.i.a.b.k.j_2.a, listener);
        } else {
            String message = String.valueOf(task.h());
            Toast.makeText(activity, "Login failed.", Toast.LENGTH_SHORT).show();
        }
    }
}
