package app.dashboard.handlers;

import android.view.View;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;
import com.raltabex.imageeditor.model.TemplateSubCategory;
import com.raltabex.imageeditor.service.ResponseData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Appends sub-categories to the template list and redraws it.
 * Only the answer to the latest request is shown: a tab chosen before the previous tab's answer
 * came asks again, and the old answer would add the previous tab's items to the new tab's.
 */
public class TemplateSubCategoryCallback implements Callback<ResponseData<ArrayList<TemplateSubCategory>>> {
    public static int requestCount;
    public final int number;
    public final ImageEditActivity activity;
    public TemplateSubCategoryCallback(ImageEditActivity activity){
        this.activity = activity;
        this.number = ++requestCount;
    }

    @Override
    public void onResponse(Call<ResponseData<ArrayList<TemplateSubCategory>>> call, Response<ResponseData<ArrayList<TemplateSubCategory>>> response) {
        if (number != requestCount) {
            return;
        }
        // Appends; TemplateTabListener clears the list before asking for another tab.
        activity.templateSubCategories.addAll(response.body().getData());
        activity.templetAdapter.items = activity.templateSubCategories;
        activity.templetAdapter.notifyDataSetChanged();
        activity.templetProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<ResponseData<ArrayList<TemplateSubCategory>>> call, Throwable t) {
        // On failure the list keeps whatever it already had.
        activity.templetProgressBar.setVisibility(View.GONE);
    }
}
