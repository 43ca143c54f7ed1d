package app.dashboard.handlers;

import android.util.Log;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;
import com.raltabex.imageeditor.model.StatuesModel;
import com.raltabex.imageeditor.service.EchoService;
import com.raltabex.imageeditor.service.ResponseData;
import com.raltabex.imageeditor.service.VideoMotionClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills statuesCategories from the response and adds one tab per category, in list order.
 * StatuesTabListener uses a tab's index as a list index, so the two orders must stay the same.
 */
public class StatuesCategoryCallback implements Callback<ResponseData<ArrayList<StatuesModel>>> {
    public final ImageEditActivity activity;
    public StatuesCategoryCallback(ImageEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseData<ArrayList<StatuesModel>>> call, Response<ResponseData<ArrayList<StatuesModel>>> response) {
        // Cleared before adding, so a repeated response replaces the list rather than adding to
        // it.
        activity.statuesCategories.clear();
        // The tabs go with it: StatuesTabListener reads the list at a tab's index.
        activity.tabLayout.removeAllTabs();
        activity.statuesCategories.addAll(response.body().getData());
        // The strip is shared with the background panel and the gallery: their tab listeners
        // would answer the status tabs added below.
        activity.tabLayout.clearOnTabSelectedListeners();
        // After the first load the status tab listener comes back before the tabs, so the first
        // tab added below loads its statuses again and every other tab loads its own.
        if (activity.statuesSubLoaded) {
            activity.tabLayout.addOnTabSelectedListener(new StatuesTabListener(activity));
        }
        activity.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < activity.statuesCategories.size(); i++) {
            TabLayout.Tab tab = activity.tabLayout.newTab();
            tab.setText(activity.statuesCategories.get(i).getName());
            activity.tabLayout.addTab(tab);
        }
        // statuesSubLoaded is set only by StatuesSubCategoryCallback on success. A failed first
        // load is therefore retried the next time categories arrive.
        if (!activity.statuesSubLoaded){
            // Requires at least one category; get(0) throws on an empty list.
            String categoryName = activity.statuesCategories.get(0).getName();
            if (activity.prefs.getToken() != null) {
                VideoMotionClient.getMainCategoryName().create(EchoService.class).getStatuesSubCategoryData(0,categoryName).enqueue(new StatuesSubCategoryCallback(activity));
            }
        }
        activity.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    @Override
    public void onFailure(Call<ResponseData<ArrayList<StatuesModel>>> call, Throwable t) {
        activity.progressBar.setVisibility(View.GONE);
        // The failure is only logged; the tabs and lists stay as they were.
        Log.e("ERROR+++", String.valueOf(t));
    }
}
