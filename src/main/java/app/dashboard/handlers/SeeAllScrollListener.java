/*
 * Watches the scroll view on the see-all screen. When the last child's bottom edge meets the
 * view's bottom, it asks the activity for the next page of whichever list
 * StringUtils.KEY_PASS_DATA selects.
 */
package app.dashboard.handlers;

import android.view.ViewTreeObserver;

import com.raltabex.imageeditor.dashboard.SeeAllDataActivity;
import com.raltabex.imageeditor.utils.StringUtils;

public class SeeAllScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final SeeAllDataActivity activity;
    public SeeAllScrollListener(SeeAllDataActivity activity){
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
        // Remaining distance is the last child's height minus the view's height minus the scroll
        // offset: a 3000-pixel child in a 1000-pixel view scrolled to 2000 gives 0.
        int scrolledHeight = ((activity.scrollView.getChildAt(activity.scrollView.getChildCount() - 1).getHeight()) -
                activity.scrollView.getHeight()) - activity.scrollView.getScrollY();

        // scrolled to the bottom: load more for the current data type
        if (scrolledHeight == 0) {
            // The key is compared as a string. "1" loads sub-categories of the shown category, "0"
            // loads templates and "2" loads backgrounds. Any other value loads nothing.
            if (StringUtils.KEY_PASS_DATA.equals("1")) {
                activity.loadTemplateSubCategories(activity.shownCategoryName,false);
            }
            if (StringUtils.KEY_PASS_DATA.equals("0")) {
                activity.loadTemplates(false);
            }
            if (StringUtils.KEY_PASS_DATA.equals("2")) {
                activity.loadBackgrounds(true);
            }

        }
    }
}
