/*
 * Retrofit callback for the image editor's template sub-category request. On success it fills the
 * activity's templateSubCategories list and builds the TempletAdapter and the pager adapter. It
 * then links the pager and the tab layout in both directions. On either outcome it hides the
 * template progress bar.
 */
package app.dashboard.handlers;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.raltabex.imageeditor.adapter.TempletAdapter;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;
import com.raltabex.imageeditor.model.TemplateSubCategory;
import com.raltabex.imageeditor.service.ResponseData;

import app.gallery.pager.TempletPagerAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the first template sub-category load and wires the template pager to the template tab
 * layout. Later tabs go through TemplateTabListener and TemplateSubCategoryCallback.
 */
public class TemplateResponseCallback implements Callback<ResponseData<ArrayList<TemplateSubCategory>>> {
    public final ImageEditActivity activity;
    public TemplateResponseCallback(ImageEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseData<ArrayList<TemplateSubCategory>>> call, Response<ResponseData<ArrayList<TemplateSubCategory>>> response) {
        // Set first, so TemplateCategoryCallback will not start this first load again.
        activity.templateSubLoaded = true;
        // addAll appends to the activity's existing list rather than replacing it, so any entries
        // already there remain ahead of the new ones.
        activity.templateSubCategories.addAll(response.body().getData());
        activity.templetAdapter = new TempletAdapter(activity);
        // The adapter gets the activity's list itself, not a copy, so later changes to
        // templateSubCategories show up in it.
        activity.templetAdapter.items = activity.templateSubCategories;
        // The page count is taken from the tabs already added by TemplateCategoryCallback.
        TempletPagerAdapter pagerAdapter = new TempletPagerAdapter(activity, activity.getSupportFragmentManager(),
                activity.templetTabLayout.getTabCount(), activity.templetAdapter);
        activity.templetPager.setAdapter(pagerAdapter);
        // Swiping the pager selects the matching tab. The next line sends tab selections to
        // TemplateTabListener for the other direction.
        activity.templetPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(activity.templetTabLayout));
        activity.templetTabLayout.addOnTabSelectedListener(new TemplateTabListener(activity));
        // The progress bar is hidden only after the adapters and listeners are in place.
        activity.templetProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<ResponseData<ArrayList<TemplateSubCategory>>> call, Throwable t) {
        // On failure templateSubLoaded stays false and no adapter is created.
        activity.templetProgressBar.setVisibility(View.GONE);
    }
}
