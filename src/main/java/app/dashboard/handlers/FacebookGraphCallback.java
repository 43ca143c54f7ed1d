package app.dashboard.handlers;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.raltabex.imageeditor.dashboard.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copies email and names from the graph response into the session.
 */
public class FacebookGraphCallback implements GraphRequest.GraphJSONObjectCallback {
    public final MainActivity activity;
    public FacebookGraphCallback(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        try {
            // The value is unused, but a missing id still throws here.
            response.getJSONObject().getInt("id");
            // All fields are read before any setter runs. A missing field therefore leaves the
            // session untouched, not partly updated.
            // The email is optional: an account that did not share it is stored with an empty one.
            String email = response.getJSONObject().optString("email");
            String first_name = response.getJSONObject().getString("first_name");
            String last_name = response.getJSONObject().getString("last_name");

            activity.sessionHelper.setEmail(email);
            activity.sessionHelper.setFirstName(first_name);
            activity.sessionHelper.setLastName(last_name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
