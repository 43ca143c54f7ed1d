package app.dashboard.handlers;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;
import com.raltabex.imageeditor.model.SubCategory;
import com.raltabex.imageeditor.service.EchoService;
import com.raltabex.imageeditor.service.ResponseData;

import java.util.ArrayList;

/**
 * On tab selection, clears the sub-category list, moves the pager, and reloads that tab's
 * sub-categories.
 */
public class ImageEditTabListener implements TabLayout.d {

    public final ImageEditActivity activity;

    public ImageEditTabListener(final ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(TabLayout.g_2 tab) {
        // Cleared and notified before the request, so the old tab's items are not shown while
        // loading.
        this.activity.subCategories.clear();
        // Notify the adapter that its data changed
        this.activity.itemAdapter.b_3.b();
        this.activity.bgImagePager.setCurrentItem(tab.d);
        // The tab index indexes categories directly; an index outside the list throws.
        String tabName = this.activity.categories.get(tab.d).getName();
        // Without a token no request is made and the list stays empty.
        if (null != this.activity.sessionPrefs.getToken()) {
            this
                .activity
                .progressBar
                .setVisibility(View.VISIBLE);
            EchoService subCategoryService =
                this.activity.getRetrofit().create(EchoService.class);
            r.d<ResponseData<
                    ArrayList<SubCategory>>> call =
                subCategoryService.getSubCategoryData(0, tabName);
            // SubCategoryCallback2 refills the list and hides the progress bar.
            call.T(new SubCategoryCallback2(this.activity));
        }
    }

    @Override
    public void a(TabLayout.g_2 tab) {
        
    }

    @Override
    public void b(TabLayout.g_2 tab) {
        
    }
}
