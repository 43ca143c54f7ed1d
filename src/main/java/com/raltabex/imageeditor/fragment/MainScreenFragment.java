/*
 * Shows a two-column staggered list, fed by a CombinationAdapter, and a horizontal strip, fed by a
 * FetcherSecondTabDataAdapter; both adapters come from the three-argument constructor.
 * onCreateView binds two fields through ButterKnife and finds the other views by id. It then wires
 * the lists and a scroll listener. It asks the server for background data only while
 * backSubDataList is empty, and hands the reply to a BackgroundsCallback built from this fragment.
 * The class implements the slider click and page change callbacks, and only
 * onPageScrollStateChanged does anything.
 */
package com.raltabex.imageeditor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.tricks.ViewPagerEx;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.adapter.FetcherSecondTabDataAdapter;
import com.raltabex.imageeditor.model.BackSubDataModel;
import com.raltabex.imageeditor.service.EchoService;
import com.raltabex.imageeditor.service.VideoMotionClient;

import app.adapter.handlers.CombinationAdapter;
import app.fragments.BackgroundsCallback;
import app.fragments.BottomScrollListener;

import java.util.ArrayList;

import me.didik.component.StickyNestedScrollView;

public class MainScreenFragment extends Fragment implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    public Context context;
    public TextView backgroundTextView;
    public StickyNestedScrollView scrollView;
    @BindView(R.id.slider)
    public SliderLayout sliderLayout;
    @BindView(R.id.rv_background)
    public RelativeLayout backgroundTextRelativeLayout;

    public RecyclerView userListView, topDataView;
    public CombinationAdapter sliderAdapter;


    ArrayList<BackSubDataModel> combinationModels = new ArrayList<>();
    /**
     * Read in onCreateView: while this list is empty, every new view starts another background
     * request.
     */
    public ArrayList<BackSubDataModel> backSubDataList = new ArrayList<>();
    ArrayList<Integer> sliderIntegerArrayList = new ArrayList<>();
    public FetcherSecondTabDataAdapter fetcherAdapter;


    public MainScreenFragment() {
    }

    /**
     * With the no-argument constructor all three fields stay null. The two lists then get no
     * adapter, and the heading check below fails.
     */
    public MainScreenFragment(Context context, CombinationAdapter sliderAdapter, FetcherSecondTabDataAdapter fetcherAdapter) {
        this.context = context;
        this.sliderAdapter = sliderAdapter;
        this.fetcherAdapter = fetcherAdapter;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fargment_main_screen, container, false);
        // Only sliderLayout and backgroundTextRelativeLayout are bound here. The four views below
        // are found by id, which returns null instead of throwing when an id is absent.
        ButterKnife.bind(this, view);

        userListView = view.findViewById(R.id.rv_user_list);
        topDataView = view.findViewById(R.id.rv_top_data);
        backgroundTextView = view.findViewById(R.id.tv_background);
        scrollView = view.findViewById(R.id.scroling_view);

        // Two vertical columns. A staggered grid lets items in the same row differ in height.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        userListView.setLayoutManager(layoutManager);
        userListView.setAdapter(sliderAdapter);
        userListView.setNestedScrollingEnabled(false);
        // Registered on the scroll view's ViewTreeObserver, so the listener fires when anything in
        // that view tree scrolls. It is given the fragment, not the view.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new BottomScrollListener(this));


        GridLayoutManager topLayoutManager = new GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false);
        topDataView.setLayoutManager(topLayoutManager);
        topDataView.setAdapter(fetcherAdapter);


        // A non-empty list skips the request, so data this instance already holds is not fetched
        // again when its view is rebuilt.
        if (backSubDataList.size() == 0) {
            EchoService client = VideoMotionClient.getMainCategoryName().create(EchoService.class);
            // enqueue returns at once, and BackgroundsCallback receives either the response or the
            // failure.
            client.getBackMainData(0, "1").enqueue(new BackgroundsCallback(this));
        }

        // The null check covers the no-argument constructor. With zero items, both heading views
        // keep the visibility set in the layout.
        if (sliderAdapter != null && sliderAdapter.getItemCount() > 0) {
            backgroundTextView.setVisibility(View.VISIBLE);
            backgroundTextRelativeLayout.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Scroll progress and page selection are ignored.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

        // Shows a short toast on every call, whatever the state value is.
        Toast.makeText(context, "gghjj7", Toast.LENGTH_SHORT).show();
    }

    // No slide of this fragment is clicked through to anything; the listener only has to be there.
    @Override
    public void onSliderClick(BaseSliderView slider) {
    }


}
