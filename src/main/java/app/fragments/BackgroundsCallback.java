/*
 * Fills the main screen from a backgrounds request. The returned list is stored on the fragment,
 * turned into one slider page per item (its thumbnail and name), then handed to the second-tab
 * adapter. The slider's accordion transition, bottom-right indicator, description animation and
 * duration of 4000 are set after the pages are added.
 */
package app.fragments;

import com.bumptech.glide.request.RequestOptions;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.animations.DescriptionAnimation;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.slidertypes.TextSliderView;
import com.raltabex.imageeditor.adapter.FetcherSecondTabDataAdapter;
import com.raltabex.imageeditor.fragment.MainScreenFragment;
import com.raltabex.imageeditor.model.BackSubDataModel;
import com.raltabex.imageeditor.service.ResponseData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the slider and the second-tab adapter from the returned backgrounds; the other handler
 * does nothing.
 * An error status, which has no body, is left as a failure is.
 */
public class BackgroundsCallback implements Callback<ResponseData<ArrayList<BackSubDataModel>>> {

    public final MainScreenFragment fragment;

    public BackgroundsCallback(MainScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResponseData<ArrayList<BackSubDataModel>>> call,
                  Response<ResponseData<ArrayList<BackSubDataModel>>> response) {
        // With no body, the fragment's list, the slider and the adapter are all left untouched.
        if (response.body() == null) {
            return;
        }
        // The loop below and the adapter both read this stored list, so they show the same items
        // in the same order.
        fragment.backSubDataList = response.body().getData();
        MainScreenFragment screen = fragment;
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        // one slider page per background thumbnail
        for (int index = 0; index < screen.backSubDataList.size(); index++) {
            BaseSliderView slide = new TextSliderView(screen.getContext());
            slide.image(screen.backSubDataList.get(index).getThumbnail());
            slide.setRequestOption(options);
            slide.setProgressBarVisible(true);
            // The fragment itself receives slide clicks, so it must implement the slider's click
            // listener.
            slide.setOnSliderClickListener(screen);
            slide.description(screen.backSubDataList.get(index).getName());
            // The slider is not cleared first, so a repeated response adds its pages after any
            // already there.
            screen.sliderLayout.addSlider(slide);
        }
        screen.sliderLayout.setPresetTransformer(SliderLayout.Transformer.Accordion);
        screen.sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
        screen.sliderLayout.setCustomAnimation(new DescriptionAnimation());
        screen.sliderLayout.setDuration(4000L);
        screen.sliderLayout.stopCyclingWhenTouch(false);

        FetcherSecondTabDataAdapter adapter = fragment.fetcherAdapter;
        // The adapter gets the same list object, not a copy, and is then told that all its rows
        // changed.
        adapter.models = fragment.backSubDataList;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call<ResponseData<ArrayList<BackSubDataModel>>> call, Throwable t) {

    }
}
