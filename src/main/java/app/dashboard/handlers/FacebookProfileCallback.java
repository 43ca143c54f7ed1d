/*
 * Reads the Facebook profile from the Graph response and stores email, first name and last name in
 * the session manager of the login screen. All fields are read before any is stored, so a JSON
 * error leaves the stored values untouched.
 */
package app.dashboard.handlers;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.raltabex.imageeditor.dashboard.FacebookLoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {

    public final FacebookLoginActivity activity;

    public FacebookProfileCallback(final FacebookLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(JSONObject jsonObject, GraphResponse response) {
        try {
            // The values come from response.getJSONObject(), not the jsonObject parameter; a
            // missing or non-numeric "id" throws JSONException here.
            int userId = response.getJSONObject().getInt("id");
            // The email is optional: an account that did not share it is stored with an empty one.
            String email_id = response.getJSONObject().optString("email");
            // getString throws if the name is missing, unlike optString, so a profile without a
            // first or last name stores nothing.
            String fname = response.getJSONObject().getString("first_name");
            String lname = response.getJSONObject().getString("last_name");
            this.activity.sessionManager.setUserEmailId(email_id);
            this.activity.sessionManager.setUserFname(fname);
            this.activity.sessionManager.setUserLname(lname);
        } catch (JSONException e) {
            // The error is only printed; the login flow goes on with whatever values were stored
            // before.
            e.printStackTrace();
        }
    }
}
