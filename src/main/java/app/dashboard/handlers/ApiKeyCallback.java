/*
 * Retrofit callback for the eraser key request started from the image selection screen. On a
 * successful HTTP answer it saves the returned key and secret in the session preferences, then
 * hands the stored constructor key to prepareImageForEraser. Any other status, like a network
 * failure, only shows a short "Failed" toast.
 */
package app.dashboard.handlers;

import android.widget.Toast;

import com.raltabex.imageeditor.dashboard.ImageSelectionActivity;
import com.raltabex.imageeditor.model.EraseKeyModel;
import com.raltabex.imageeditor.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiKeyCallback implements Callback <EraseKeyModel> {

    public final ImageSelectionActivity activity;
    public final String key;

    public ApiKeyCallback(final ImageSelectionActivity activity, final String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onResponse(
            Call<EraseKeyModel> call,
            Response<EraseKeyModel> response) {
        // Keys are saved and prepareImageForEraser runs only when response.isSuccessful() is true;
        // any other answer and onFailure show "Failed", so the photo can be tapped again.
        if (response.isSuccessful()) {
            // apply() updates the in-memory preferences at once and writes to disk later, so
            // prepareImageForEraser, called after both edits, can already read the new values.
            this
                    .activity
                    .sessionHelper
                    .preferences
                    .edit()
                    .putString(
                            StringUtils.API_KEY,
                            response.body()
                                    .getApi_key())
                    .apply();
            // A second edit object is used for the secret; both values come from the same response
            // body.
            this
                    .activity
                    .sessionHelper
                    .preferences
                    .edit()
                    .putString(
                            StringUtils.API_SECRET_KEY,
                            response.body()
                                    .getApi_secret_key())
                    .apply();
            // This runs only after both values are stored, so the eraser step never starts without
            // them.
            activity.prepareImageForEraser(this.key);
        } else {
            Toast.makeText(activity, "Failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<EraseKeyModel> call, Throwable t) {
        // Called when no HTTP answer arrived at all, such as a network or parsing error.
        Toast.makeText(activity, "Failed", Toast.LENGTH_SHORT).show();
    }
}
