package app.dashboard.handlers;

import android.view.View;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;
import com.raltabex.imageeditor.model.StatuesSubCategory;
import com.raltabex.imageeditor.service.ResponseData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Replaces the statues sub-category list after a tab change.
 * Only the answer to the latest request is shown: a tab chosen before the previous tab's answer
 * came asks again, and the old answer would show the previous tab's statuses.
 */
public class StatuesRefreshCallback implements Callback<ResponseData<ArrayList<StatuesSubCategory>>> {
    public static int requestCount;
    public final int number;
    public final ImageEditActivity activity;
    public StatuesRefreshCallback(ImageEditActivity activity){
        this.activity = activity;
        this.number = ++requestCount;
    }

    @Override
    public void onResponse(Call<ResponseData<ArrayList<StatuesSubCategory>>> call, Response<ResponseData<ArrayList<StatuesSubCategory>>> response) {
        if (number != requestCount) {
            return;
        }
        // Cleared first, unlike StatuesSubCategoryCallback, which appends.
        activity.statuesSubCategories.clear();
        activity.statuesSubCategories.addAll(response.body().getData());
        // Requires statuesAdapter, which only StatuesSubCategoryCallback creates.
        activity.statuesAdapter.items = activity.statuesSubCategories;
        activity.statuesAdapter.notifyDataSetChanged();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<ResponseData<ArrayList<StatuesSubCategory>>> call, Throwable t) {
        // On failure the old items stay in place.
        activity.progressBar.setVisibility(View.GONE);
    }
}
