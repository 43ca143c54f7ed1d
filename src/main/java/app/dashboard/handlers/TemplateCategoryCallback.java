/*
 * Fills the template category tabs from the server answer, replacing any earlier list and tabs.
 * Before the first sub-category load, it asks for the first category's sub-categories through
 * TemplateResponseCallback and leaves the progress bar up. In every other case it hides the bar.
 */
package app.dashboard.handlers;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;
import com.raltabex.imageeditor.model.TemplateCategory;
import com.raltabex.imageeditor.service.EchoService;
import com.raltabex.imageeditor.service.ResponseData;
import com.raltabex.imageeditor.service.VideoMotionClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TemplateCategoryCallback implements Callback<ResponseData<ArrayList<TemplateCategory>>> {
    public final ImageEditActivity activity;
    public TemplateCategoryCallback(ImageEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseData<ArrayList<TemplateCategory>>> call, Response<ResponseData<ArrayList<TemplateCategory>>> response) {
        activity.templateCategories.clear();
        // The tabs go with it: TemplateTabListener reads the list at a tab's index.
        activity.templetTabLayout.removeAllTabs();

        activity.templateCategories.addAll(response.body().getData());
        // Mode and gravity are set before the tabs are added, so the new tabs are laid out as a
        // scrollable strip.
        activity.templetTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        activity.templetTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        for (int i = 0; i < activity.templateCategories.size(); i++) {
            TabLayout.Tab tab = activity.templetTabLayout.newTab();
            tab.setText(activity.templateCategories.get(i).getName());
            activity.templetTabLayout.addTab(tab);
        }

        // templateSubLoaded false means no sub-categories have been shown yet, so index 0 supplies
        // the first category's name, matching the first tab added above.
        if (!activity.templateSubLoaded) {
            String categoryName = activity.templateCategories.get(0).getName();
            if (activity.prefs.getToken() != null) {
                activity.templetProgressBar.setVisibility(View.VISIBLE);
                // This passes the same 10 and 0 arguments that TemplateTabListener uses for a tab
                // change.
                VideoMotionClient.getMainCategoryName().create(EchoService.class).getTempletSubCategoryData(10, 0, categoryName).enqueue(new TemplateResponseCallback(activity));
                // The progress bar stays up until TemplateResponseCallback hides it.
                return;
            }
        }
        // Reached when sub-categories are already loaded or no token is stored, so no request is
        // pending and the bar is hidden.
        activity.templetProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<ResponseData<ArrayList<TemplateCategory>>> call, Throwable t) {
        // A failed category request leaves the earlier categories and tabs in place and only hides
        // the bar.
        activity.templetProgressBar.setVisibility(View.GONE);
    }
}
