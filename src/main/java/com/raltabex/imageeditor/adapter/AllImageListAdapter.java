/*
 * Backs a RecyclerView of image paths with native ad slots mixed in. getItemViewType marks ad
 * positions, onCreateViewHolder picks a layout by that type, and onBindViewHolder either fills the
 * ad card from nativeAd or loads the path with Glide and wires a click. Ad positions also index
 * imagePaths, because getItemCount is its size. Clicks cast context to ImageSelectionActivity,
 * whose isClickAllowed and markClickHandled gate taps before a selection is passed on.
 */
package com.raltabex.imageeditor.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.ImageSelectionActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class AllImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public Context context;
    /**
     * Entries are turned into paths with toString. Positions that are ad slots still take up an
     * entry here.
     */
    public List<Object> imagePaths;
    /**
     * While this is null, ad rows keep their inflated layout with nothing bound into it.
     */
    public NativeAd nativeAd;
    public CardView adCardView;

    @Override
    public int getItemCount() {
        return this.imagePaths.size();
    }

    // Type 1 is a native ad slot (position 6 and every seventh after it), type 0 an image.
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        if (position == 6) {
            return 1;
        }
        // For position 13, (13+1)%7 is 0, so it is an ad slot. For position 12, 13%7 is 6, so it
        // stays an image.
        if ((position + 1) % 7 == 0) {
            return 1;
        }
        return 0;
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public NativeAdLayout adLayout;

        public AdViewHolder(View itemView) {
            super(itemView);
            this.adLayout = itemView.findViewById(R.id.native_ad_container);
            // Every new ad holder replaces the shared adCardView, so binding always fills
            // it only after pointing it back at the card of the holder being bound.
            adCardView = (CardView) LayoutInflater.from(context).inflate(R.layout.facebook_native_image_piker, this.adLayout, false);
            // The card is added only to an empty container, so onBindViewHolder's getChildAt(0)
            // finds it.
            if (this.adLayout.getChildCount() == 0) {
                this.adLayout.addView(adCardView);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any nonzero view type gets the ad layout.
        if (viewType != 0) {
            return new AdViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.combination_unified, viewGroup, false));
        }
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_image_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) != 0) {
            AdViewHolder adHolder = (AdViewHolder) holder;
            if (nativeAd != null) {
                adHolder.adLayout.setVisibility(View.VISIBLE);
            }

            if (nativeAd != null) {
                // Points the shared field back at this holder's own card before filling it,
                // because a later-created holder may have replaced it.
                adCardView = (CardView) adHolder.adLayout.getChildAt(0);
                TextView nativeAdTitle = adCardView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adCardView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adCardView.findViewById(R.id.native_ad_social_context);
                TextView sponsoredLabel = adCardView.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = adCardView.findViewById(R.id.native_ad_call_to_action);

                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                // Only the title and the call-to-action button are registered as click targets for
                // the ad.
                nativeAd.registerViewForInteraction(adCardView, nativeAdMedia, clickableViews);
            }
        } else {
            // Ad positions never reach this branch, so the entry read here is an image path.
            final String path = this.imagePaths.get(position).toString();
            final MyViewHolder myViewHolder = (MyViewHolder) holder;
            RequestBuilder<Drawable> request = Glide.with(this.context).load(path).apply(RequestOptions.centerCropTransform());
            request.thumbnail(0.8f);
            request.placeholder(R.drawable.gallery_placeholder).into(myViewHolder.imageView);
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If the activity refuses the click, nothing happens. Otherwise the tap is
                    // marked handled before the selection runs.
                    if (((ImageSelectionActivity) AllImageListAdapter.this.context).isClickAllowed()) {
                        ((ImageSelectionActivity) AllImageListAdapter.this.context).markClickHandled();
                        // The list is read again at click time with the position captured at bind
                        // time.
                        String selectedPath = AllImageListAdapter.this.imagePaths.get(position).toString();
                        // A path without a dot is taken whole, so it gets the toast below.
                        String extension = selectedPath.substring(Math.max(0, selectedPath.lastIndexOf(".")));
                        // Lowercasing lets upper-case extensions pass: for "b.Photo.JPEG" the
                        // extension is ".JPEG", which becomes ".jpeg" and is accepted. A name
                        // ending in ".gif" gets the toast instead.
                        if (extension.toLowerCase().equals(".png") || extension.toLowerCase().equals(".jpg") || extension.toLowerCase().equals(".jpeg")) {
                            ((ImageSelectionActivity) AllImageListAdapter.this.context).onImageSelected(AllImageListAdapter.this.imagePaths.get(position).toString());
                        } else {
                            Toast.makeText(AllImageListAdapter.this.context, "Please Select .PNG && .JPG Image", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_video_image)
        public RoundedImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The list starts empty, so the adapter shows no rows until imagePaths is filled.
     */
    public AllImageListAdapter(Context context) {
        this.imagePaths = new ArrayList();
        this.context = context;
    }
}
