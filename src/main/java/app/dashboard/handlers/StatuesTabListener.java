/*
 * Tab listener for the statues strip. Selecting a tab moves activity.viewPager to that page and,
 * when a token is stored, requests that category's statuses for StatuesRefreshCallback to show.
 * Unselect and reselect are ignored.
 */
package app.dashboard.handlers;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;
import com.raltabex.imageeditor.service.EchoService;
import com.raltabex.imageeditor.service.VideoMotionClient;

public class StatuesTabListener implements TabLayout.OnTabSelectedListener {
    public final ImageEditActivity activity;
    public StatuesTabListener(ImageEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // tab.getPosition() serves both as the page index and as the statuesCategories index.
        activity.viewPager.setCurrentItem(tab.getPosition());
        String categoryName = activity.statuesCategories.get(tab.getPosition()).getName();
        // Without a token the pager still moves, but no request is sent and the progress bar stays
        // as it was.
        if (activity.prefs.getToken() != null) {
            activity.progressBar.setVisibility(View.VISIBLE);
            // Each request builds a new StatuesRefreshCallback, which takes the next request
            // number, so a late answer for an earlier tab is dropped.
            VideoMotionClient.getMainCategoryName().create(EchoService.class).getStatuesSubCategoryData(0,categoryName).enqueue(new StatuesRefreshCallback(activity));
        }
    }
}
