/*
 * Feeds a RecyclerView that mixes thumbnail cards with native ad cards, and each slot's type
 * depends only on its position. Ad slots inflate a native ad card into their container and fill it
 * from the one shared nativeAd. Content slots load a thumbnail with Glide. On tap, a content card
 * either opens the activity's login dialog or asks the activity to download the chosen images. The
 * static StringUtils.KEY_PASS_DATA flag decides whether items holds MainCategory or
 * TemplateSubCategory objects. The context must be a SeeAllDataActivity, because binding and
 * clicks both cast it.
 */
package com.raltabex.imageeditor.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raltabex.imageeditor.PicApplication;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.SeeAllDataActivity;
import com.raltabex.imageeditor.model.MainCategory;
import com.raltabex.imageeditor.model.TemplateSubCategory;
import com.raltabex.imageeditor.utils.StringUtils;

import app.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class SeeAllDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The same ad is shown in every ad slot. While it is null, ad slots still get a sized card,
     * but nothing is bound into it.
     */
    public NativeAd nativeAd;

    public CardView nativeAdView;
    public Context context;
    /**
     * Ad positions count toward getItemCount, but their entries are never read. Content positions
     * are cast to MainCategory or TemplateSubCategory.
     */
    public List<Object> items;

    public SeeAllDataAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Position 0 is content; every fifth position is a native ad.
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        if (position == 4) {
            return 1;
        }
        // For position 9, (9+1)%5 is 0, so the slot is an ad. Position 3 gives 4, so it is
        // content. Position 4 is caught above but would also match here.
        return (position + 1) % 5 == 0 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any non-zero type gets the ad layout, so only type 0 produces a ViewHolder, which keeps
        // the casts in onBindViewHolder in step with getItemViewType.
        if (viewType != 0) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.second_tab_ad_unifield, viewGroup, false);
            return new NativeAdViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_view, viewGroup, false);
            return new ViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != 0) {
            NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;
            // The container is made visible here only when an ad exists. With no ad, it keeps
            // whatever visibility the layout or an earlier bind of a recycled holder left.
            if (nativeAd != null) {
                nativeAdViewHolder.adContainer.setVisibility(View.VISIBLE);
            }
            // The context must be an Activity so the screen width can be read through its window
            // manager.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Card width is half the screen minus 16dp. For example, a 1080 px wide screen with
            // dpToPx returning 48 gives 540 - 48 = 492 px.
            int cardWidth = (displayMetrics.widthPixels / 2) - FileUtils.dpToPx(context, 16.0f);
            ViewGroup.LayoutParams layoutParams = nativeAdViewHolder.mainCard.getLayoutParams();
            // Height follows a 9:16 portrait ratio with integer division: 492 * 16 / 9 = 874 px.
            layoutParams.height = (cardWidth * 16) / 9;
            nativeAdViewHolder.mainCard.setLayoutParams(layoutParams);
            final NativeAd loadedAd = nativeAd;
            if (loadedAd != null) {
                // These lookups go through the adapter-wide nativeAdView field. That field holds
                // the view inflated by the most recently constructed NativeAdViewHolder.
                // It is first pointed back at the card in this holder's own container.
                nativeAdView = (CardView) nativeAdViewHolder.adContainer.getChildAt(0);
                // These ids belong to the facebook_native_ad card inflated in the
                // NativeAdViewHolder constructor. If one were absent, the setText calls below
                // would throw NullPointerException.
                TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
                TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);
                LinearLayout facebookAdsTxtLayout = nativeAdView.findViewById(R.id.facebook_ads_txt);
                LinearLayout adsLayout = nativeAdView.findViewById(R.id.ads);


                // Setting the Text
                nativeAdTitle.setText(loadedAd.getAdvertiserName());
                nativeAdSocialContext.setText(loadedAd.getAdSocialContext());
                nativeAdCallToAction.setVisibility(loadedAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(loadedAd.getAdCallToAction());
                sponsoredLabel.setText(loadedAd.getSponsoredTranslation());
                
                Log.d("Facebook: "," "+nativeAdTitle.getText().toString());
                // Create a list of clickable views
                List<View> clickableViews = new ArrayList<>();
                // Only the title and the call-to-action button are passed as clickable views.
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);


                //show test Ads : instead of facebook ads then all set gone view for facebook ads and set adsvisible
                if (String.valueOf(nativeAdTitle.getText()).equals("Test Ads")){
                    // Hides the ad container and the outer ad layout, and inside the card switches
                    // from the Facebook text block to adsLayout.
                    nativeAdViewHolder.adContainer.setVisibility(View.GONE);
                    nativeAdViewHolder.adLayout.setVisibility(View.GONE);
                    facebookAdsTxtLayout.setVisibility(View.GONE);
                    adsLayout.setVisibility(View.VISIBLE);
                }else {
                    // All three visibilities are set in each branch because a recycled holder may
                    // still carry the state of an earlier test-ad bind.
                    nativeAdViewHolder.adContainer.setVisibility(View.VISIBLE);
                    facebookAdsTxtLayout.setVisibility(View.VISIBLE);
                    adsLayout.setVisibility(View.GONE);
                }



                // Hands the card, its media view and the clickable list to the ad SDK for
                // interaction handling. This runs in the test-ad case as well.
                loadedAd.registerViewForInteraction(nativeAdView, nativeAdMedia, clickableViews);

            }
        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int cardWidth = (displayMetrics.widthPixels / 2) - FileUtils.dpToPx(context, 16.0f);
            ViewGroup.LayoutParams layoutParams = viewHolder.imageView.getLayoutParams();
            layoutParams.height = 960;
            viewHolder.imageView.setLayoutParams(layoutParams);
            // Content cards end up with the same half-width, 9:16 height formula as ad cards.
            layoutParams.height = (cardWidth * 16) / 9;
            viewHolder.imageView.setLayoutParams(layoutParams);
            // "2" means items holds MainCategory objects, and any other value means
            // TemplateSubCategory. If the flag and the list disagree, the cast throws
            // ClassCastException.
            if (StringUtils.KEY_PASS_DATA.equals("2")) {
                final MainCategory category = (MainCategory) items.get(position);
                // A value of 1 marks a login-only item. The badge is set in both cases because a
                // recycled row may show a previous item's state.
                if (category.getWith_login() == 1) {
                    viewHolder.loginLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.loginLayout.setVisibility(View.GONE);
                }
                RequestBuilder request = Glide.with(context)
                        .load(category.getThumbnail())
                        .placeholder(R.drawable.logo);
                request.thumbnail(0.5f);
                request.into(viewHolder.imageView);
                viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A guest who taps a login-only item gets the activity's login dialog,
                        // shown only if it exists and is not already open. Otherwise the item's
                        // image is downloaded along with its position.
                        if (PicApplication.appConfig.getUser() == null && category.getWith_login() == 1) {
                            Dialog dialog = ((SeeAllDataActivity) context).loginDialog;
                            if (dialog != null && !dialog.isShowing()) {
                                ((SeeAllDataActivity) context).loginDialog.show();
                            }
                        } else {
                            ((SeeAllDataActivity) context).downloadFrontImage(category.getImage(), category.getPosition());
                        }
                    }
                });
            } else {
                final TemplateSubCategory template = (TemplateSubCategory) items.get(position);
                if (template.getWith_login() == 1) {
                    viewHolder.loginLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.loginLayout.setVisibility(View.GONE);
                }
                RequestBuilder request = Glide.with(context)
                        .load(template.getThumbnail());
                request.thumbnail(0.5f);
                RequestBuilder placeholderRequest = (RequestBuilder) request.placeholder(
                        R.drawable.second_placeholder);
                placeholderRequest.thumbnail(0.8f);
                placeholderRequest.into(viewHolder.imageView);
                viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same login gate as above. A permitted tap passes the template's top and
                        // back images and its position to the activity.
                        if (PicApplication.appConfig.getUser() == null && template.getWith_login() == 1) {
                            Dialog dialog = ((SeeAllDataActivity) context).loginDialog;
                            if (dialog != null && !dialog.isShowing()) {
                                ((SeeAllDataActivity) context).loginDialog.show();
                            }
                        } else {
                            ((SeeAllDataActivity) context).downloadFrontAndBackImages(template.getTop_image(), template.getBack_image(), template.getPosition());
                        }
                    }
                });
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        public RoundedImageView imageView;
        @BindView(R.id.rl_login_layout)
        public RelativeLayout loginLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * As an inner class, its constructor can write the adapter's nativeAdView and use the
     * adapter's context.
     */
    public class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public NativeAdLayout adContainer;
        public CardView mainCard;
        public LinearLayout adLayout;

        public NativeAdViewHolder(View view) {
            super(view);
            adLayout = view.findViewById(R.id.ll_ad_layout);
            mainCard = view.findViewById(R.id.cv_main);
            adContainer = view.findViewById(R.id.native_ad_container);

            // A fresh native ad card is inflated for each holder without attaching it, then added
            // only if the container has no child yet. onBindViewHolder later reads that first
            // child.
            nativeAdView = (CardView) LayoutInflater.from(context).
                    inflate(R.layout.facebook_native_ad, adContainer, false);
            if (adContainer.getChildCount() == 0) {
                adContainer.addView(nativeAdView);
            }
        }


    }
}
