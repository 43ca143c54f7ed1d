package app.dashboard.handlers;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;
import com.raltabex.imageeditor.service.EchoService;
import com.raltabex.imageeditor.service.VideoMotionClient;

/**
 * Reloads the template sub-categories for whichever tab is selected.
 */
public class TemplateTabListener implements TabLayout.d {
    public final ImageEditActivity activity;
    public TemplateTabListener(ImageEditActivity activity){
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
        // Cleared and redrawn before the request so the old tab's items disappear.
        // TemplateSubCategoryCallback then appends to the empty list.
        activity.templateSubCategories.clear();
        activity.templetAdapter.b_3.b();
        activity.templetPager.setCurrentItem(tab.d);
        int position = tab.d;
        // tab.d indexes templateCategories, so tab order must match list order.
        String categoryName = activity.templateCategories.get(position).getName();
        // Without a session the list stays empty.
        if (activity.loginSession.a() != null){
            activity.templetProgressBar.setVisibility(View.VISIBLE);
            VideoMotionClient.getMainCategoryName().a(EchoService.class).getTempletSubCategoryData(10, 0, categoryName).T(new TemplateSubCategoryCallback(activity));
        }
    }
}
