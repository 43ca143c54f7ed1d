package app.dashboard.handlers;

import android.widget.Toast;

import com.raltabex.imageeditor.dashboard.FacebookLoginActivity;

/**
 * Attached to a sign-in task. When task.l() is true it requests a token and passes its string to
 * the activity; otherwise it shows a fixed toast.
 */
public class FacebookLoginListener implements i.i.a.b.k.c<Object> {

    public final FacebookLoginActivity activity;

    public FacebookLoginListener(final FacebookLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i.i.a.b.k.h_2<Object> task) {
        if (task.l()) {
            // Request a fresh id token for the signed-in user
            i.i.a.b.k.h_2<i.i.b.k.p_2> tokenTask = this.activity.firebaseAuth.f.o(true);
            i.i.a.b.k.c<i.i.b.k.p_2> listener =
                    new i.i.a.b.k.c<i.i.b.k.p_2>() {
                        @Override
                        public void a(i.i.a.b.k.h_2<i.i.b.k.p_2> task) {
                            // The token result's a field is passed unchanged to
                            // loginWithGoogleToken.
                            String normalizedPhone =
                                    task.i().a;
                            activity.loginWithGoogleToken(normalizedPhone);
                        }
                    };
            ((i.i.a.b.k.e0) tokenTask).n(i.i.a.b.k.j_2.a,listener);
        } else {
            String msg_failed = String.valueOf(task.h());
            Toast.makeText(this.activity, "Login failed.", Toast.LENGTH_SHORT).show();
        }
    }
}
