/*
 * A Retrofit callback for the eraser's segmentation request. Every answer first decodes the photo
 * at imagePath into originalBitmap. It then either hands a decoded cut-out to the DrawView and
 * closes the loading dialog, or falls back to segmentation on the device. A network failure closes
 * the dialog instead and shows a toast.
 */
package app.dashboard.handlers;

import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.BackgroundEraserActivity;
import com.raltabex.imageeditor.model.ModelClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes the segment service's answer for the eraser's photo. body_image is the cut-out, a base64
 * PNG with a transparent background: it goes to the DrawView, and the photo itself is kept as
 * originalBitmap. An answer without a cut-out has the mask made on the device by SegmentationTask,
 * whose onPostExecute applies it; the progress dialog stays up until then.
 */
public class ModelResponseCallback implements Callback<ModelClass> {
    public final BackgroundEraserActivity activity;

    public ModelResponseCallback(BackgroundEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ModelClass> call, Response<ModelClass> response) {
        // Decoded before the branch because the fallback task below needs it as input; decodeFile
        // gives null when the file cannot be decoded.
        activity.originalBitmap = BitmapFactory.decodeFile(activity.imagePath);
        if (response.isSuccessful() && response.body() != null && response.body().getBody_image() != null) {
            byte[] cutOut = Base64.decode(response.body().getBody_image(), Base64.DEFAULT);
            // decodeByteArray gives null when the bytes are not an image, and that null goes to
            // setBitmap as it is.
            activity.drawView.setBitmap(BitmapFactory.decodeByteArray(cutOut, 0, cutOut.length));
            // Dismissing this dialog is what re-enables the tool click listeners.
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
                // staticLayout is hidden only in this branch, together with the dialog.
                activity.staticLayout.setVisibility(View.GONE);
            }
        } else {
            // execute starts the task in the background, so this callback returns without waiting
            // for the mask.
            new SegmentationTask(activity, activity.getAssets(), activity.originalBitmap, null).execute();
        }
    }

    @Override
    public void onFailure(Call<ModelClass> call, Throwable t) {
        // The photo stays on the static layout; the tools are unlocked with nothing to erase.
        Log.e("ERROR+++", String.valueOf(t));
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, R.string.no_internet, Toast.LENGTH_LONG).show();
    }
}
