// Stand-in for the Facebook SDK's GraphRequest: no Graph service; the "me" request is answered
// locally from the local account (LocalAccount) with the fields the "fields" parameter names
// (id, name, first_name, last_name, email; others are left out, as Graph leaves out what it has
// not got). A token other than the local account's gets a failed response (no JSON). The callback
// runs on the main thread, after executeAsync returns.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.auth.LocalAccount;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Returns nothing, while the SDK's executeAsync returns a GraphRequestAsyncTask. The answer is
     * built at once on the calling thread, and only the callback is posted to the main thread.
     */
    public void executeAsync() {
        final GraphResponse response = new GraphResponse(me());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(response.getJSONObject(), response);
                }
            }
        });
    }

    private JSONObject me() {
        if (accessToken == null || !LocalAccount.FACEBOOK_ACCESS_TOKEN.equals(accessToken.getToken())) {
            return null;
        }
        String fields = parameters.getString("fields", "id,name");
        JSONObject me = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                String value = field(field.trim());
                if (value != null) {
                    me.put(field.trim(), value);
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return me;
    }

    private static String field(String name) {
        switch (name) {
            case "id":
                return LocalAccount.id;
            case "name":
                return LocalAccount.displayName;
            case "first_name":
                return LocalAccount.givenName;
            case "last_name":
                return LocalAccount.familyName;
            case "email":
                return LocalAccount.email;
            default:
                return null;
        }
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
