/*
 * Drives the folder list of an image picker, mixing folder rows with native ad slots in one
 * RecyclerView. getItemViewType picks ad rows by position alone, and creation and binding branch
 * on that same type, so items must hold an AlbumFolder at every non-ad position. Tapping a folder
 * pushes its files into the hosting ImageSelectionActivity's image adapter and switches that
 * screen from tabs to the file grid. nativeAd is set from outside; until then ad slots get no
 * content.
 */
package com.raltabex.imageeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.ImageSelectionActivity;
import com.raltabex.imageeditor.model.AlbumFile;
import com.raltabex.imageeditor.model.AlbumFolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Holds Objects because ad positions share the list with folders; only entries at type-0
     * positions are cast to AlbumFolder.
     */
    public List<Object> items = new ArrayList<>();
    public NativeAd nativeAd;
    /**
     * Shared by all ad holders: each new AdViewHolder overwrites it with the card it inflated, and
     * binding an ad row repoints it to the card in that row's container.
     */
    public CardView adCardView;

    public FolderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always a folder; after that every fifth position is an ad, since (position
        // + 1) % 5 == 0 holds for 4, 9, 14 and so on.
        if (position==0)
        return 0;
        else if(position==4||(position + 1) % 5 == 0)
            return 1;

        else
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        switch (viewType) {
            case 0:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_folder, parent, false);
                return new MyViewHolder(itemView);
            // Any view type other than 0 falls through to the ad layout.
            default:
            case 1:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.combination_unified, parent, false);
                return new AdViewHolder(itemView);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                AlbumFolder folder = (AlbumFolder) items.get(position);
                MyViewHolder folderHolder = (MyViewHolder) viewHolder;
                folderHolder.name.setText(folder.getName());
                folderHolder.count.setText(String.valueOf(folder.getAlbumFiles().size()));

                // Uses the first file as the cover, so each folder must hold at least one file or
                // get(0) throws.
                Glide.with(context).load(folder.getAlbumFiles().get(0).getPath()).apply(RequestOptions.centerCropTransform()).thumbnail(0.8f).placeholder(2131231043).into(folderHolder.imageView);
                folderHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The cast requires this adapter's context to be an
                        // ImageSelectionActivity; any other context throws ClassCastException on
                        // tap.
                        ImageSelectionActivity activity = (ImageSelectionActivity) FolderAdapter.this.context;
                        String folderName = folder.getName();
                        ArrayList<AlbumFile> files = folder.getAlbumFiles();
                        UserImageListAdapter imageAdapter = activity.userImageAdapter;
                        // Hands the image adapter this folder's file list itself, then refreshes
                        // it, hides the pager and tabs, and shows the file grid with the folder
                        // name as a header.
                        imageAdapter.albumFiles = files;
                        imageAdapter.notifyDataSetChanged();
                        activity.recyclerView.setVisibility(View.VISIBLE);
                        activity.viewPager.setVisibility(View.GONE);
                        activity.tabLayout.setVisibility(View.GONE);
                        activity.folderName.setVisibility(View.VISIBLE);
                        activity.folderName.setText("" + folderName);
                    }
                });
                break;
            case 1:
                AdViewHolder adHolder = (AdViewHolder) viewHolder;

                // With no ad loaded the container keeps its current visibility and its card stays
                // unfilled.
                if (nativeAd != null) {
                    adHolder.adLayout.setVisibility(View.VISIBLE);
                }
                if (nativeAd != null) {
                    // These views come from adCardView, pointed first at the card in adHolder's own
                    // container rather than the one the most recently created AdViewHolder inflated.
                    adCardView = (CardView) adHolder.adLayout.getChildAt(0);
                    TextView nativeAdTitle = (TextView) adCardView.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = (MediaView) adCardView.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = (TextView) adCardView.findViewById(R.id.native_ad_social_context);
                    TextView sponsoredLabel = (TextView) adCardView.findViewById(R.id.native_ad_sponsored_label);
                    Button nativeAdCallToAction = (Button) adCardView.findViewById(R.id.native_ad_call_to_action);

                    // Setting the Text
                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    // INVISIBLE rather than GONE keeps the button's space in the card when the ad
                    // has no call to action.
                    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                    // You can use the following to specify the clickable areas.
                    ArrayList<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // Only the title and the call-to-action button are passed as clickable; the
                    // media view is given separately for the ad to fill.
                    nativeAd.registerViewForInteraction(adCardView, nativeAdMedia, clickableViews);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {

        public NativeAdLayout adLayout;

        public AdViewHolder(View view) {
            super(view);
            adLayout = view.findViewById(R.id.native_ad_container);

            // Inflates a fresh card for every holder but adds it only while the container is
            // empty, so a container that already has a child keeps it while adCardView points at
            // the new, unattached card.
            FolderAdapter.this.adCardView = (CardView) LayoutInflater.from(context).inflate(R.layout.facebook_native_image_piker, adLayout, false);
            if (adLayout.getChildCount() == 0) {
                adLayout.addView(FolderAdapter.this.adCardView);
            }

        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        public ImageView imageView;
        @BindView(R.id.tv_count)
        public TextView count;
        @BindView(R.id.tv_name)
        public TextView name;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
