package app.fragments;

import android.os.Bundle;

import com.glide.slider.library.SliderLayout;
import com.raltabex.imageeditor.adapter.FetcherSecondTabDataAdapter;
import com.raltabex.imageeditor.fragment.MainScreenFragment;
import com.raltabex.imageeditor.model.BackSubDataModel;
import com.raltabex.imageeditor.service.ResponseData;

import java.util.ArrayList;

import r.g0;

/**
 * Fills the slider and the second-tab adapter from the returned backgrounds; the other handler
 * does nothing.
 */
public class BackgroundsCallback implements r.f_2<ResponseData<ArrayList<BackSubDataModel>>> {

    public final MainScreenFragment fragment;

    public BackgroundsCallback(MainScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(r.d<ResponseData<ArrayList<BackSubDataModel>>> call,
                  g0<ResponseData<ArrayList<BackSubDataModel>>> response) {
        // The list is replaced, but slides below are only ever added, so a second response appends
        // its slides after the first set.
        fragment.backSubDataList = response.b.getData();
        MainScreenFragment screen = fragment;
        i.d.a.q.e options = new i.d.a.q.e();
        options.d();
        // one slider page per background thumbnail
        for (int index = 0; index < screen.backSubDataList.size(); index++) {
            // Each slide takes its image and title from the same item, so thumbnail and name stay
            // paired by index.
            i.h.a.a.j.d slide = new i.h.a.a.j.e(screen.q());
            slide.b = screen.backSubDataList.get(index).getThumbnail();
            slide.f = options;
            slide.g = true;
            slide.c = screen;
            new Bundle();
            slide.e = screen.backSubDataList.get(index).getName();
            i.h.a.a.f_2 sliderAdapter = screen.sliderLayout.c_3;
            slide.d = sliderAdapter;
            sliderAdapter.c_3.add(slide);
            sliderAdapter.g();
        }
        screen.sliderLayout.setPresetTransformer(SliderLayout.d.Accordion);
        screen.sliderLayout.setPresetIndicator(SliderLayout.c.Right_Bottom);
        screen.sliderLayout.setCustomAnimation(new i.h.a.a.i.a());
        screen.sliderLayout.setDuration(4000L);
        screen.sliderLayout.l = false;

        // The adapter receives the fragment's own list object rather than a copy.
        FetcherSecondTabDataAdapter adapter = fragment.fetcherAdapter;
        adapter.dataList = fragment.backSubDataList;
        adapter.b_3.b();
    }

    @Override
    public void b(r.d<ResponseData<ArrayList<BackSubDataModel>>> call, Throwable t) {

    }
}
