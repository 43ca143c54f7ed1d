/*
 * Handles the response for a chosen template category. It stores the returned templates on the
 * home fragment, then opens the portrait screen with those templates, the fragment's current
 * background list and the category name. Both lists are wrapped with Parceler so they can be
 * passed as intent extras.
 */
package app.fragments;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.raltabex.imageeditor.dashboard.PortraitActivity;
import com.raltabex.imageeditor.fragment.HomeFragment;
import com.raltabex.imageeditor.model.TemplateSubCategory;
import com.raltabex.imageeditor.service.ResponseData;
import com.raltabex.imageeditor.utils.StringUtils;

import org.parceler.Parcels;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one category's templates. The handler with a response opens PortraitActivity, and both
 * handlers hide the progress bar.
 * An error status, which has no body, ends as a failure does.
 */
public class TemplateCategoryCallback implements Callback<ResponseData<ArrayList<TemplateSubCategory>>> {

    public final HomeFragment fragment;

    public final String categoryName;

    public TemplateCategoryCallback(HomeFragment fragment, String categoryName) {
        this.fragment = fragment;
        this.categoryName = categoryName;
    }

    @Override
    public void onResponse(Call<ResponseData<ArrayList<TemplateSubCategory>>> call,
                  Response<ResponseData<ArrayList<TemplateSubCategory>>> response) {
        // With no body, templateSubCategories keeps its previous value and no screen opens.
        if (response.body() == null) {
            fragment.progressBar.setVisibility(View.GONE);
            return;
        }
        fragment.templateSubCategories = response.body().getData();
        Intent intent = new Intent(fragment.getActivity(), PortraitActivity.class);
        Parcelable templates = Parcels.wrap(fragment.templateSubCategories);
        // The background list is whatever the fragment holds when the response arrives; this
        // callback does not load it.
        Parcelable backgrounds = Parcels.wrap(fragment.subCategories);
        intent.putExtra(StringUtils.TEMPLATES, templates);
        intent.putExtra(StringUtils.BACKGROUNDS, backgrounds);
        // Every category opens with IS_BACKGROUND false and pager position 0. Only the lists and
        // the name differ between calls.
        intent.putExtra(StringUtils.IS_BACKGROUND, false);
        intent.putExtra(StringUtils.SELECTED_VIEWPAGER_POSITION, 0);
        intent.putExtra(StringUtils.CATEGORY_NAME, categoryName);

        fragment.startActivity(intent);
        // startActivity only queues the launch, so the progress bar is hidden while the new screen
        // is still starting.
        fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<ResponseData<ArrayList<TemplateSubCategory>>> call, Throwable t) {
        fragment.progressBar.setVisibility(View.GONE);
    }
}
