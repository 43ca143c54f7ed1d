package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.FacebookLoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copies email, first and last name from the profile response into the activity's session manager.
 */
public class FacebookProfileCallback implements i.f.u.f_2 {

    public final FacebookLoginActivity activity;

    public FacebookProfileCallback(final FacebookLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(JSONObject jsonObject, i.f.y response) {
        try {
            // A missing or wrongly typed key throws JSONException. Values stored before it stay
            // saved, and later ones are skipped.
            int userId = response.b.getInt("id");
            String email_id = response.b.getString("email");
            String fname = response.b.getString("first_name");
            String lname = response.b.getString("last_name");
            this.activity.sessionManager.setUserEmailId(email_id);
            this.activity.sessionManager.setUserFname(fname);
            this.activity.sessionManager.setUserLname(lname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
