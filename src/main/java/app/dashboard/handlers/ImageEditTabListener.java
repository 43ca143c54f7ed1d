/*
 * Reloads background subcategories when a main category tab is chosen. It empties the current
 * list, moves the background pager to the tab and, if the user has a token, shows the progress bar
 * and requests the subcategories for that category's name.
 */
package app.dashboard.handlers;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;
import com.raltabex.imageeditor.model.SubCategory;
import com.raltabex.imageeditor.service.EchoService;
import com.raltabex.imageeditor.service.ResponseData;

import java.util.ArrayList;

import retrofit2.Call;

public class ImageEditTabListener implements TabLayout.OnTabSelectedListener {

    public final ImageEditActivity activity;

    public ImageEditTabListener(final ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Emptied before the request so the old category's items vanish while the new ones load,
        // or stay empty if no request is made.
        this.activity.subCategories.clear();
        // Notify the adapter that its data changed
        this.activity.itemAdapter.notifyDataSetChanged();
        this.activity.bgImagePager.setCurrentItem(tab.getPosition());
        // The tab position indexes mainCategoryList, so tabs and categories must share one order;
        // no catch guards an out-of-range index.
        String tabName = this.activity.mainCategoryList.get(tab.getPosition()).getName();
        // Without a token no request is sent, the progress bar stays hidden and the list stays
        // empty.
        if (null != this.activity.prefs.getToken()) {
            this
                .activity
                .progressBar
                .setVisibility(View.VISIBLE);
            EchoService subCategoryService =
                this.activity.getRetrofit().create(EchoService.class);
            Call<ResponseData<
                    ArrayList<SubCategory>>> call =
                subCategoryService.getSubCategoryData(0, tabName);
            // BackgroundSubCategoryCallback refills the list and hides the progress bar.
            call.enqueue(new BackgroundSubCategoryCallback(this.activity));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        
    }

    /**
     * Tapping the current tab again does not reload its subcategories.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        
    }
}
