/*
 * Tab listener for the template strip. Choosing a tab empties the template list at once, moves the
 * template pager to that page and, when a token is stored, requests that tab's sub-categories,
 * which TemplateSubCategoryCallback appends.
 */
package app.dashboard.handlers;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;
import com.raltabex.imageeditor.service.EchoService;
import com.raltabex.imageeditor.service.VideoMotionClient;

public class TemplateTabListener implements TabLayout.OnTabSelectedListener {
    public final ImageEditActivity activity;
    public TemplateTabListener(ImageEditActivity activity){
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
        // Clearing first matters because TemplateSubCategoryCallback appends rather than replaces;
        // without this, the new tab's items would follow the old ones.
        activity.templateSubCategories.clear();
        activity.templetAdapter.notifyDataSetChanged();
        activity.templetPager.setCurrentItem(tab.getPosition());
        int position = tab.getPosition();
        // tab.getPosition() indexes templateCategories, so tab order must match list order.
        String categoryName = activity.templateCategories.get(position).getName();
        // With no token the list stays empty and the progress bar is not shown.
        if (activity.prefs.getToken() != null){
            activity.templetProgressBar.setVisibility(View.VISIBLE);
            // Each new TemplateSubCategoryCallback takes the next request number, so only the
            // answer for the last chosen tab reaches the list.
            VideoMotionClient.getMainCategoryName().create(EchoService.class).getTempletSubCategoryData(10, 0, categoryName).enqueue(new TemplateSubCategoryCallback(activity));
        }
    }
}
