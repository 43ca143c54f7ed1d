package app.dashboard.handlers;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;
import com.raltabex.imageeditor.service.EchoService;
import com.raltabex.imageeditor.service.VideoMotionClient;

/**
 * Reloads the statues sub-categories for whichever tab is selected.
 */
public class StatuesTabListener implements TabLayout.d {
    public final ImageEditActivity activity;
    public StatuesTabListener(ImageEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(TabLayout.g_2 tab) {

    }

    @Override
    public void b(TabLayout.g_2 tab) {

    }

    @Override
    public void c(TabLayout.g_2 tab) {
        // tab.d serves both as the page index and as the statuesCategories index.
        activity.viewPager.setCurrentItem(tab.d);
        String categoryName = activity.statuesCategories.get(tab.d).getName();
        // Without a session no request is sent, and the progress bar is not shown.
        if (activity.loginSession.a() != null) {
            activity.progressBar.setVisibility(View.VISIBLE);
            VideoMotionClient.getMainCategoryName().a(EchoService.class).getStatuesSubCategoryData(0,categoryName).T(new StatuesRefreshCallback(activity));
        }
    }
}
