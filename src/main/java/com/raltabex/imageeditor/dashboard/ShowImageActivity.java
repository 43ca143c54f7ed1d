/*
 * Shows a swipeable pager of images whose paths arrive in the launching Intent, opened at the item
 * that was tapped. onCreate inflates the layout, binds the view fields through ButterKnife,
 * unwraps the path list and position from the extras, gives the list to the pager adapter and then
 * selects that position; back just finishes.
 */
package com.raltabex.imageeditor.dashboard;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.islamkhsh.CardSliderViewPager;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.adapter.MyCreationViewPager;
import com.raltabex.imageeditor.utils.StringUtils;

import app.dashboard.handlers.AdBaseActivity;

import java.util.ArrayList;

import org.parceler.Parcels;

public class ShowImageActivity extends AdBaseActivity {

    public ArrayList<String> imageList = new ArrayList<>();
    public int clickPosition;

    @BindView(R.id.image_view_slider)
    public CardSliderViewPager imageViewPager;

    @BindView(R.id.banner_container)
    public LinearLayout facebookBannerAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);
        // Binding must come after setContentView, because the required-view lookups search the
        // inflated layout and fail when the ids are absent.
        ButterKnife.bind(this);
        applyStatusBarColor();

        imageList = Parcels.unwrap(getIntent().getParcelableExtra(StringUtils.CREATION_ARRAY_LIST));
        // With no position extra this is 0, so the pager opens on the first image.
        clickPosition = getIntent().getIntExtra(StringUtils.CREATION_CLICK_POSITION, 0);

        MyCreationViewPager viewPagerAdapter = new MyCreationViewPager(this, imageList);
        imageViewPager.setAdapter(viewPagerAdapter);
        // Selecting a page only works once the adapter supplies pages; with five paths and
        // position 3 the fourth image shows first.
        imageViewPager.setCurrentItem(clickPosition);

        loadBannerAd(facebookBannerAdView);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void applyStatusBarColor() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // API 23 and up use the theme-aware getColor; 21 and 22 use the older overload, and
            // below 21 the status bar is left as it is.
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorAlfaTheme, getTheme()));
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorAlfaTheme));
        }
    }
}
