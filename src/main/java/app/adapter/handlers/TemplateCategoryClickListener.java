/*
 * Handles a tap on a main template category on the home screen. It requests that category's
 * sub-category data by name and sets the shared pass-data key to 1.
 */
package app.adapter.handlers;

import android.view.View;

import com.raltabex.imageeditor.adapter.DiscoverAdapter;
import com.raltabex.imageeditor.fragment.HomeFragment;
import com.raltabex.imageeditor.model.TempletMainCategory;
import com.raltabex.imageeditor.service.EchoService;
import com.raltabex.imageeditor.utils.StringUtils;

import internal.common.shared.helper.Helpers;
import app.fragments.TemplateCategoryCallback;

public class TemplateCategoryClickListener implements View.OnClickListener {
    public final DiscoverAdapter adapter;
    public final TempletMainCategory category;

    public TemplateCategoryClickListener(DiscoverAdapter adapter, TempletMainCategory category) {
        this.adapter = adapter;
        this.category = category;
    }

    public void onClick(View view) {
        HomeFragment homeFragment = this.adapter.homeFragment;
        String categoryName = this.category.getName();
        // Arguments 10 and 0 are passed with the category name, and the home fragment's progress
        // bar goes to the helper. The reply goes to a TemplateCategoryCallback holding the
        // fragment and the name.
        Helpers.createService(homeFragment.progressBar, View.VISIBLE, EchoService.class).getTempletSubCategoryData(10, 0, categoryName).enqueue(new TemplateCategoryCallback(homeFragment, categoryName));
        // The key is set as soon as the request is queued, before any reply can arrive.
        StringUtils.KEY_PASS_DATA = "1";
    }
}
