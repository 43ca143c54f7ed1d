/*
 * Binds MainActivity's bottom-bar icons, banner container and add button to the inflated layout,
 * and puts a debounced click handler on each clickable view. Every handler first checks the static
 * loading view on MainActivity and does nothing while it is visible. Otherwise it marks the tapped
 * icon selected and loads the matching fragment, reading and writing activity fields such as the
 * saved paths, adapters and fragment references. The constructor needs the inflated layout,
 * because each required lookup fails when its id is absent. unbind undoes the binding once,
 * removing listeners and nulling bound fields, and a second call throws.
 */
package com.raltabex.imageeditor.dashboard;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.adapter.FetcherSecondTabDataAdapter;
import com.raltabex.imageeditor.fragment.HomeFragment;
import com.raltabex.imageeditor.fragment.MainScreenFragment;
import com.raltabex.imageeditor.fragment.SeettingFargment;
import com.raltabex.imageeditor.utils.StringUtils;

import app.util.FileUtils;
import app.dashboard.handlers.AdBaseActivity;
import app.fragments.MyCreationFragment;

import java.io.File;

/**
 * The clicked views are kept so unbind can detach their listeners, and a null activity marks the
 * bindings as already cleared.
 */
public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity activity;
    public View profileIconView;
    public View notificationIconView;
    public View dashboardIconView;
    public View homeIconView;
    public View fabIconView;

    public MainActivity_ViewBinding(final MainActivity target, View view) {
        activity = target;
        // The description string only feeds the error message thrown when the view is missing or
        // has the wrong type.
        View profileIcon = Utils.findRequiredView(view, R.id.iv_profile, "field 'profileImage' and method 'onClickProfile'");
        target.profileImage = Utils.castView(profileIcon, R.id.iv_profile, "field 'profileImage'", ImageView.class);
        profileIconView = profileIcon;
        profileIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Taps are ignored while the loading view is shown
                if (MainActivity.loadingView.getVisibility() != View.VISIBLE) {
                    target.setSelectedIcon(target.profileImage);
                    target.loadFragment(new SeettingFargment(target));
                }
            }
        });
        View notificationIcon = Utils.findRequiredView(view, R.id.iv_notification, "field 'notificationImage' and method 'onClickNotification'");
        target.notificationImage = Utils.castView(notificationIcon, R.id.iv_notification, "field 'notificationImage'", ImageView.class);
        notificationIconView = notificationIcon;
        notificationIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                if (MainActivity.loadingView.getVisibility() != View.VISIBLE) {
                    // The list is emptied before refilling so repeated taps do not duplicate
                    // paths.
                    if (target.savedImagePaths.size() > 0) {
                        target.savedImagePaths.clear();
                    }
                    // Collect the files from the save directory
                    File file = new File(FileUtils.getSaveFolderPath(target));
                    // When the folder does not exist the loop is skipped and the list stays empty;
                    // an exception while iterating is logged, and the fragment still opens with
                    // whatever paths were gathered.
                    File[] files = file.listFiles();
                    try {
                        if (file.exists()) {
                            for (File savedFile : files) {
                                target.savedImagePaths.add(savedFile.getAbsolutePath());
                            }
                        }
                    } catch (Exception e) {
                        Log.e("Error: ", e.toString());
                    }
                    target.setSelectedIcon(target.notificationImage);
                    // The user's first name and profile image come from preferences and default to
                    // an empty string when unset.
                    target.loadFragment(new MyCreationFragment(target,
                            target.sessionHelper.preferences.getString(StringUtils.USER_FNAME, ""),
                            target.sessionHelper.preferences.getString(StringUtils.USER_PROFILE_IMAGE, ""),
                            target.savedImagePaths));
                }
            }
        });
        View dashboardIcon = Utils.findRequiredView(view, R.id.iv_dashboard, "field 'dashBoardImage' and method 'onCLickDashboard'");
        target.dashBoardImage = Utils.castView(dashboardIcon, R.id.iv_dashboard, "field 'dashBoardImage'", ImageView.class);
        dashboardIconView = dashboardIcon;
        dashboardIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                if (MainActivity.loadingView.getVisibility() != View.VISIBLE) {
                    // The static current tab is set to templates before a new HomeFragment is
                    // created, stored on the activity and shown, and only then is template data
                    // loaded.
                    MainActivity.currentTab = MainActivity.Tab.SECOND_TAB_TEMPLATES;
                    target.setSelectedIcon(target.dashBoardImage);
                    target.loadFragment(target.homeFragment = new HomeFragment(target, target.homeTemplates));
                    target.loadTemplateData();
                }
            }
        });
        View homeIcon = Utils.findRequiredView(view, R.id.iv_home, "field 'homeImage' and method 'onCLickHome'");
        target.homeImage = Utils.castView(homeIcon, R.id.iv_home, "field 'homeImage'", ImageView.class);
        homeIconView = homeIcon;
        homeIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                if (MainActivity.loadingView.getVisibility() != View.VISIBLE) {
                    target.setSelectedIcon(target.homeImage);
                    // A new adapter is built on every tap and stored on the activity, so the
                    // activity and the new MainScreenFragment share the same instance.
                    target.secondTabDataAdapter = new FetcherSecondTabDataAdapter(target);
                    target.loadFragment(target.mainScreenFragment = new MainScreenFragment(target, target.mainScreenCategories, target.secondTabDataAdapter));
                    // Fetch the data only when nothing is loaded yet
                    if (target.mainScreenItems.size() <= 0) {
                        target.loadCombinationData(true);
                    }
                }
            }
        });
        // The banner container gets no click listener, so unbind only has to null the field.
        target.facebookAd = Utils.findRequiredViewAsType(view, R.id.banner_container, "field 'facebookAd'", LinearLayout.class);
        // The add button has no activity field; only its view is kept here so its listener can be
        // removed later.
        View fabIcon = Utils.findRequiredView(view, R.id.rl_plus_icon, "method 'onClickFabIcon'");
        fabIconView = fabIcon;
        fabIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                AdBaseActivity baseActivity = target;
                // Besides the loading check, this tap also requires permissions, and the static
                // background image is reset to null before image selection opens.
                if (MainActivity.loadingView.getVisibility() != View.VISIBLE && target.hasPermissions()) {
                    StringUtils.isBackGroundImage = null;
                    baseActivity.openImageSelection();
                }
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the field be nulled first, and the null check makes a repeated
        // unbind fail instead of doing nothing.
        MainActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;
        target.profileImage = null;
        target.notificationImage = null;
        target.dashBoardImage = null;
        target.homeImage = null;
        target.facebookAd = null;
        // Each listener is removed before its view reference is dropped, so the views no longer
        // keep the activity reachable through the handlers.
        profileIconView.setOnClickListener(null);
        profileIconView = null;
        notificationIconView.setOnClickListener(null);
        notificationIconView = null;
        dashboardIconView.setOnClickListener(null);
        dashboardIconView = null;
        homeIconView.setOnClickListener(null);
        homeIconView = null;
        fabIconView.setOnClickListener(null);
        fabIconView = null;
    }
}
