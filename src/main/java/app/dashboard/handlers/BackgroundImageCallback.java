/*
 * Retrofit callback for the background image request. Either outcome hides the activity's progress
 * bar, and only a successful answer that arrives while the list is still empty is copied into it.
 */
package app.dashboard.handlers;

import android.util.Log;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;
import com.raltabex.imageeditor.model.BackgroundImage;
import com.raltabex.imageeditor.service.ResponseData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills backgroundImageList once, on a response that passes response.isSuccessful().
 */
public class BackgroundImageCallback implements Callback<ResponseData<ArrayList<BackgroundImage>>> {
    public final ImageEditActivity activity;
    public BackgroundImageCallback(ImageEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseData<ArrayList<BackgroundImage>>> call, Response<ResponseData<ArrayList<BackgroundImage>>> response) {
        activity.hideProgressBar();
        // The size check turns any later answer into a no-op once the list holds items, so a
        // repeated request does not append the same backgrounds twice.
        if (response.isSuccessful() && activity.backgroundImageList.size() == 0) {
            // An empty data list sets hasMoreBackgrounds to false, which marks that no more
            // backgrounds are available; a non-empty one sets it to true.
            activity.hasMoreBackgrounds = !response.body().getData().isEmpty();
            activity.backgroundImageList.addAll(response.body().getData());
        }
    }

    @Override
    public void onFailure(Call<ResponseData<ArrayList<BackgroundImage>>> call, Throwable t) {
        // A failed call leaves the list and hasMoreBackgrounds unchanged; it only logs the error
        // and hides the progress bar.
        Log.e(String.valueOf(t), "t");
        activity.hideProgressBar();
    }
}
