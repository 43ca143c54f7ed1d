package app.dashboard.handlers;

import android.util.Log;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;
import com.raltabex.imageeditor.model.BackgroundImage;
import com.raltabex.imageeditor.service.ResponseData;

import java.util.ArrayList;

/**
 * Fills backgroundImages once, on a response that passes response.b().
 */
public class BackgroundImageCallback implements r.f_2<ResponseData<ArrayList<BackgroundImage>>> {
    public final ImageEditActivity activity;
    public BackgroundImageCallback(ImageEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(r.d<ResponseData<ArrayList<BackgroundImage>>> call, r.g0<ResponseData<ArrayList<BackgroundImage>>> response) {
        activity.hideProgressBar();
        // The size check ignores later responses once the list has items.
        if (response.b() && activity.backgroundImages.size() == 0) {
            // An empty page sets hasMoreBackgrounds to false.
            activity.hasMoreBackgrounds = !response.b.getData().isEmpty();
            activity.backgroundImages.addAll(response.b.getData());
        }
    }

    @Override
    public void b(r.d<ResponseData<ArrayList<BackgroundImage>>> call, Throwable t) {
        Log.e(String.valueOf(t), "t");
        // The progress bar is hidden on both paths.
        activity.hideProgressBar();
    }
}
