package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.ImageSelectionActivity;
import com.raltabex.imageeditor.model.EraseKeyModel;
import com.raltabex.imageeditor.utils.StringUtils;

/**
 * Saves the API key and secret from the response, then continues preparing the image named by key.
 */
public class ApiKeyCallback implements r.f_2 <EraseKeyModel> {

    public final ImageSelectionActivity activity;
    public final String key;

    public ApiKeyCallback(final ImageSelectionActivity activity, final String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void a(
            r.d<EraseKeyModel> call,
            r.g0<EraseKeyModel> response) {
        // Keys are saved and prepareImageForEraser runs only when response.b() is true; the
        // failure callback b does nothing.
        if (response.b()) {
            this
                    .activity
                    .sessionHelper
                    .preferences
                    .edit()
                    .putString(
                            StringUtils.API_KEY,
                            response.b
                                    .getApi_key())
                    .apply();
            // apply() updates in-memory preferences at once, so both values are readable when
            // prepareImageForEraser runs.
            this
                    .activity
                    .sessionHelper
                    .preferences
                    .edit()
                    .putString(
                            StringUtils.API_SECRET_KEY,
                            response.b
                                    .getApi_secret_key())
                    .apply();
            activity.prepareImageForEraser(this.key);
        }
    }

    @Override
    public void b(r.d<EraseKeyModel> call, Throwable t) {}
}
