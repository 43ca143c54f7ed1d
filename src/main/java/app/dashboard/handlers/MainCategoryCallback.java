/*
 * A Retrofit callback that rebuilds the background panel from the category list. It recreates the
 * tabs, reuses or makes the shared image adapter, sets a new pager adapter and attaches the tab
 * listener last. Like BackgroundSubCategoryCallback, it numbers each instance from a static
 * counter and ignores every answer but the newest. The first category's images are requested only
 * when a session token exists; otherwise no sub-category request is sent.
 */
package app.dashboard.handlers;

import android.util.Log;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.raltabex.imageeditor.adapter.IteamImageAdapter;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;
import com.raltabex.imageeditor.model.MainCategory;
import com.raltabex.imageeditor.service.EchoService;
import com.raltabex.imageeditor.service.ResponseData;
import com.raltabex.imageeditor.service.VideoMotionClient;

import app.gallery.pager.SubCategoryPagerAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills mainCategoryList with the background categories and adds one tab per category, in list
 * order, then wires the background pager and asks for the first category's images.
 * ImageEditTabListener uses a tab's index as a list index, so the two orders must stay the same.
 */
public class MainCategoryCallback implements Callback<ResponseData<ArrayList<MainCategory>>> {
    // The number of the latest request. onCreate asks for the categories and, with a session,
    // showBackgroundLayout asks again at once; only the latest answer is shown, or both would add
    // the same tabs and images.
    public static int requestCount;
    /**
     * Fixed at construction and compared with requestCount when the answer arrives.
     */
    public final int number;
    public final ImageEditActivity activity;
    public MainCategoryCallback(ImageEditActivity activity){
        this.activity = activity;
        this.number = ++requestCount;
    }

    @Override
    public void onResponse(Call<ResponseData<ArrayList<MainCategory>>> call, Response<ResponseData<ArrayList<MainCategory>>> response) {
        if (number != requestCount) {
            return;
        }
        // Cleared before addAll, so a reload replaces the categories instead of appending to them.
        activity.mainCategoryList.clear();
        // The tab strip is shared with the gallery and the status panel, and a reload comes here
        // again: their listeners and an earlier one of this panel would each answer the first tab
        // added below with a request of their own.
        activity.tabLayout.clearOnTabSelectedListeners();
        activity.mainCategoryList.addAll(response.body().getData());
        activity.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < activity.mainCategoryList.size(); i++) {
            TabLayout.Tab tab = activity.tabLayout.newTab();
            tab.setText(activity.mainCategoryList.get(i).getName());
            activity.tabLayout.addTab(tab);
        }
        activity.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // One image adapter serves every page; BackgroundSubCategoryCallback fills it. It is made once: the
        // pages the pager already made keep the adapter they were given when the panel reopens.
        if (activity.itemAdapter == null) {
            activity.itemAdapter = new IteamImageAdapter(activity);
        }
        // The adapter and the pager share the one subCategories list, so the sub-category
        // callback's addAll reaches every page's adapter once it is notified.
        activity.itemAdapter.items = activity.subCategories;
        // The tab count is read after the tabs were added, so the pager gets one page per
        // category.
        SubCategoryPagerAdapter pagerAdapter = new SubCategoryPagerAdapter(activity, activity.getSupportFragmentManager(),
                activity.tabLayout.getTabCount(), activity.subCategories, activity.itemAdapter);
        activity.bgImagePager.setAdapter(pagerAdapter);
        // TabLayoutOnPageChangeListener keeps the selected tab following swipes of the pager.
        activity.bgImagePager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(activity.tabLayout));
        // Added after the tabs, so adding them above triggers no request from this listener; the
        // first tab's images are requested directly below instead.
        activity.tabLayout.addOnTabSelectedListener(new ImageEditTabListener(activity));
        // Requires at least one category; get(0) throws on an empty list.
        String categoryName = activity.mainCategoryList.get(0).getName();
        if (activity.prefs.getToken() != null) {
            // Asks for page 0 of the first category; the new callback takes the next request
            // number, which makes the answer to any earlier sub-category request stale.
            VideoMotionClient.getMainCategoryName().create(EchoService.class).getSubCategoryData(0, categoryName).enqueue(new BackgroundSubCategoryCallback(activity));
        }
    }

    @Override
    public void onFailure(Call<ResponseData<ArrayList<MainCategory>>> call, Throwable t) {
        // A failed category request hides the progress bar and leaves the tabs and the pager as
        // they were.
        activity.progressBar.setVisibility(View.GONE);
        Log.e("ERROR+++", String.valueOf(t));
    }
}
