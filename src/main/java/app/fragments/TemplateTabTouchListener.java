/*
 * Switches the home screen's tab bar to templates on touch, unless the shared loading view is
 * visible. It records the templates tab in MainActivity and sets isTemplateVisible. When
 * isDiscoverLoaded is set, it clears that flag, restyles both tabs with templates selected and
 * asks the activity to load template data.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.MainActivity;
import com.raltabex.imageeditor.fragment.HomeFragment;

public class TemplateTabTouchListener implements View.OnTouchListener {
    public final HomeFragment fragment;
    public final int templatesTextColor;
    public final int backgroundTextColor;

    public TemplateTabTouchListener(HomeFragment fragment, int templatesTextColor, int backgroundTextColor) {
        this.fragment = fragment;
        this.templatesTextColor = templatesTextColor;
        this.backgroundTextColor = backgroundTextColor;

    }

    @SuppressLint({"ClickableViewAccessibility", "UseCompatLoadingForDrawables"})
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the shared loading view is visible, the touch is passed on without switching tabs,
        // the same as in the backgrounds listener.
        if (MainActivity.loadingView.getVisibility() == View.VISIBLE) {
            return false;
        }

        MainActivity.currentTab = MainActivity.Tab.SECOND_TAB_TEMPLATES;

        fragment.isTemplateVisible = true;
        // The backgrounds listener sets isDiscoverLoaded, so the first touch here after visiting
        // backgrounds restyles and reloads. Later touches only set currentTab and
        // isTemplateVisible.
        if (fragment.isDiscoverLoaded)
        {
            fragment.isDiscoverLoaded = false;
            fragment.templatesTab.setBackground(fragment.getResources().getDrawable(R.drawable.tab_round_selected_view));
            fragment.backgroundTab.setBackground(fragment.getResources().getDrawable(R.drawable.tab_round_view));
            fragment.backImage.setColorFilter(fragment.getContext().getResources().getColor(R.color.colorGray));
            fragment.templateImage.setColorFilter(fragment.getContext().getResources().getColor(R.color.template_tint_color));

            fragment.templatesTextView.setTextColor(templatesTextColor );
            fragment.backgroundTextView.setTextColor(backgroundTextColor);

            ((MainActivity) fragment.getActivity()).loadTemplateData();
        }
        // Returning false leaves the event unconsumed, so the view's own press and click handling
        // still runs.
        return false;
    }
}
