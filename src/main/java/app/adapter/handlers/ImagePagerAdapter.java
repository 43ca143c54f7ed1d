/*
 * Backs a ViewPager with a list of image paths. Each page inflates the item layout, starts a Glide
 * load of its path into the page's image view, and is added to the pager container; the page's
 * view is also the key object the pager tracks until destroyItem removes it.
 */
package app.adapter.handlers;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.raltabex.imageeditor.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

/**
 * Pager that shows one image path per page, loaded through Glide.
 */
public class ImagePagerAdapter extends PagerAdapter {

    public LayoutInflater inflater;
    public FragmentActivity activity;
    public ArrayList<String> images;

    public ImagePagerAdapter(FragmentActivity activity, ArrayList<String> images) {
        this.activity = activity;
        this.images = images;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned from instantiateItem is the inflated view itself, so identity is the
        // test. The cast requires the item layout's root to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public Object instantiateItem(ViewGroup collection, final int position) {

        View view = inflater.inflate(R.layout.item_image_viewpager, collection, false);
        ImageView imageViewPreview = view.findViewById(R.id.imageBackground);

        // This paints the whole pager container white each time a page is created, not just the
        // new page.
        collection.setBackgroundColor(Color.WHITE);
        RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(images.get(position));
        requestBuilder.thumbnail(0.5f);
        requestBuilder.into(imageViewPreview);

        collection.addView(view);

        // Each page gets a distinct transition name, for example kittenImage2 for position 2, so a
        // shared-element transition can target one page.
        imageViewPreview.setTransitionName("kittenImage" + position);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added; the same LinearLayout cast applies.
        container.removeView((LinearLayout) object);
    }
}
