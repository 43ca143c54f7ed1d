/*
 * A Retrofit callback for one sub-category request of the background panel. Each instance takes a
 * number from the shared static counter when it is built, and onResponse drops its answer unless
 * that number is still the newest. A kept answer is appended to activity.subCategories, the
 * adapter is pointed at that list and notified, and the progress bar is hidden.
 */
package app.dashboard.handlers;

import android.view.View;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;
import com.raltabex.imageeditor.model.SubCategory;
import com.raltabex.imageeditor.service.ResponseData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only the answer to the latest request is shown: a tab chosen before the previous tab's answer
 * came asks again, and the old answer would add the previous tab's images to the new tab's.
 */
public class BackgroundSubCategoryCallback implements Callback <ResponseData<ArrayList<SubCategory>>> {

    /**
     * Shared by every instance, so the newest callback holds the highest number: three requests
     * get 1, 2 and 3, and only the answer to 3 is shown.
     */
    public static int requestCount;
    public final int number;
    public final ImageEditActivity activity;

    public BackgroundSubCategoryCallback(final ImageEditActivity activity) {
        this.activity = activity;
        this.number = ++requestCount;
    }

    @Override
    public void onResponse(
            Call<ResponseData<ArrayList<SubCategory>>> call,
            Response<ResponseData<ArrayList<SubCategory>>> response) {
        // A stale answer returns before touching anything, so the list and the progress bar stay
        // as the newer request leaves them.
        if (number != requestCount) {
            return;
        }
        // Appends to the list the tab listener cleared. A null response.body() or null data throws
        // NullPointerException.
        this.activity.subCategories.addAll(response.body().getData());
        // The adapter shares this same list object before being notified.
        this.activity.itemAdapter.items = this.activity.subCategories;
        this.activity.itemAdapter.notifyDataSetChanged();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    /**
     * On failure the progress bar is hidden and the list stays empty.
     */
    @Override
    public void onFailure(
            Call<ResponseData<ArrayList<SubCategory>>> call, Throwable t) {
        // There is no number check here, so the failure of a stale request also hides the bar
        // while a newer request is still loading.
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
