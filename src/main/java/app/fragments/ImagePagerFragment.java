/*
 * Shows a swipeable pager over image paths passed in the fragment arguments, opening at a given
 * index. A page-change listener keeps currentPosition and currentImage matched to the selected
 * page.
 */
package app.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.raltabex.imageeditor.R;

import app.adapter.handlers.ImagePagerAdapter;

import java.util.ArrayList;

public class ImagePagerFragment extends Fragment {

    public ArrayList<String> imageList = new ArrayList<>();

    public ViewPager viewPager;

    public ImagePagerAdapter pagerAdapter;
    public String currentImage;
    public int currentPosition;
    public int orientation;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.view_pager, container, false);

        viewPager = rootView.findViewById(R.id.viewPager_imageList);

        // Arguments must be set before the view is created and must contain the "arraylist" string
        // list. A missing "imagePosition" reads as 0, because Bundle.getInt returns 0 for an
        // absent key.
        Bundle bundle = this.getArguments();
        imageList = bundle.getStringArrayList("arraylist");
        currentPosition = bundle.getInt("imagePosition");

        pagerAdapter = new ImagePagerAdapter(getActivity(),imageList);

        orientation = getResources().getConfiguration().orientation;

        viewPager.setAdapter(pagerAdapter);
        // The adapter is attached first so setCurrentItem has pages to move to, and the saved
        // position picks the first page shown.
        viewPager.setCurrentItem(currentPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                refreshPage();
            }

            @Override
            public void onPageSelected(int position) {
                // The listener is added after setCurrentItem, so the first page never triggers it.
                // currentImage therefore stays null until the user changes page.
                currentPosition = position;
                currentImage = imageList.get(position);

                Log.e("position", "" + position);

                refreshPage();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return rootView;
    }

    public void refreshPage(){

    }


}
