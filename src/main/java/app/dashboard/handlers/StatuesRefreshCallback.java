package app.dashboard.handlers;

import android.view.View;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;
import com.raltabex.imageeditor.model.StatuesSubCategory;
import com.raltabex.imageeditor.service.ResponseData;

import java.util.ArrayList;

/**
 * Replaces the statues sub-category list after a tab change.
 */
public class StatuesRefreshCallback implements r.f_2<ResponseData<ArrayList<StatuesSubCategory>>> {
    public final ImageEditActivity activity;
    public StatuesRefreshCallback(ImageEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(r.d<ResponseData<ArrayList<StatuesSubCategory>>> call, r.g0<ResponseData<ArrayList<StatuesSubCategory>>> response) {
        // Cleared first, unlike StatuesSubCategoryCallback, which appends.
        activity.statuesSubCategories.clear();
        activity.statuesSubCategories.addAll(response.b.getData());
        // Requires statuesAdapter, which only StatuesSubCategoryCallback creates.
        activity.statuesAdapter.items = activity.statuesSubCategories;
        activity.statuesAdapter.b_3.b();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void b(r.d<ResponseData<ArrayList<StatuesSubCategory>>> call, Throwable t) {
        // On failure the old items stay in place.
        activity.progressBar.setVisibility(View.GONE);
    }
}
