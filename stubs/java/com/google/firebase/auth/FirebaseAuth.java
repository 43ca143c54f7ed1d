// Stand-in for Firebase Auth's FirebaseAuth: plain; no Firebase service. A credential that carries
// the local account's Google ID token or Facebook access token signs in the local account
// (LocalAccount); any other token fails. The signed-in user lives in this process only.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    /**
     * Needs no FirebaseApp setup, unlike the library, which throws when the default app is not
     * initialized.
     */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /**
     * The task's result is the signed-in user; the app reads only whether the task succeeded, and
     * its listeners take a Task of Object.
     */
    public Task<Object> signInWithCredential(AuthCredential credential) {
        String localToken = GoogleAuthProvider.PROVIDER_ID.equals(credential.provider)
                ? LocalAccount.GOOGLE_ID_TOKEN : LocalAccount.FACEBOOK_ACCESS_TOKEN;
        if (!localToken.equals(credential.token)) {
            return Tasks.forException(new IllegalArgumentException(
                    "The " + credential.provider + " credential is not the local account's"));
        }
        currentUser = new FirebaseUser();
        return Tasks.forResult(currentUser);
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }
}
