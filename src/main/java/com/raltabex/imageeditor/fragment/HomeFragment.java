/*
 * Builds the home screen from two RecyclerViews. The bottom one is a vertical list fed by the
 * MainAdapter given to the constructor. The top one is a horizontal strip fed by a DiscoverAdapter
 * that the fragment creates itself. onCreateView binds the views, wires both lists and then starts
 * an asynchronous Retrofit request for the template main categories. When a body arrives, the
 * callback gives the categories to the discover adapter, reveals the header and the discover
 * label, and installs touch listeners on the two tabs with the theme and gray colours.
 */
package com.raltabex.imageeditor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.adapter.DiscoverAdapter;
import com.raltabex.imageeditor.adapter.MainAdapter;
import com.raltabex.imageeditor.model.SubCategory;
import com.raltabex.imageeditor.model.TemplateSubCategory;
import com.raltabex.imageeditor.model.TempletMainCategory;
import com.raltabex.imageeditor.service.EchoService;
import com.raltabex.imageeditor.service.ResponseData;
import com.raltabex.imageeditor.service.VideoMotionClient;

import app.fragments.BackgroundTabTouchListener;
import app.fragments.TemplateTabTouchListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment {

    @BindView(R.id.lv_header)
    public LinearLayout headerLinearLayout;

    @BindView(R.id.lv_templates)
    public LinearLayout templatesTab;

    @BindView(R.id.lv_background)
    public LinearLayout backgroundTab;

    @BindView(R.id.tv_templates)
    public TextView templatesTextView;

    @BindView(R.id.tv_background)
    public TextView backgroundTextView;

    @BindView(R.id.iv_templat)
    public ImageView templateImage;

    @BindView(R.id.iv_back)
    public ImageView backImage;

    @BindView(R.id.rv_top_layout_data)
    public RecyclerView topRecyclerView;

    @BindView(R.id.rl_main_layout)
    public RecyclerView bottomRecyclerView;

    @BindView(R.id.tv_discover)
    public TextView discoverText;

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    public Context context;

    public boolean isDiscoverLoaded = false;
    public boolean isTemplateVisible = true;

    /**
     * The response replaces this list rather than filling it: the callback assigns the list object
     * that the server returned.
     */
    public ArrayList<TempletMainCategory> templateMainCategories = new ArrayList<>();
    public ArrayList<TemplateSubCategory> templateSubCategories = new ArrayList<>();
    public ArrayList<SubCategory> subCategories = new ArrayList<>();
    public DiscoverAdapter discoverAdapter;
    public MainAdapter mainAdapter;

    /**
     * With the no-argument constructor, context and mainAdapter both stay null, and onCreateView
     * passes them on as they are.
     */
    public HomeFragment(Context context, MainAdapter mainAdapter) {
        this.context = context;
        this.mainAdapter = mainAdapter;
    }

    public HomeFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding runs before anything else here, so every view field is set before the adapters
        // are attached and before the request can answer.
        ButterKnife.bind(this, view);
        GridLayoutManager layoutManager;
        // One span, vertical, not reversed, so the grid manager lays the bottom list out as a
        // plain vertical list.
        layoutManager = new GridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
        bottomRecyclerView.setLayoutManager(layoutManager);
        bottomRecyclerView.setAdapter(mainAdapter);
        // With nested scrolling off, the list scrolls together with an enclosing scrolling parent
        // instead of on its own.
        bottomRecyclerView.setNestedScrollingEnabled(false);
        // A new adapter is built for each new view. Categories reach it only through the callback
        // in loadMainCategories.
        discoverAdapter = new DiscoverAdapter(context, this);
        // One span laid out horizontally gives a single row that scrolls sideways.
        GridLayoutManager topLayoutManager = new GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false);
        topRecyclerView.setLayoutManager(topLayoutManager);
        topRecyclerView.setAdapter(discoverAdapter);
        // Called last, because the callback writes into discoverAdapter and into the bound views.
        loadMainCategories();
        return view;
    }



    /**
     * Clears the held list, then queues the request and returns at once. On Android, Retrofit
     * delivers onResponse on the main thread, so the callback can change views directly.
     */
    public void loadMainCategories(){

        // clear empties whichever list object the field holds now; after an earlier response, that
        // is the very list the response returned.
        templateMainCategories.clear();
        EchoService client = VideoMotionClient.getMainCategoryName().create(EchoService.class);
        Call<ResponseData<ArrayList<TempletMainCategory>>> call = client.getTempMainData(0, "1");
        call.enqueue(new Callback<ResponseData<ArrayList<TempletMainCategory>>>() {
            @Override
            public void onResponse(Call<ResponseData<ArrayList<TempletMainCategory>>> call, Response<ResponseData<ArrayList<TempletMainCategory>>> response) {
                // An error status, such as 401 for a session the server does not know, has no body;
                // it is left as a failure is.
                if (response.body() == null) {
                    return;
                }
                // The server's list becomes both this field's value and the discover adapter's
                // data.
                templateMainCategories = response.body().getData();
                discoverAdapter.setCategories(templateMainCategories);
                discoverText.setVisibility(View.VISIBLE);
                headerLinearLayout.setVisibility(View.VISIBLE);
                // The context field stays null in a fragment the system recreated through the
                // no-argument constructor, so the colours are read through its views' context.
                Context context = templatesTab.getContext();
                int selectedColor = ContextCompat.getColor(context, R.color.colorTheme);
                int normalColor = ContextCompat.getColor(context, R.color.colorGrayDark);
                // Both listeners get the same two colours in opposite order: the template listener
                // gets (selected, normal), the background listener gets (normal, selected).
                templatesTab.setOnTouchListener(new TemplateTabTouchListener(HomeFragment.this, selectedColor, normalColor));
                backgroundTab.setOnTouchListener(new BackgroundTabTouchListener(HomeFragment.this, normalColor, selectedColor));
            }

            @Override
            public void onFailure(Call<ResponseData<ArrayList<TempletMainCategory>>> call, Throwable t) {
            }
        });
    }

}
