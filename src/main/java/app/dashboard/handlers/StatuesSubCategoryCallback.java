/*
 * Handles the first statues sub-category answer. It marks the load done, appends the items and
 * builds the statues adapter plus a pager adapter with one page per tab. It links pager swipes to
 * the tab strip and attaches StatuesTabListener, so later tab changes go through
 * StatuesRefreshCallback.
 */
package app.dashboard.handlers;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.raltabex.imageeditor.adapter.StatuesAdapter;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;
import com.raltabex.imageeditor.model.StatuesSubCategory;
import com.raltabex.imageeditor.service.ResponseData;

import app.gallery.pager.StatuesPagerAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatuesSubCategoryCallback implements Callback<ResponseData<ArrayList<StatuesSubCategory>>> {
    public final ImageEditActivity activity;
    public StatuesSubCategoryCallback(ImageEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseData<ArrayList<StatuesSubCategory>>> call, Response<ResponseData<ArrayList<StatuesSubCategory>>> response) {
        // StatuesCategoryCallback reads this flag to skip its initial request and to re-attach the
        // tab listener on later category loads.
        activity.statuesSubLoaded = true;
        activity.statuesSubCategories.addAll(response.body().getData());
        activity.statuesAdapter = new StatuesAdapter(activity);
        activity.statuesAdapter.items = activity.statuesSubCategories;
        // The page count comes from the tabs present now, which StatuesCategoryCallback adds
        // before it sends this request.
        StatuesPagerAdapter tabPagerAdapter = new StatuesPagerAdapter(activity, activity.getSupportFragmentManager(),
                activity.tabLayout.getTabCount(), activity.statuesAdapter);
        activity.statuesPager.setAdapter(tabPagerAdapter);
        // Swiping the pager moves the selected tab to match.
        activity.statuesPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(activity.tabLayout));
        // register the tab listener only once
        StatuesTabListener tabListener = new StatuesTabListener(activity);
        activity.tabLayout.addOnTabSelectedListener(tabListener);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<ResponseData<ArrayList<StatuesSubCategory>>> call, Throwable t) {
        // A failure leaves statuesSubLoaded false, so the next category answer requests the first
        // tab's statuses again.
        activity.progressBar.setVisibility(View.GONE);
    }
}
