// Stand-in for Firebase Auth's FirebaseUser: the signed-in local account; its ID token is
// LocalAccount.ID_TOKEN, the one the server replacement's api/login accepts.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    FirebaseUser() {
    }

    /**
     * forceRefresh is ignored; the token never changes.
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(LocalAccount.ID_TOKEN));
    }
}
