package app.dashboard.handlers;

import android.widget.Toast;

import com.raltabex.imageeditor.dashboard.MainActivity;

/**
 * After a Firebase sign-in, fetches a token and passes it to loginWithServer.
 */
public class FirebaseLoginListener implements i.i.a.b.k.c<Object> {
    public final MainActivity activity;
    public FirebaseLoginListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(i.i.a.b.k.h_2<Object> task) {
        // The token request runs only when task.l() passes; otherwise only the failure toast is
        // shown.
        if (task.l()) {
            i.i.a.b.k.h_2<i.i.b.k.p_2> tokenTask = activity.firebaseAuth.f.o(true);
            i.i.a.b.k.c<i.i.b.k.p_2> continuableTask = new i.i.a.b.k.c<i.i.b.k.p_2>() {
                @Override
                public void a(i.i.a.b.k.h_2<i.i.b.k.p_2> task) {
                    i.i.b.k.p_2 result = task.i();
                    String idToken = result.a;
                    // Runs on a later callback, after this method has returned.
                    activity.loginWithServer(idToken);
                }
            };
            ((i.i.a.b.k.e0) tokenTask).n(i.i.a.b.k.j_2.a, continuableTask);
        }else{
            String.valueOf(task.h());
            Toast.makeText(activity, "Login failed.", Toast.LENGTH_SHORT).show();
        }
    }
}
