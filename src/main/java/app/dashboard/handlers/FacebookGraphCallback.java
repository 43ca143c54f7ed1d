package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copies email and names from the graph response into the session.
 */
public class FacebookGraphCallback implements i.f.u.f_2 {
    public final MainActivity activity;
    public FacebookGraphCallback(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(JSONObject object, i.f.y response) {
        try {
            // The value is unused, but a missing id still throws here.
            response.b.getInt("id");
            // All fields are read before any setter runs. A missing field therefore leaves the
            // session untouched, not partly updated.
            String email = response.b.getString("email");
            String first_name = response.b.getString("first_name");
            String last_name = response.b.getString("last_name");

            activity.sessionHelper.setEmail(email);
            activity.sessionHelper.setFirstName(first_name);
            activity.sessionHelper.setLastName(last_name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
