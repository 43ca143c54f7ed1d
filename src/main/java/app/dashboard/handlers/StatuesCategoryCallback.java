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

/**
 * Fills statuesCategories from the response and adds one tab per category, in list order.
 * StatuesTabListener uses a tab's index as a list index, so the two orders must stay the same.
 */
public class StatuesCategoryCallback implements r.f_2<ResponseData<ArrayList<StatuesModel>>> {
    public final ImageEditActivity activity;
    public StatuesCategoryCallback(ImageEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(r.d<ResponseData<ArrayList<StatuesModel>>> call, r.g0<ResponseData<ArrayList<StatuesModel>>> response) {
        // Cleared before adding, so a repeated response replaces the list rather than adding to
        // it.
        activity.statuesCategories.clear();
        activity.statuesCategories.addAll(response.b.getData());
        activity.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < activity.statuesCategories.size(); i++) {
            TabLayout.g_2 tab = activity.tabLayout.h();
            tab.a(activity.statuesCategories.get(i).getName());
            activity.tabLayout.a(tab, activity.tabLayout.b_3.isEmpty());
        }
        // statuesSubLoaded is set only by StatuesSubCategoryCallback on success. A failed first
        // load is therefore retried the next time categories arrive.
        if (!activity.statuesSubLoaded){
            // Requires at least one category; get(0) throws on an empty list.
            String categoryName = activity.statuesCategories.get(0).getName();
            if (activity.loginSession.a() != null) {
                VideoMotionClient.getMainCategoryName().a(EchoService.class).getStatuesSubCategoryData(0,categoryName).T(new StatuesSubCategoryCallback(activity));
            }
        }
        activity.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    @Override
    public void b(r.d<ResponseData<ArrayList<StatuesModel>>> call, Throwable t) {
        activity.progressBar.setVisibility(View.GONE);
        // The failure is only logged; the tabs and lists stay as they were.
        Log.e("ERROR+++", String.valueOf(t));
    }
}
