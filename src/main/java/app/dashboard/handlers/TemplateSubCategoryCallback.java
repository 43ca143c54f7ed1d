package app.dashboard.handlers;

import android.view.View;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;
import com.raltabex.imageeditor.model.TemplateSubCategory;
import com.raltabex.imageeditor.service.ResponseData;

import java.util.ArrayList;

/**
 * Appends sub-categories to the template list and redraws it.
 */
public class TemplateSubCategoryCallback implements r.f_2<ResponseData<ArrayList<TemplateSubCategory>>> {
    public final ImageEditActivity activity;
    public TemplateSubCategoryCallback(ImageEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(r.d<ResponseData<ArrayList<TemplateSubCategory>>> call, r.g0<ResponseData<ArrayList<TemplateSubCategory>>> response) {
        // Appends; TemplateTabListener clears the list before asking for another tab.
        activity.templateSubCategories.addAll(response.b.getData());
        activity.templetAdapter.items = activity.templateSubCategories;
        activity.templetAdapter.b_3.b();
        activity.templetProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void b(r.d<ResponseData<ArrayList<TemplateSubCategory>>> call, Throwable t) {
        // On failure the list keeps whatever it already had.
        activity.templetProgressBar.setVisibility(View.GONE);
    }
}
