/*
 * Reads the Facebook profile from the Graph response and stores email, first name and last name in
 * the edit screen's prefs. All fields are read before any is stored, so a JSON error leaves the
 * stored values untouched.
 */
package app.dashboard.handlers;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageEditProfileCallback implements GraphRequest.GraphJSONObjectCallback {

    public final ImageEditActivity activity;

    public ImageEditProfileCallback(final ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(JSONObject jsonObject, GraphResponse response) {
        try {
            // Values come from response.getJSONObject(); a missing or non-numeric "id" throws
            // JSONException and nothing is stored.
            int userId = response.getJSONObject().getInt("id");
            // The email is optional: an account that did not share it is stored with an empty one.
            String email_id = response.getJSONObject().optString("email");
            // getString throws when a name is missing, so both names must be present for any value
            // to be saved.
            String fname = response.getJSONObject().getString("first_name");
            String lname = response.getJSONObject().getString("last_name");
            this.activity.prefs.setUserEmailId(email_id);
            this.activity.prefs.setUserFname(fname);
            this.activity.prefs.setUserLname(lname);
        } catch (JSONException e) {
            // The error is only printed; earlier stored values remain.
            e.printStackTrace();
        }
    }
}
