/*
 * Handles a tap on an inner category item. It puts the adapter's sub and main category lists and
 * the tapped position on the main screen, selects the portrait screen as the next one, and opens
 * it.
 */
package app.adapter.handlers;

import android.view.View;

import com.raltabex.imageeditor.adapter.InnerAdapter;
import com.raltabex.imageeditor.dashboard.MainActivity;
import com.raltabex.imageeditor.utils.StringUtils;

import app.dashboard.handlers.AdBaseActivity;

public class InnerCategoryClickListener implements View.OnClickListener {
    public final InnerAdapter adapter;
    public final int position;

    public InnerCategoryClickListener(InnerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        MainActivity mainActivity = (MainActivity) this.adapter.context;
        // The lists are assigned by reference, so the main screen and the adapter hold the same
        // list objects.
        mainActivity.templates = this.adapter.subCategories;
        mainActivity.backgrounds = this.adapter.mainCategories;
        // isBackground is the inverse of the adapter's subMode, so false subMode means a
        // background list.
        mainActivity.isBackground = !this.adapter.subMode;
        mainActivity.selectedViewPagerPosition = this.position;
        // See all of the opened Portrait loads templates; a background Portrait sets "2" itself.
        StringUtils.KEY_PASS_DATA = "0";
        mainActivity.nextScreen = AdBaseActivity.Screen.PORTRAIT_SCREEN;
        mainActivity.openPortrait();
    }
}
