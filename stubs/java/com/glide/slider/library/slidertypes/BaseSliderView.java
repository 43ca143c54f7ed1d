// Stand-in for GlideSlider's com.glide.slider.library.slidertypes.BaseSliderView (the library is not served here).
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * One slide of a SliderLayout: an image url, an optional description, the Glide options to load it
 * with and a click listener. Subclasses build the slide's view in getView().
 */
public abstract class BaseSliderView {

    /** Tag of the view holding the description, so an animation can find it. */
    public static final String DESCRIPTION_TAG = "slider_description";

    /**
     * Told when a slide is clicked.
     */
    public interface OnSliderClickListener {

        void onSliderClick(BaseSliderView slider);
    }

    protected final Context context;
    protected String url;
    protected String description;
    protected RequestOptions requestOptions;
    protected boolean progressBarVisible;
    protected OnSliderClickListener onSliderClickListener;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public BaseSliderView image(String url) {
        this.url = url;
        return this;
    }

    public BaseSliderView description(String description) {
        this.description = description;
        return this;
    }

    public BaseSliderView setRequestOption(RequestOptions requestOptions) {
        this.requestOptions = requestOptions;
        return this;
    }

    public BaseSliderView setProgressBarVisible(boolean visible) {
        this.progressBarVisible = visible;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        this.onSliderClickListener = listener;
        return this;
    }

    /** Builds the view that shows this slide in the pager. */
    public abstract View getView();

    /**
     * Makes the slide clickable and loads the image into target with Glide; progress (may be null)
     * is shown until the load ends when the progress bar is wanted.
     */
    protected void bindEventAndShow(View slide, ImageView target, final View progress) {
        slide.setOnClickListener(v -> {
            if (onSliderClickListener != null) {
                onSliderClickListener.onSliderClick(BaseSliderView.this);
            }
        });
        if (progress != null) {
            progress.setVisibility(progressBarVisible ? View.VISIBLE : View.GONE);
        }
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        if (requestOptions != null) {
            request = request.apply(requestOptions);
        }
        request.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> t, boolean isFirstResource) {
                hide(progress);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> t,
                                           DataSource dataSource, boolean isFirstResource) {
                hide(progress);
                return false;
            }
        }).into(target);
    }

    private static void hide(View progress) {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }
}
