/*
 * Reads the Graph profile response and stores the user's email, first name and last name in the
 * activity's sessionHelper.
 */
package app.dashboard.handlers;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.raltabex.imageeditor.dashboard.PortraitActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PortraitProfileCallback implements GraphRequest.GraphJSONObjectCallback {
    public final PortraitActivity activity;

    public PortraitProfileCallback(PortraitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        try {
            // Every field is read before any setter runs. If id, first_name or last_name is
            // missing or cannot be converted, the JSONException skips all three writes and nothing
            // is stored.
            int id = response.getJSONObject().getInt("id");
            // The email is optional: an account that did not share it is stored with an empty one.
            String email = response.getJSONObject().optString("email");
            String firstName = response.getJSONObject().getString("first_name");
            String lastName = response.getJSONObject().getString("last_name");

            activity.sessionHelper.setUserEmailId(email);
            activity.sessionHelper.setUserFname(firstName);
            activity.sessionHelper.setUserLname(lastName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
