package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copies email, first and last name from the profile response into the activity's session
 * preferences.
 */
public class ImageEditProfileCallback implements i.f.u.f_2 {

    public final ImageEditActivity activity;

    public ImageEditProfileCallback(final ImageEditActivity activity) {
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
            this.activity.sessionPrefs.setUserEmailId(email_id);
            this.activity.sessionPrefs.setUserFname(fname);
            this.activity.sessionPrefs.setUserLname(lname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
