/*
 * Looks up the required views of the image editor layout, stores each one in a field of
 * ImageEditActivity, and attaches debounced click handlers that switch panels and run the edit
 * steps. The handlers read and write the activity's shared state directly. That state covers panel
 * flags such as enhanceActive or templateActive, the working bitmaps, the background history list,
 * and static fields of StringUtils that carry committed choices from one handler to another.
 * Tapping a tool opens its panel and sets its flag, the close button undoes what the set flags
 * mark, and the confirm button keeps the result. unbind() must run exactly once after the views
 * are done with: it nulls the view fields and detaches each listener.
 */
package com.raltabex.imageeditor.dashboard;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jaygoo.widget.RangeSeekBar;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.adapter.ColorAdapter;
import com.raltabex.imageeditor.adapter.EffectAdapter;
import com.raltabex.imageeditor.adapter.UserImageListAdapter;
import com.raltabex.imageeditor.custom.HorizontalProgressWheelView;
import com.raltabex.imageeditor.service.EchoService;
import com.raltabex.imageeditor.utils.StringUtils;

import internal.common.shared.helper.Helpers;
import app.album.AlbumLoader;
import app.dashboard.handlers.AdBaseActivity;
import app.dashboard.handlers.AlbumTabListener;
import app.dashboard.handlers.BackgroundImageTarget;
import app.dashboard.handlers.BitmapLoadTarget;
import app.dashboard.handlers.EditLoadListener;
import app.dashboard.handlers.ImageEditDismissListener;
import app.dashboard.handlers.ImageLoadListener;
import app.dashboard.handlers.StatuesCategoryCallback;
import app.dashboard.handlers.TextOverlayClickListener;
import app.gallery.pager.UserImagePagerAdapter;
import app.editor.core.canvas.EditorCanvasView;
import internal.editor.app.tools.ImageFileUtils;
import app.util.FileUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Implements ButterKnife's Unbinder. The constructor does all of the binding at once, and unbind()
 * is the single teardown step. The first unbind() clears the activity reference, so a second call
 * throws.
 */
public class ImageEditActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind(). unbind() treats a null value here as proof that it
     * has already run.
     */
    public ImageEditActivity activity;
    /**
     * Each View field from here down keeps one clickable view so that unbind() can remove its
     * listener. Views bound only for display are stored on the activity instead. Some clickable
     * views are also cast into locals, which are discarded once the constructor returns.
     */
    public View plusIconView;
    public View closeEffctView;
    public View rightEffctView;
    public View bgImageView;
    public View backGroundTextView;
    public View unsplashTextView;
    public View galleryTextView;
    public View adjustBrightLayoutView;
    public View cvRemoveBGImageView;
    public View tvAllView;
    public View tvBgView;
    public View tvPersonView;
    public View backView;
    public View normalBlendView;
    public View overlayBlendView;
    public View overBlendView;
    public View addBlendView;
    public View multiplyBlendView;
    public View lightenBlendView;
    public View clearBlendView;
    public View darkenBlendView;
    public View saturationLayoutView;
    public View contrastLayoutView;
    public View effectRemoveView;
    public View closeBackgroundView;
    public View rightBackgroundView;
    public View emojiView;
    public View textIconView;
    public View userImageView;
    public View cutoutView;
    public View statuesView;
    public View unduView;
    public View reduView;
    public View saveImageView;
    public View toneView;
    public View enhanceBrightView;
    public View edgeView;
    public View autoView;

    /**
     * Runs every lookup eagerly. findRequiredView and findRequiredViewAsType throw if an id is
     * missing from source or the view has a different type, and the quoted text names the field in
     * that error. A handler may use fields that are bound further down, such as emojiLayout in the
     * plus handler, because no click can arrive before the constructor returns.
     */
    public ImageEditActivity_ViewBinding(ImageEditActivity target, View source) {
        this.activity = target;
        // Display-only views go straight into activity fields. They need no entry in this binding,
        // and unbind() nulls them one by one on the activity.
        target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.ll_default_layout, "field 'defaultLayout'", LinearLayout.class);
        target.editinfLayout = Utils.findRequiredViewAsType(source, R.id.ll_editing_layout, "field 'editinfLayout'", LinearLayout.class);
        target.iconRecy = Utils.findRequiredViewAsType(source, R.id.rv_icon_recy, "field 'iconRecy'", RecyclerView.class);
        target.effctsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_effcts_recy, "field 'effctsRecyclerView'", RecyclerView.class);
        target.recyEffectLayout = Utils.findRequiredViewAsType(source, R.id.effect_layout_recy, "field 'recyEffectLayout'", LinearLayout.class);
        target.firstLayer = Utils.findRequiredViewAsType(source, R.id.ll_first_layer, "field 'firstLayer'", LinearLayout.class);
        target.oneLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout_one, "field 'oneLayout'", LinearLayout.class);
        target.effctLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout_effct, "field 'effctLayout'", RelativeLayout.class);
        target.secondLayer = Utils.findRequiredViewAsType(source, R.id.ll_second_layer, "field 'secondLayer'", LinearLayout.class);
        // The plus icon is looked up once and then cast for the plusIcon field. The uncast View is
        // kept in this binding so unbind() can detach its listener.
        View plusIconView = Utils.findRequiredView(source, R.id.iv_plus, "field 'plusIcon' and method 'onClickPluseIocn'");
        target.plusIcon = Utils.castView(plusIconView, R.id.iv_plus, "field 'plusIcon'", ImageView.class);
        this.plusIconView = plusIconView;
        // Acts as a back step in priority order. An open sticker grid closes first, then an open
        // pager panel. Only when neither is showing does the tap toggle between the first and
        // second tool rows. The first two cases fall through and show topBarLayout again; the
        // toggle case returns before that line.
        plusIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (target.emojiLayout.getVisibility() == View.VISIBLE) {
                    target.iconRecy.setVisibility(View.VISIBLE);
                    target.emojiLayout.setVisibility(View.GONE);
                } else if (target.pagerLayout.getVisibility() == View.VISIBLE) {
                    target.iconEmojiLayout.setVisibility(View.VISIBLE);
                    target.pagerLayout.setVisibility(View.GONE);
                } else {
                    Drawable icon;
                    // secondLayerShown picks the direction. When it is set, the second row slides
                    // out, the first row comes back and the icon returns to the plus drawable.
                    // Otherwise the background mode tab is selected, the second row slides in and
                    // the icon becomes the cancel drawable.
                    if (target.secondLayerShown) {
                        Animation animation = AnimationUtils.loadAnimation(target, R.anim.slide_left);
                        target.secondLayer.setVisibility(View.GONE);
                        target.secondLayer.startAnimation(animation);
                        target.firstLayer.setVisibility(View.VISIBLE);
                        icon = target.getResources().getDrawable(R.drawable.plus_vedtor);
                        target.plusIcon.setImageDrawable(icon);
                    } else {
                        target.selectModeTab(target.tvBg, false);
                        Animation animation = AnimationUtils.loadAnimation(target, R.anim.slide_right);
                        target.secondLayer.setVisibility(View.VISIBLE);
                        target.secondLayer.startAnimation(animation);
                        target.firstLayer.setVisibility(View.GONE);
                        icon = target.getResources().getDrawable(R.drawable.ic_cancel);
                        target.plusIcon.setImageDrawable(icon);
                    }
                    // Flipped after both branches so the next tap takes the other one. For
                    // example, false shows the second row and sets the flag to true, and the next
                    // tap then hides that row again.
                    target.secondLayerShown = !target.secondLayerShown;
                    return;
                }
                target.topBarLayout.setVisibility(View.VISIBLE);
            }
        });
        View closeEffctView = Utils.findRequiredView(source, R.id.ic_close_effct, "field 'closeEffct' and method 'onClickEffctClose'");
        // The cast only checks the type, and its result is discarded. The binding keeps the View
        // itself for unbind().
        ImageView closeEffct = Utils.castView(closeEffctView, R.id.ic_close_effct, "field 'closeEffct'", ImageView.class);
        this.closeEffctView = closeEffctView;
        // Cancels whatever tool is open. It hides every tool panel and brings back the main rows.
        // Then, for each tool whose active flag is set, it undoes that tool's work and clears the
        // flag. The flags are independent of each other, so more than one restore can run on a
        // single tap.
        closeEffctView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.topBarLayout.setVisibility(View.VISIBLE);
                target.oneLayout.setVisibility(View.VISIBLE);
                target.effctLayout.setVisibility(View.GONE);
                target.iconRecy.setVisibility(View.VISIBLE);
                target.recyEffectLayout.setVisibility(View.GONE);
                target.seekLayout.setVisibility(View.GONE);
                target.iconEmojiLayout.setVisibility(View.VISIBLE);
                target.templetLayout.setVisibility(View.GONE);
                target.filterLayout.setVisibility(View.GONE);
                target.enhanceLayout.setVisibility(View.GONE);
                target.adjustLayout.setVisibility(View.GONE);
                target.blendLayout.setVisibility(View.GONE);
                // Enhance and adjust restore their original bitmaps without a null check. The
                // blend restore below skips the preview update when originalBitmap is null.
                if (target.enhanceActive) {
                    // resetEnhanceOptions runs before the flags are cleared and before the preview
                    // goes back to enhanceSourceBitmap. The tone, bright and edge handlers in this
                    // file write enhancedBitmap and their own source fields, but not
                    // enhanceSourceBitmap.
                    target.resetEnhanceOptions();
                    target.enhanceActive = false;
                    ImageEditActivity imageEditActivity = target;
                    Boolean off = Boolean.FALSE;
                    imageEditActivity.brightEnhanceSelected = off;
                    imageEditActivity.edgeEnhanceSelected = off;
                    imageEditActivity.toneEnhanceSelected = off;
                    imageEditActivity.brightEnhanceSelected = off;
                    imageEditActivity.imagePreview.setSameBitmap(imageEditActivity.enhanceSourceBitmap);
                }
                if (target.adjustActive) {
                    target.resetAdjustOptions();
                    target.adjustActive = false;
                    ImageEditActivity imageEditActivity = target;
                    Boolean off = Boolean.FALSE;
                    imageEditActivity.brightnessAdjustSelected = off;
                    imageEditActivity.contrastAdjustSelected = off;
                    imageEditActivity.saturationAdjustSelected = off;
                    // adjustSourceBitmap is not written by the saturation and contrast handlers
                    // here, which only move adjustedBitmap and their own source fields. Restoring
                    // it therefore drops every adjust step taken since it was last set.
                    imageEditActivity.imagePreview.setSameBitmap(imageEditActivity.adjustSourceBitmap);
                }
                if (target.blendActive) {
                    target.blendActive = false;
                    target.resetBlendOptions();
                    Bitmap bitmap = target.originalBitmap;
                    if (bitmap != null) {
                        target.imagePreview.setSameBitmap(bitmap);
                    }
                }
                // An applied effect overlay is removed by clearing the drawable. The template,
                // filter and seek bar handling sits in the else branch, so it runs only when no
                // effect was active. One tap therefore undoes either an effect or those, not both.
                if (target.effectActive) {
                    target.effectActive = false;
                    target.effetcImage.setImageDrawable(null);
                } else {
                    // Cancelling a template chooses one of three restores. A template stored
                    // earlier is redrawn from the StringUtils copies that the confirm handler
                    // saved. A template already confirmed only has its three-layer views shown
                    // again. Otherwise the single background view returns, and its last saved
                    // background is loaded.
                    if (target.templateActive) {
                        target.templateActive = false;
                        if (target.hasStoredTemplate) {
                            target.mainThreeLayout.setVisibility(View.VISIBLE);
                            target.effetcImage.setVisibility(View.VISIBLE);
                            target.bgImage.setVisibility(View.GONE);
                            target.bgThreeLayerSecondImage.setVisibility(View.VISIBLE);
                            target.topThreeLayer.setVisibility(View.VISIBLE);
                            target.imagePosition = "position";
                            ImageEditActivity imageEditActivity = target;
                            // Reads StringUtils.TOP_IMAGE and BACK_IMAGE. The confirm handler
                            // copies these from topImagePath and backImagePath in the same step
                            // that sets hasStoredTemplate, so this branch gets the last confirmed
                            // pair.
                            imageEditActivity.loadFrontBackImage(StringUtils.TOP_IMAGE, StringUtils.BACK_IMAGE, true);
                        } else if (target.templateConfirmed) {
                            target.mainThreeLayout.setVisibility(View.VISIBLE);
                            target.effetcImage.setVisibility(View.VISIBLE);
                            target.bgImage.setVisibility(View.GONE);
                            target.topThreeLayer.setVisibility(View.VISIBLE);
                            target.bgThreeLayerSecondImage.setVisibility(View.VISIBLE);
                            target.topThreeLayer.setVisibility(View.VISIBLE);
                        } else {
                            target.mainThreeLayout.setVisibility(View.GONE);
                            target.userImageLayout.setVisibility(View.VISIBLE);
                            target.effetcImage.setVisibility(View.VISIBLE);
                            target.bgImage.setVisibility(View.VISIBLE);
                            target.topThreeLayer.setVisibility(View.GONE);
                            target.bgThreeLayerSecondImage.setVisibility(View.GONE);
                            // Reloads the background URL that the background confirm handler saves
                            // under BG_IMAGE_BITMAP. With no saved value, nothing is loaded and no
                            // loading dialog appears. Any exception from the preference read or
                            // the request is dropped, and the views keep the state set just above.
                            try {
                                String storedUrl = target.prefs.preferences.getString(StringUtils.BG_IMAGE_BITMAP, null);
                                if (storedUrl != null) {
                                    target.showLoadingDialog();
                                    // Glide loads asynchronously. EditLoadListener and
                                    // BackgroundImageTarget receive the outcome, so this handler
                                    // returns before the bitmap arrives.
                                    RequestBuilder request = Glide.with(target.getApplicationContext()).asBitmap().load(storedUrl);
                                    request.listener(new EditLoadListener(target));
                                    request.into(new BackgroundImageTarget(target));
                                }
                            } catch (Exception unused) {
                            }
                        }
                    }
                    // Skipped when activeView is null, for example before anything has been
                    // placed on the canvas. In that case filterActive also stays set.
                    if (target.filterActive && target.activeView != null) {
                        target.filterActive = false;
                        // A 4x5 Android color matrix with 1 on the red, green, blue and alpha
                        // scale terms and zero offsets, so each pixel passes through unchanged.
                        // Setting it removes a filter preview from the active canvas view.
                        float[] identityMatrix = {1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
                        target.activeView.getAlphaPaint().setColorFilter(new ColorMatrixColorFilter(identityMatrix));
                        // invalidate() makes the view redraw with the new paint filter, because
                        // changing the paint alone does not repaint the view.
                        target.activeView.invalidate();
                    }
                    // Reached only in the branch where no effect was active, so after an effect is
                    // cancelled the seek bar area keeps its current visibility.
                    target.seekbarLayout.setVisibility(View.GONE);
                }
            }
        });
        View rightEffctView = Utils.findRequiredView(source, R.id.ic_right_effcts, "field 'rightEffct' and method 'onClickEffctRight'");
        ImageView rightEffct = Utils.castView(rightEffctView, R.id.ic_right_effcts, "field 'rightEffct'", ImageView.class);
        this.rightEffctView = rightEffctView;
        // Commits the open tool. It hides the same panels as the close handler but keeps the
        // current preview instead of restoring source bitmaps. filterActive is cleared on every
        // tap, and no color filter is touched, so a filter preview stays on the active view.
        rightEffctView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.filterActive = false;
                target.topBarLayout.setVisibility(View.VISIBLE);
                target.oneLayout.setVisibility(View.VISIBLE);
                target.effctLayout.setVisibility(View.GONE);
                target.iconRecy.setVisibility(View.VISIBLE);
                target.recyEffectLayout.setVisibility(View.GONE);
                target.seekLayout.setVisibility(View.GONE);
                target.iconEmojiLayout.setVisibility(View.VISIBLE);
                target.templetLayout.setVisibility(View.GONE);
                target.filterLayout.setVisibility(View.GONE);
                target.enhanceLayout.setVisibility(View.GONE);
                target.adjustLayout.setVisibility(View.GONE);
                target.blendLayout.setVisibility(View.GONE);
                // Only the flags are cleared here. enhancedBitmap and the preview keep the
                // enhanced result.
                if (target.enhanceActive) {
                    target.resetEnhanceOptions();
                    target.enhanceActive = false;
                    ImageEditActivity imageEditActivity = target;
                    Boolean off = Boolean.FALSE;
                    imageEditActivity.brightEnhanceSelected = off;
                    imageEditActivity.edgeEnhanceSelected = off;
                    imageEditActivity.toneEnhanceSelected = off;
                    imageEditActivity.brightEnhanceSelected = off;
                }
                if (target.adjustActive) {
                    target.resetAdjustOptions();
                    target.adjustActive = false;
                    ImageEditActivity imageEditActivity = target;
                    Boolean off = Boolean.FALSE;
                    imageEditActivity.brightnessAdjustSelected = off;
                    imageEditActivity.contrastAdjustSelected = off;
                    imageEditActivity.saturationAdjustSelected = off;
                }
                // Blend state is reset, but the blended preview stays on screen because
                // originalBitmap is not reapplied.
                if (target.blendActive) {
                    target.blendActive = false;
                    target.resetBlendOptions();
                }
                if (target.effectActive) {
                    target.effectActive = false;
                    // The confirmed effect index has its own key, not the BG_IMAGE_BITMAP key that
                    // the background confirm handler writes. It is also appended to effectHistory.
                    target.prefs.preferences.edit().putInt(StringUtils.EFFECT_INDEX, target.selectedEffectIndex).apply();
                    // effectHistory grows by one entry for each confirmed effect, and it does so
                    // even when the same index is confirmed twice in a row.
                    target.effectHistory.add(Integer.valueOf(target.selectedEffectIndex));
                }
                // Confirming a template sets templateConfirmed and hasStoredTemplate, and copies
                // the position and both image paths into StringUtils. The close handler reads
                // these copies later to redraw this template.
                if (target.templateActive) {
                    target.templateActive = false;
                    target.templateConfirmed = true;
                    target.topThreeLayer.setVisibility(View.VISIBLE);
                    target.effetcImage.setVisibility(View.VISIBLE);
                    target.topThreeLayer.setVisibility(View.VISIBLE);
                    // When clearUserImages is set, userImageLayout is emptied once and the flag is
                    // reset. User images placed before the template are dropped only on this
                    // confirm, not on later ones.
                    if (target.clearUserImages) {
                        target.userImageLayout.removeAllViews();
                        target.clearUserImages = false;
                    }
                    target.userImageLayout.setVisibility(View.VISIBLE);
                    // The effect overlay bitmap is cleared even though effetcImage is set visible
                    // a few lines above.
                    target.effetcImage.setImageBitmap(null);
                    StringUtils.IMAGE_POSITION = target.imagePosition;
                    StringUtils.TOP_IMAGE = target.topImagePath;
                    StringUtils.BACK_IMAGE = target.backImagePath;
                    target.hasStoredTemplate = true;
                }
                target.seekbarLayout.setVisibility(View.GONE);
                // Set on every confirm tap, whichever tool was active and even when none was.
                StringUtils.isBackGroundImage = true;
            }
        });
        // Plain bindings: rangeSeekBar, seekLayout, seekProgress and the sticker views are stored
        // on the activity and need no listener cleanup.
        target.rangeSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_single1, "field 'rangeSeekBar'", RangeSeekBar.class);
        target.seekLayout = Utils.findRequiredViewAsType(source, R.id.seek_layout, "field 'seekLayout'", LinearLayout.class);
        target.seekProgress = Utils.findRequiredViewAsType(source, R.id.seek_progress, "field 'seekProgress'", TextView.class);
        target.stickerRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_emoji_layout, "field 'stickerRecycleView'", RecyclerView.class);
        target.emojiLayout = Utils.findRequiredViewAsType(source, R.id.emoji_layout, "field 'emojiLayout'", RelativeLayout.class);
        // bottomNavigation, and bgImageRecy below, are looked up only so that the layout is
        // required to contain them. The locals are not stored anywhere.
        LinearLayout bottomNavigation = Utils.findRequiredViewAsType(source, R.id.buttom_navigaton, "field 'bottomNavigation'", LinearLayout.class);
        target.pagerLayout = Utils.findRequiredViewAsType(source, R.id.ll_pager_layout, "field 'pagerLayout'", LinearLayout.class);
        target.iconEmojiLayout = Utils.findRequiredViewAsType(source, R.id.rl_icon_emoji_layout, "field 'iconEmojiLayout'", RelativeLayout.class);
        RecyclerView bgImageRecy = Utils.findRequiredViewAsType(source, R.id.rv_bg_image, "field 'bgImageRecy'", RecyclerView.class);
        View bgImageView = Utils.findRequiredView(source, R.id.edit_image_view, "field 'bgImage' and method 'onClickBGImage'");
        target.bgImage = Utils.castView(bgImageView, R.id.edit_image_view, "field 'bgImage'", ImageView.class);
        this.bgImageView = bgImageView;
        // Tapping the background image calls clearSelection and does nothing else.
        bgImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearSelection();
            }
        });
        target.bgImagePager = Utils.findRequiredViewAsType(source, R.id.vp_bg_image, "field 'bgImagePager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        View backGroundTextView = Utils.findRequiredView(source, R.id.tv_background, "field 'backGroundText' and method 'onClickBgText'");
        target.backGroundText = Utils.castView(backGroundTextView, R.id.tv_background, "field 'backGroundText'", TextView.class);
        this.backGroundTextView = backGroundTextView;
        // Switches the source strip to the background pager. The visibility check stops repeated
        // taps from reloading the categories while that pager is already showing.
        backGroundTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (target.bgImagePager.getVisibility() != View.VISIBLE) {
                    target.selectSourceTab(target.backGroundText);
                    target.bgImagePager.setVisibility(View.VISIBLE);
                    target.statuesPager.setVisibility(View.GONE);
                    target.viewPager.setVisibility(View.GONE);
                    target.loadBgImageCategory();
                }
            }
        });
        View unsplashTextView = Utils.findRequiredView(source, R.id.tv_unsplash, "field 'unsplashText' and method 'onClickUnsplash'");
        target.unsplashText = Utils.castView(unsplashTextView, R.id.tv_unsplash, "field 'unsplashText'", TextView.class);
        this.unsplashTextView = unsplashTextView;
        // Only moves the source tab highlight. No pager, tab list or loader is changed by this
        // tap.
        unsplashTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectSourceTab(target.unsplashText);
            }
        });
        View galleryTextView = Utils.findRequiredView(source, R.id.tv_gallery, "field 'galleryText' and method 'setOnClick'");
        target.galleryText = Utils.castView(galleryTextView, R.id.tv_gallery, "field 'galleryText'", TextView.class);
        this.galleryTextView = galleryTextView;
        // Builds the album browser each time the gallery pager is opened while isActionAllowed()
        // permits it. The shared tab strip is emptied and gets one tab per album found by
        // AlbumLoader. The pager and tab strip are then linked both ways: swipes move the tab
        // through TabLayoutOnPageChangeListener, and tab taps go to AlbumTabListener.
        galleryTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (target.isActionAllowed() && target.viewPager.getVisibility() != View.VISIBLE) {
                    target.selectSourceTab(target.galleryText);
                    target.bgImagePager.setVisibility(View.GONE);
                    target.statuesPager.setVisibility(View.GONE);
                    target.viewPager.setVisibility(View.VISIBLE);
                    UserImageListAdapter userImageListAdapter = new UserImageListAdapter(target);
                    TabLayout tabLayout = target.tabLayout;
                    if (tabLayout != null) {
                        tabLayout.removeAllTabs();
                        // The strip is shared with the background and status panels: their tab
                        // listeners would answer the album tabs added below.
                        tabLayout.clearOnTabSelectedListeners();
                    }
                    target.albums = new AlbumLoader().loadAlbums(target);
                    // Scrollable tabs, so long album lists scroll instead
                    // of squeezing the tabs.
                    target.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    // Tabs follow the order of albums, so tab i stands for albums.get(i). For
                    // example, three albums give three tabs at positions 0, 1 and 2. Each album
                    // name is also written to the log.
                    for (int i = 0; i < target.albums.size(); i++) {
                        Log.e("NAME+++", target.albums.get(i).getName());
                        TabLayout.Tab tab = tabLayout.newTab();
                        tab.setText(target.albums.get(i).getName());
                        tabLayout.addTab(tab);
                    }
                    target.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                    // The adapter starts with the first album's files, and albumFileList is set to
                    // the same list. An empty album list makes get(0) throw
                    // IndexOutOfBoundsException before the pager receives an adapter.
                    userImageListAdapter.setAlbumFiles(target.albumFileList = target.albums.get(0).getAlbumFiles());
                    // The pager adapter receives the tab count, which is the number of albums
                    // added in the loop above, along with the list adapter that AlbumTabListener
                    // also updates.
                    UserImagePagerAdapter userImagePagerAdapter = new UserImagePagerAdapter(target, target.getSupportFragmentManager(), target.tabLayout.getTabCount(), userImageListAdapter);
                    target.viewPager.setAdapter(userImagePagerAdapter);
                    target.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(target.tabLayout));
                    AlbumTabListener albumTabListener = new AlbumTabListener(target, userImageListAdapter);
                    tabLayout.addOnTabSelectedListener(albumTabListener);
                }
            }
        });
        // effectLayout is required in the layout but kept only as a local. The lines after it
        // store the template, filter and seek bar views on the activity.
        LinearLayout effectLayout = Utils.findRequiredViewAsType(source, R.id.ll_effect_layout, "field 'effectLayout'", LinearLayout.class);
        target.templetLayout = Utils.findRequiredViewAsType(source, R.id.ll_templete_layout, "field 'templetLayout'", LinearLayout.class);
        target.seekbarLayout = Utils.findRequiredViewAsType(source, R.id.ll_seekbarBar, "field 'seekbarLayout'", LinearLayout.class);
        target.templetPager = Utils.findRequiredViewAsType(source, R.id.viewpager_templet, "field 'templetPager'", ViewPager.class);
        target.templetTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_templete, "field 'templetTabLayout'", TabLayout.class);
        target.tvEffect = Utils.findRequiredViewAsType(source, R.id.tv_effcts, "field 'tvEffect'", TextView.class);
        target.effetcImage = Utils.findRequiredViewAsType(source, R.id.iv_effect_image, "field 'effetcImage'", ImageView.class);
        target.filterLayout = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout, "field 'filterLayout'", LinearLayout.class);
        View adjustBrightLayoutView = Utils.findRequiredView(source, R.id.ll_adjust_brightness, "field 'adjustBrightLayout' and method 'onClickBrightness'");
        LinearLayout adjustBrightLayout = Utils.castView(adjustBrightLayoutView, R.id.ll_adjust_brightness, "field 'adjustBrightLayout'", LinearLayout.class);
        this.adjustBrightLayoutView = adjustBrightLayoutView;
        // Delegates to the activity's onClickBrightness, which holds the brightness step.
        adjustBrightLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBrightness();
            }
        });
        target.effectOverlyTypeRecy = Utils.findRequiredViewAsType(source, R.id.rv_effect_overlay_type, "field 'effectOverlyTypeRecy'", RecyclerView.class);
        target.filterRecy = Utils.findRequiredViewAsType(source, R.id.rv_filter_list, "field 'filterRecy'", RecyclerView.class);
        target.upperLayout = Utils.findRequiredViewAsType(source, R.id.upper_layout, "field 'upperLayout'", RelativeLayout.class);
        target.userImageLayout = Utils.findRequiredViewAsType(source, R.id.rl_user_image_layout, "field 'userImageLayout'", RelativeLayout.class);
        View cvRemoveBGImageView = Utils.findRequiredView(source, R.id.cv_bg_remove_image, "field 'cvRemoveBGImage' and method 'onClickBgImage'");
        target.cvRemoveBGImage = Utils.castView(cvRemoveBGImageView, R.id.cv_bg_remove_image, "field 'cvRemoveBGImage'", CardView.class);
        this.cvRemoveBGImageView = cvRemoveBGImageView;
        // Clears StringUtils.TEMP_URI, shows the bundled bg drawable in bgImage through an
        // asynchronous Glide load, and hides this card so the reset option disappears once it has
        // been used.
        cvRemoveBGImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                StringUtils.TEMP_URI = "";
                RequestManager requestManager = Glide.with(target);
                Integer drawableId = R.drawable.bg;
                requestManager.load(drawableId).into(target.bgImage);
                target.cvRemoveBGImage.setVisibility(View.GONE);
            }
        });
        target.emojiProgressBar = Utils.findRequiredViewAsType(source, R.id.emoji_progressbar, "field 'emojiProgressBar'", ProgressBar.class);
        View tvAllView = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClickAll'");
        target.tvAll = Utils.castView(tvAllView, R.id.tv_all, "field 'tvAll'", TextView.class);
        this.tvAllView = tvAllView;
        // The All tab highlights itself, clears the selection and hides the reset-background card.
        // Of the three mode tabs, only the Bg tab shows that card.
        tvAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectModeTab(target.tvAll, true);
                target.clearSelection();
                target.cvRemoveBGImage.setVisibility(View.GONE);
            }
        });
        View tvBgView = Utils.findRequiredView(source, R.id.tv_bg, "field 'tvBg' and method 'onClickBG'");
        target.tvBg = Utils.castView(tvBgView, R.id.tv_bg, "field 'tvBg'", TextView.class);
        this.tvBgView = tvBgView;
        // The Bg tab shows the card whose handler replaces bgImage with the bundled drawable,
        // after highlighting itself and clearing the selection.
        tvBgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectModeTab(target.tvBg, true);
                target.clearSelection();
                target.cvRemoveBGImage.setVisibility(View.VISIBLE);
            }
        });
        View tvPersonView = Utils.findRequiredView(source, R.id.tv_person, "field 'tvPerson' and method 'onClickPerson'");
        target.tvPerson = Utils.castView(tvPersonView, R.id.tv_person, "field 'tvPerson'", TextView.class);
        this.tvPersonView = tvPersonView;
        // The Person tab puts the active canvas view into edit mode when one exists. With nothing
        // placed yet, only the tab highlight and the card change.
        tvPersonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectModeTab(target.tvPerson, true);
                target.cvRemoveBGImage.setVisibility(View.GONE);
                EditorCanvasView editorCanvasView = target.activeView;
                if (editorCanvasView != null) {
                    editorCanvasView.setInEdit(true);
                }
            }
        });
        target.enhanceLayout = Utils.findRequiredViewAsType(source, R.id.ll_enhance, "field 'enhanceLayout'", LinearLayout.class);
        target.blendLayout = Utils.findRequiredViewAsType(source, R.id.ll_blend_layout, "field 'blendLayout'", LinearLayout.class);
        View backView = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickBack'");
        ImageView ivBack = Utils.castView(backView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.backView = backView;
        // Opens the back dialog only when isActionAllowed() returns true; otherwise the tap is
        // ignored.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (target.isActionAllowed()) {
                    target.showBackDialog();
                }
            }
        });
        // Bindings for the three-layer template views, the top bar, the status pager and the three
        // seek bars that the enhance, adjust and blend handlers configure.
        target.mainThreeLayout = Utils.findRequiredViewAsType(source, R.id.rl_main_three_layout, "field 'mainThreeLayout'", RelativeLayout.class);
        target.threeLayer = Utils.findRequiredViewAsType(source, R.id.rl_three_layer, "field 'threeLayer'", RelativeLayout.class);
        target.topThreeLayer = Utils.findRequiredViewAsType(source, R.id.rl_top_three_layer, "field 'topThreeLayer'", RelativeLayout.class);
        target.bgThreeLayerSecondImage = Utils.findRequiredViewAsType(source, R.id.bg_three_layer_image, "field 'bgThreeLayerSecondImage'", ImageView.class);
        target.bgThreeLayerFirstImage = Utils.findRequiredViewAsType(source, R.id.iv_second_three_layer_image, "field 'bgThreeLayerFirstImage'", ImageView.class);
        target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.ll_top_layout, "field 'topBarLayout'", RelativeLayout.class);
        target.statuesPager = Utils.findRequiredViewAsType(source, R.id.vp_status_image, "field 'statuesPager'", ViewPager.class);
        target.enhanceSeekbar = Utils.findRequiredViewAsType(source, R.id.sb_enhance, "field 'enhanceSeekbar'", SeekBar.class);
        target.adjustSeekbar = Utils.findRequiredViewAsType(source, R.id.sb_adjust, "field 'adjustSeekbar'", SeekBar.class);
        target.blendSeekbar = Utils.findRequiredViewAsType(source, R.id.sb_blend, "field 'blendSeekbar'", SeekBar.class);
        View normalBlendView = Utils.findRequiredView(source, R.id.tv_normal_blend, "field 'normalBlend' and method 'onClickNormalBlend'");
        target.normalBlend = Utils.castView(normalBlendView, R.id.tv_normal_blend, "field 'normalBlend'", TextView.class);
        this.normalBlendView = normalBlendView;
        // Delegates to the activity's onClickNormalBlend. The other blend options are handled
        // inline below.
        normalBlendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNormalBlend();
            }
        });
        View overlayBlendView = Utils.findRequiredView(source, R.id.tv_overlay_blend, "field 'overlayBlend' and method 'onClickOverlayBlend'");
        target.overlayBlend = Utils.castView(overlayBlendView, R.id.tv_overlay_blend, "field 'overlayBlend'", TextView.class);
        this.overlayBlendView = overlayBlendView;
        // Each inline blend option follows the same steps. It resets the option labels, highlights
        // its own label, sets the blend seek bar range, then blends the bitmap behind bgImage with
        // a second bitmap in its PorterDuff mode and shows the result. Each option reads bgImage
        // fresh, so switching modes does not stack blends on the preview.
        overlayBlendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.resetBlendOptions();
                Helpers.applyTextColor(target, R.color.colorBlack, target.overlayBlend);
                // SeekBar.setMin exists only from Android API 26 onward. SeekBar clamps progress
                // to the range in force at each call, so the 20 set before setMax(200) survives
                // only if the previous max was at least 20. For example, a previous max of 15
                // leaves progress at 15.
                target.blendSeekbar.setMin(1);
                target.blendSeekbar.setProgress(20);
                target.blendSeekbar.setMax(200);
                // The cast assumes that bgImage holds a BitmapDrawable. Any other drawable type
                // throws ClassCastException here, before anything is blended.
                Bitmap sourceBit = ((BitmapDrawable) target.bgImage.getDrawable()).getBitmap();
                ImageEditActivity imageEditActivity = target;
                // The trailing arguments for this mode are false, 0 and false. Multiply is the
                // only option in this file that passes true as the last argument.
                Bitmap bit = imageEditActivity.blendBitmaps(sourceBit, imageEditActivity.blendOverlayBitmap, PorterDuff.Mode.OVERLAY, false, 0, false);
                target.imagePreview.setSameBitmap(bit);
            }
        });
        View overBlendView = Utils.findRequiredView(source, R.id.tv_over_blend, "field 'overBlend' and method 'onClickOverBlend'");
        target.overBlend = Utils.castView(overBlendView, R.id.tv_over_blend, "field 'overBlend'", TextView.class);
        this.overBlendView = overBlendView;
        overBlendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.resetBlendOptions();
                Helpers.applyTextColor(target, R.color.colorBlack, target.overBlend);
                target.blendSeekbar.setMin(1);
                target.blendSeekbar.setProgress(20);
                target.blendSeekbar.setMax(200);
                Bitmap sourceBit = ((BitmapDrawable) target.bgImage.getDrawable()).getBitmap();
                ImageEditActivity imageEditActivity = target;
                // SRC_OVER draws blendOverlayBitmap over the background with its own alpha.
                Bitmap bit = imageEditActivity.blendBitmaps(sourceBit, imageEditActivity.blendOverlayBitmap, PorterDuff.Mode.SRC_OVER, false, 0, false);
                target.imagePreview.setSameBitmap(bit);
            }
        });
        View addBlendView = Utils.findRequiredView(source, R.id.tv_add_blend, "field 'addBlend' and method 'onClickAddBlend'");
        target.addBlend = Utils.castView(addBlendView, R.id.tv_add_blend, "field 'addBlend'", TextView.class);
        this.addBlendView = addBlendView;
        addBlendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.resetBlendOptions();
                Helpers.applyTextColor(target, R.color.colorBlack, target.addBlend);
                target.blendSeekbar.setMin(1);
                target.blendSeekbar.setProgress(20);
                target.blendSeekbar.setMax(200);
                Bitmap sourceBit = ((BitmapDrawable) target.bgImage.getDrawable()).getBitmap();
                ImageEditActivity imageEditActivity = target;
                // ADD sums the channel values of the two bitmaps, and the sums saturate at the
                // maximum.
                Bitmap bit = imageEditActivity.blendBitmaps(sourceBit, imageEditActivity.blendOverlayBitmap, PorterDuff.Mode.ADD, false, 0, false);
                target.imagePreview.setSameBitmap(bit);
            }
        });
        View multiplyBlendView = Utils.findRequiredView(source, R.id.tv_multiply_blend, "field 'multiplyBlend' and method 'onClickMultiplayBlend'");
        target.multiplyBlend = Utils.castView(multiplyBlendView, R.id.tv_multiply_blend, "field 'multiplyBlend'", TextView.class);
        this.multiplyBlendView = multiplyBlendView;
        multiplyBlendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.resetBlendOptions();
                Helpers.applyTextColor(target, R.color.colorBlack, target.multiplyBlend);
                target.blendSeekbar.setMin(1);
                target.blendSeekbar.setProgress(20);
                // Multiply caps the seek bar at 150. Overlay, over, add and darken use 200, and
                // lighten and clear use 100.
                target.blendSeekbar.setMax(150);
                Bitmap sourceBit = ((BitmapDrawable) target.bgImage.getDrawable()).getBitmap();
                ImageEditActivity imageEditActivity = target;
                Bitmap bit = imageEditActivity.blendBitmaps(sourceBit, imageEditActivity.blendOverlayBitmap, PorterDuff.Mode.MULTIPLY, false, 0, true);
                target.imagePreview.setSameBitmap(bit);
            }
        });
        View lightenBlendView = Utils.findRequiredView(source, R.id.tv_lighten_blend, "field 'lightenBlend' and method 'onClickLightenBlend'");
        target.lightenBlend = Utils.castView(lightenBlendView, R.id.tv_lighten_blend, "field 'lightenBlend'", TextView.class);
        this.lightenBlendView = lightenBlendView;
        lightenBlendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.resetBlendOptions();
                Helpers.applyTextColor(target, R.color.colorBlack, target.lightenBlend);
                // Lighten calls setProgress first, then setMax(100), then setMin(1). Progress is
                // clamped at each call, so 20 is kept whenever the earlier range already allowed
                // it.
                target.blendSeekbar.setProgress(20);
                target.blendSeekbar.setMax(100);
                target.blendSeekbar.setMin(1);
                Bitmap sourceBit = ((BitmapDrawable) target.bgImage.getDrawable()).getBitmap();
                ImageEditActivity imageEditActivity = target;
                Bitmap bit = imageEditActivity.blendBitmaps(sourceBit, imageEditActivity.blendOverlayBitmap, PorterDuff.Mode.LIGHTEN, false, 0, false);
                target.imagePreview.setSameBitmap(bit);
            }
        });
        View clearBlendView = Utils.findRequiredView(source, R.id.tv_clear_blend, "field 'clearBlend' and method 'onClickClearBlend'");
        target.clearBlend = Utils.castView(clearBlendView, R.id.tv_clear_blend, "field 'clearBlend'", TextView.class);
        this.clearBlendView = clearBlendView;
        clearBlendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.resetBlendOptions();
                Helpers.applyTextColor(target, R.color.colorBlack, target.clearBlend);
                // Same order as lighten: progress first, then min 1, then max 100.
                target.blendSeekbar.setProgress(20);
                target.blendSeekbar.setMin(1);
                target.blendSeekbar.setMax(100);
                Bitmap sourceBit = ((BitmapDrawable) target.bgImage.getDrawable()).getBitmap();
                ImageEditActivity imageEditActivity = target;
                // The clear option blends with originalBitmap as its second input, where the
                // other options use blendOverlayBitmap.
                Bitmap bit = imageEditActivity.blendBitmaps(sourceBit, imageEditActivity.originalBitmap, PorterDuff.Mode.CLEAR, false, 0, false);
                target.imagePreview.setSameBitmap(bit);
            }
        });
        View darkenBlendView = Utils.findRequiredView(source, R.id.tv_darken_blend, "field 'darkenBlend' and method 'onClickDarkenBlend'");
        target.darkenBlend = Utils.castView(darkenBlendView, R.id.tv_darken_blend, "field 'darkenBlend'", TextView.class);
        this.darkenBlendView = darkenBlendView;
        darkenBlendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.resetBlendOptions();
                Helpers.applyTextColor(target, R.color.colorBlack, target.darkenBlend);
                target.blendSeekbar.setMin(1);
                target.blendSeekbar.setProgress(20);
                target.blendSeekbar.setMax(200);
                Bitmap sourceBit = ((BitmapDrawable) target.bgImage.getDrawable()).getBitmap();
                ImageEditActivity imageEditActivity = target;
                // DARKEN keeps the darker of the two pixels in each channel.
                Bitmap bit = imageEditActivity.blendBitmaps(sourceBit, imageEditActivity.blendOverlayBitmap, PorterDuff.Mode.DARKEN, false, 0, false);
                target.imagePreview.setSameBitmap(bit);
            }
        });
        // Labels and icons for the enhance and adjust options, which the handlers below recolor or
        // swap drawables on.
        target.autoEnhancementText = Utils.findRequiredViewAsType(source, R.id.tv_auto, "field 'autoEnhancementText'", TextView.class);
        target.toneEnhancementText = Utils.findRequiredViewAsType(source, R.id.tv_tone, "field 'toneEnhancementText'", TextView.class);
        target.brightEnhancementText = Utils.findRequiredViewAsType(source, R.id.tv_enhance_bright, "field 'brightEnhancementText'", TextView.class);
        target.edgeEnhancementText = Utils.findRequiredViewAsType(source, R.id.tv_edge, "field 'edgeEnhancementText'", TextView.class);
        target.brightness = Utils.findRequiredViewAsType(source, R.id.iv_brightness, "field 'brightness'", ImageView.class);
        target.contrast = Utils.findRequiredViewAsType(source, R.id.iv_contrast, "field 'contrast'", ImageView.class);
        target.saturation = Utils.findRequiredViewAsType(source, R.id.iv_saturation, "field 'saturation'", ImageView.class);
        target.contrastProgress = Utils.findRequiredViewAsType(source, R.id.tv_contrastProgress, "field 'contrastProgress'", TextView.class);
        target.brightnessProgress = Utils.findRequiredViewAsType(source, R.id.tv_brightnessProgress, "field 'brightnessProgress'", TextView.class);
        target.saturationProgress = Utils.findRequiredViewAsType(source, R.id.tv_saturationProgress, "field 'saturationProgress'", TextView.class);
        target.adjustLayout = Utils.findRequiredViewAsType(source, R.id.ll_adjust_layout, "field 'adjustLayout'", LinearLayout.class);
        View saturationLayoutView = Utils.findRequiredView(source, R.id.ll_saturation, "field 'saturationLayout' and method 'onClickSaturation'");
        LinearLayout saturationLayout = Utils.castView(saturationLayoutView, R.id.ll_saturation, "field 'saturationLayout'", LinearLayout.class);
        this.saturationLayoutView = saturationLayoutView;
        // Starts a saturation edit from neutral factors: contrast 1, brightness 0 and saturation
        // 1, with the seek bar and the scroll wheel at 50. The current adjustedBitmap is kept in
        // saturationSourceBitmap and run through applyColorMatrix. The output becomes the new
        // adjustedBitmap and the preview, so later adjust steps build on it.
        saturationLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.resetAdjustOptions();
                target.brightnessAdjustSelected = Boolean.FALSE;
                target.saturationAdjustSelected = Boolean.TRUE;
                target.contrastAdjustSelected = Boolean.FALSE;
                Helpers.applyTextColor(target, R.color.colorBlack, target.adjustSaturation);
                ImageView imageView = target.saturation;
                Drawable saturationDrawable = target.getResources().getDrawable(R.drawable.ic_click_saturation);
                imageView.setImageDrawable(saturationDrawable);
                target.adjustSeekbar.setEnabled(true);
                target.adjustSeekbar.setFocusableInTouchMode(true);
                target.saturationProgress.setVisibility(View.GONE);
                target.saturation.setVisibility(View.VISIBLE);
                target.seekbarLayout.setVisibility(View.VISIBLE);
                // The three factor fields are shared with the enhance handlers, which set the same
                // fields to other values. That is why each handler sets all three before it calls
                // applyColorMatrix.
                target.saturationFactor = 1.0f;
                target.contrastFactor = 1.0f;
                target.brightnessFactor = 0.0f;
                target.adjustSeekbar.setProgress(50);
                target.adjustSeekbar.setMax(100);
                target.saturationProgress.setText("50");
                target.adjustValue = (float) 50;
                ((HorizontalProgressWheelView) target.findViewById(R.id.brightness_scroll_wheel)).setScrollRange(1, 101, 50);
                target.saturationSourceBitmap = target.adjustedBitmap;
                ImageEditActivity imageEditActivity = target;
                // applyColorMatrix takes contrast, brightness, saturation and then the bitmap, and
                // every call in this file uses that order.
                Bitmap bit = imageEditActivity.applyColorMatrix(imageEditActivity.contrastFactor, imageEditActivity.brightnessFactor, imageEditActivity.saturationFactor, imageEditActivity.saturationSourceBitmap);
                target.adjustedBitmap = bit;
                target.imagePreview.setSameBitmap(bit);
            }
        });
        View contrastLayoutView = Utils.findRequiredView(source, R.id.ll_contrast, "field 'contrastLayout' and method 'onClickContrast'");
        LinearLayout contrastLayout = Utils.castView(contrastLayoutView, R.id.ll_contrast, "field 'contrastLayout'", LinearLayout.class);
        this.contrastLayoutView = contrastLayoutView;
        // Uses the same steps as saturation, but with contrast factor 2.0 and the seek bar and
        // wheel at 10. The output replaces adjustedBitmap, so a second tap applies factor 2.0
        // again to the already adjusted image. contrastSourceBitmap holds the image from just
        // before the latest tap.
        contrastLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.resetAdjustOptions();
                ImageEditActivity imageEditActivity = target;
                Boolean off = Boolean.FALSE;
                imageEditActivity.brightnessAdjustSelected = off;
                imageEditActivity.saturationAdjustSelected = off;
                imageEditActivity.contrastAdjustSelected = Boolean.TRUE;
                Helpers.applyTextColor(imageEditActivity, R.color.colorBlack, imageEditActivity.adjustContrast);
                ImageView imageView = target.contrast;
                Drawable contrastDrawable = target.getResources().getDrawable(R.drawable.ic_click_contrast);
                imageView.setImageDrawable(contrastDrawable);
                target.adjustSeekbar.setEnabled(true);
                target.adjustSeekbar.setFocusableInTouchMode(true);
                target.contrastProgress.setVisibility(View.GONE);
                target.contrast.setVisibility(View.VISIBLE);
                target.seekbarLayout.setVisibility(View.VISIBLE);
                target.contrastFactor = 2.0f;
                target.brightnessFactor = 0.0f;
                target.saturationFactor = 1.0f;
                target.adjustSeekbar.setProgress(10);
                target.adjustSeekbar.setMax(100);
                target.contrastProgress.setText("10");
                target.adjustValue = 10.0f;
                ((HorizontalProgressWheelView) target.findViewById(R.id.brightness_scroll_wheel)).setScrollRange(0, 101, 10);
                target.contrastSourceBitmap = target.adjustedBitmap;
                Bitmap bit = imageEditActivity.applyColorMatrix(imageEditActivity.contrastFactor, imageEditActivity.brightnessFactor, imageEditActivity.saturationFactor, imageEditActivity.contrastSourceBitmap);
                target.adjustedBitmap = bit;
                target.imagePreview.setSameBitmap(bit);
            }
        });
        target.adjustBright = Utils.findRequiredViewAsType(source, R.id.tv_brightness, "field 'adjustBright'", TextView.class);
        target.adjustContrast = Utils.findRequiredViewAsType(source, R.id.tv_contrast, "field 'adjustContrast'", TextView.class);
        target.adjustSaturation = Utils.findRequiredViewAsType(source, R.id.tv_saturation, "field 'adjustSaturation'", TextView.class);
        target.toneImageView = Utils.findRequiredViewAsType(source, R.id.iv_tone, "field 'toneImageView'", ImageView.class);
        target.autoImageView = Utils.findRequiredViewAsType(source, R.id.iv_auto, "field 'autoImageView'", ImageView.class);
        target.edgeImageView = Utils.findRequiredViewAsType(source, R.id.iv_edge, "field 'edgeImageView'", ImageView.class);
        target.brightImageView = Utils.findRequiredViewAsType(source, R.id.iv_enhance_bright, "field 'brightImageView'", ImageView.class);
        // Bindings for the ad banner container, the progress bars and the effect selection layout
        // that the effect-remove handler shows.
        target.facebookBannerAdView = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'facebookBannerAdView'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.templetProgressBar = Utils.findRequiredViewAsType(source, R.id.templet_progressbar, "field 'templetProgressBar'", ProgressBar.class);
        target.effectProgressBar = Utils.findRequiredViewAsType(source, R.id.effcts_progressbar, "field 'effectProgressBar'", ProgressBar.class);
        target.effectRemove = Utils.findRequiredViewAsType(source, R.id.rl_selected_layout, "field 'effectRemove'", RelativeLayout.class);
        View effectRemoveView = Utils.findRequiredView(source, R.id.rl_effect_remove, "field 'effectRemoveLayout' and method 'onClickEffectRemove'");
        RelativeLayout effectRemoveLayout = Utils.castView(effectRemoveView, R.id.rl_effect_remove, "field 'effectRemoveLayout'", RelativeLayout.class);
        this.effectRemoveView = effectRemoveView;
        // Clears the effect overlay and shows the effectRemove layout. It then rebuilds
        // effectSelections as the same number of false entries, so five entries become five false.
        // The list object itself is kept and handed to the adapter, so the activity and the
        // adapter share it. notifyDataSetChanged then redraws every row as unselected.
        effectRemoveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.effetcImage.setImageBitmap(null);
                target.effectRemove.setVisibility(View.VISIBLE);
                int listSize = target.effectSelections.size();
                target.effectSelections.clear();
                for (int i = 0; i < listSize; i++) {
                    target.effectSelections.add(false);
                }
                EffectAdapter effectAdapter = target.effectAdapter;
                effectAdapter.selectedStates = target.effectSelections;
                effectAdapter.notifyDataSetChanged();
            }
        });
        target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
        View closeBackgroundView = Utils.findRequiredView(source, R.id.ic_close_background, "method 'onClickClose'");
        this.closeBackgroundView = closeBackgroundView;
        // Leaves the background picker without committing. The editing rows return and all three
        // pickers hide. Then StringUtils.BACKGROUND_URL, the URL last committed by the confirm
        // handler, is loaded again through Glide into BitmapLoadTarget, and ImageLoadListener is
        // told the result.
        closeBackgroundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.topBarLayout.setVisibility(View.VISIBLE);
                target.pagerLayout.setVisibility(View.GONE);
                target.defaultLayout.setVisibility(View.GONE);
                target.editinfLayout.setVisibility(View.VISIBLE);
                target.bgImagePager.setVisibility(View.GONE);
                target.statuesPager.setVisibility(View.GONE);
                target.viewPager.setVisibility(View.GONE);
                String url = StringUtils.BACKGROUND_URL;
                RequestBuilder request = Glide.with(target.getApplicationContext()).asBitmap().load(url);
                request.listener(new ImageLoadListener(target));
                request.into(new BitmapLoadTarget(target));
            }
        });
        View rightBackgroundView = Utils.findRequiredView(source, R.id.ic_right_background, "method 'onClickRight'");
        this.rightBackgroundView = rightBackgroundView;
        // Commits backgroundUrl into StringUtils.BACKGROUND_URL and TEMP_URI, which the close
        // handler reloads later. The URL is also saved under BG_IMAGE_BITMAP and appended to
        // backgroundHistory only when isBackground is set. historySize then follows the list size;
        // for example, a third committed background sets it to 3 for undo and redo.
        rightBackgroundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.topBarLayout.setVisibility(View.VISIBLE);
                target.pagerLayout.setVisibility(View.GONE);
                target.defaultLayout.setVisibility(View.GONE);
                target.editinfLayout.setVisibility(View.VISIBLE);
                target.bgImagePager.setVisibility(View.GONE);
                target.statuesPager.setVisibility(View.GONE);
                target.viewPager.setVisibility(View.GONE);
                String url = target.backgroundUrl;
                StringUtils.BACKGROUND_URL = url;
                StringUtils.TEMP_URI = url;
                // isBackground is cleared after one commit, so confirming again before it is set
                // again adds no second history entry.
                if (target.isBackground) {
                    target.isBackground = false;
                    target.prefs.preferences.edit().putString(StringUtils.BG_IMAGE_BITMAP, target.backgroundUrl).apply();
                    target.backgroundHistory.add(target.backgroundUrl);
                    target.historySize = target.backgroundHistory.size();
                }
            }
        });
        View emojiView = Utils.findRequiredView(source, R.id.ll_emoji, "method 'onClickEmoji'");
        this.emojiView = emojiView;
        // Opens the sticker grid. loadStickers runs only on the first open, guarded by
        // emojisLoaded, and later opens show whatever was loaded then.
        emojiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.iconEmojiLayout.setVisibility(View.VISIBLE);
                target.emojiLayout.setVisibility(View.VISIBLE);
                target.iconRecy.setVisibility(View.GONE);
                target.pagerLayout.setVisibility(View.GONE);
                if (!target.emojisLoaded) {
                    target.loadStickers();
                    target.emojisLoaded = true;
                }
            }
        });
        View textIconView = Utils.findRequiredView(source, R.id.ll_text, "method 'onClickTextIcon'");
        this.textIconView = textIconView;
        // Builds a new full-screen text entry dialog on each tap and keeps it in textDialog.
        // Everything after getWindow(), including show() and the color list setup, runs only when
        // the dialog has a window.
        textIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.iconEmojiLayout.setVisibility(View.VISIBLE);
                target.emojiLayout.setVisibility(View.GONE);
                target.iconRecy.setVisibility(View.VISIBLE);
                target.pagerLayout.setVisibility(View.GONE);
                ImageEditActivity imageEditActivity = target;
                imageEditActivity.textDialog = new Dialog(imageEditActivity);
                // The title feature has to be requested before
                // setContentView, or the dialog throws.
                target.textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                target.textDialog.setContentView(R.layout.dialog_edit_text);
                Window window = target.textDialog.getWindow();
                if (window != null) {
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    // Clearing FLAG_DIM_BEHIND, together
                    // with the transparent background below, leaves the editor visible and
                    // undimmed behind the text entry.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The dismiss listener is attached before show(), so it also covers a
                    // dismissal that happens right after the dialog opens.
                    target.textDialog.setOnDismissListener(new ImageEditDismissListener(target));
                    target.textDialog.show();
                    RecyclerView recyclerView = target.textDialog.findViewById(R.id.rv_color_list);
                    ImageButton imageButton = target.textDialog.findViewById(R.id.ib_done);
                    EditText editText = target.textDialog.findViewById(R.id.et_text);
                    // The color list scrolls horizontally. onColorSelected(0) runs before the text
                    // color is read from colorArray at selectedColorPosition.
                    recyclerView.setLayoutManager(new LinearLayoutManager(target, LinearLayoutManager.HORIZONTAL, false));
                    recyclerView.setAdapter(new ColorAdapter(target));
                    target.onColorSelected(0);
                    editText.setBackgroundColor(1);
                    int textColor = StringUtils.colorArray[target.selectedColorPosition];
                    editText.setTextColor(textColor);
                    // TextOverlayClickListener receives the EditText itself, so the done button
                    // reads the typed text when it is tapped, not at setup.
                    imageButton.setOnClickListener(new TextOverlayClickListener(target, editText));
                }
            }
        });
        View userImageView = Utils.findRequiredView(source, R.id.ll_user_image, "method 'onClickUserImage'");
        this.userImageView = userImageView;
        // This handler and the cutout handler both reset the tool rows, set a StringUtils flag and
        // open ImageSelectionActivity. Request code 200 here and 100 for cutout let the activity
        // tell the two results apart when they come back.
        userImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (target.isActionAllowed()) {
                    target.iconEmojiLayout.setVisibility(View.VISIBLE);
                    target.emojiLayout.setVisibility(View.GONE);
                    target.iconRecy.setVisibility(View.VISIBLE);
                    target.pagerLayout.setVisibility(View.GONE);
                    Intent intent = new Intent(target, ImageSelectionActivity.class);
                    StringUtils.ISIMAGE = true;
                    target.startActivityForResult(intent, 200);
                }
            }
        });
        // The cutout flow: same checks and resets as the user-image handler, but it sets
        // StringUtils.ISCUT and uses request code 100.
        View cutoutView = Utils.findRequiredView(source, R.id.ll_cutout, "method 'onClickCutImage'");
        this.cutoutView = cutoutView;
        cutoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (target.isActionAllowed()) {
                    target.iconEmojiLayout.setVisibility(View.VISIBLE);
                    target.emojiLayout.setVisibility(View.GONE);
                    target.iconRecy.setVisibility(View.VISIBLE);
                    target.pagerLayout.setVisibility(View.GONE);
                    Intent intent = new Intent(target, ImageSelectionActivity.class);
                    StringUtils.ISCUT = true;
                    target.startActivityForResult(intent, 100);
                }
            }
        });
        View statuesView = Utils.findRequiredView(source, R.id.ll_statues, "method 'onClickStatues'");
        this.statuesView = statuesView;
        // Shows the pager area with only the status pager visible. topBarLayout becomes INVISIBLE
        // rather than GONE, so its space stays in the layout. Tab clearing and the category
        // request happen only when the status pager was hidden before this tap.
        statuesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.topBarLayout.setVisibility(View.INVISIBLE);
                target.pagerLayout.setVisibility(View.VISIBLE);
                target.viewPager.setVisibility(View.GONE);
                target.bgImagePager.setVisibility(View.GONE);
                target.iconEmojiLayout.setVisibility(View.GONE);
                if (target.statuesPager.getVisibility() != View.VISIBLE) {
                    target.statuesPager.setVisibility(View.VISIBLE);
                    TabLayout tabLayout = target.tabLayout;
                    if (tabLayout != null) {
                        tabLayout.removeAllTabs();
                    }
                    // When prefs hold no token, no request is made, and the tab strip stays empty
                    // after removeAllTabs above.
                    if (target.prefs.getToken() != null) {
                        // The request is queued asynchronously, and StatuesCategoryCallback
                        // handles the response. createService receives progressBar and
                        // View.VISIBLE along with the service interface.
                        Helpers.createService(target.progressBar, View.VISIBLE, EchoService.class).getStatuesCategoryData().enqueue(new StatuesCategoryCallback(target));
                    }
                }
            }
        });
        View unduView = Utils.findRequiredView(source, R.id.iv_undu, "method 'onClickUndu'");
        this.unduView = unduView;
        // Steps back through backgroundHistory. The tap is ignored while isHistoryEnabled() is
        // false or historyBusy is set, and also when historySize is 1, because a single entry has
        // nothing before it.
        unduView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (target.isHistoryEnabled() && !target.historyBusy) {
                    try {
                        if (target.historySize != 1) {
                            // On the first undo, historyIndex starts at the last entry and is then
                            // lowered by one. For example, with historySize 3 it goes to 2 and
                            // then 1, loading entry 1, the second newest. A second undo loads
                            // entry 0, and a third lowers the index to -1 and loads nothing.
                            if (!target.undoStarted) {
                                target.undoStarted = true;
                                target.historyIndex = target.historySize - 1;
                            }
                            target.historyIndex -= 1;
                            if (target.historyIndex >= 0) {
                                target.loadBackground(target.backgroundHistory.get(target.historyIndex));
                            }
                        }
                    } catch (Exception exception) {
                        // Any failure moves historyIndex to the list size, one past the last
                        // entry. undoStarted is already set by then, so the next undo lowers it to
                        // size - 1 and loads the newest background.
                        target.historyIndex = target.backgroundHistory.size();
                    }
                }
            }
        });
        View reduView = Utils.findRequiredView(source, R.id.iv_redu, "method 'onClickRedu'");
        this.reduView = reduView;
        // Moves historyIndex one step forward and loads that entry when it lies between 0 and
        // historySize - 1. For example, after undo has reached index 1 with historySize 3, redo
        // loads entry 2. A further redo raises the index to 3 and loads nothing.
        reduView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (target.isHistoryEnabled() && !target.historyBusy) {
                    try {
                        if (target.historySize != 1) {
                            target.historyIndex = target.historyIndex + 1;
                            if (target.historyIndex < target.historySize && target.historyIndex >= 0) {
                                target.loadBackground(target.backgroundHistory.get(target.historyIndex));
                            }
                        }
                    } catch (Exception exception) {
                        target.historyIndex = target.backgroundHistory.size();
                    }
                }
            }
        });
        View saveImageView = Utils.findRequiredView(source, R.id.rl_save_image, "method 'onClick'");
        this.saveImageView = saveImageView;
        // Renders upperLayout into a bitmap, writes it as a PNG file in the save folder, and then
        // moves on to the save screen either directly or through an interstitial. clearSelection
        // runs before drawing, so whatever selection state it clears is absent from the saved
        // image.
        saveImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (target.isActionAllowed()) {
                    target.clearSelection();
                    String path = FileUtils.getSaveFolderPath(target);
                    long timeInMiliSeconds = System.currentTimeMillis();
                    // The file name is the current time in whole seconds, so 12345678 ms gives
                    // 12345.png. Two saves within one second get the same name, and the second
                    // replaces the first because FileOutputStream truncates an existing file.
                    String filePath = path + (timeInMiliSeconds / 1000) + ".png";
                    try {
                        FileOutputStream fout = new FileOutputStream(filePath);
                        View upperLayout = target.upperLayout;
                        // ARGB_8888 keeps alpha. The bitmap matches the view's current size, and
                        // layout() is called with the view's own bounds before the view is drawn
                        // onto the canvas.
                        Bitmap bitmap = Bitmap.createBitmap(upperLayout.getWidth(), upperLayout.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        upperLayout.layout(upperLayout.getLeft(), upperLayout.getTop(), upperLayout.getRight(), upperLayout.getBottom());
                        upperLayout.draw(canvas);
                        // Quality 100 has no effect for PNG, which is lossless.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
                        // Closing completes the file on disk and frees its descriptor.
                        fout.close();
                    } catch (FileNotFoundException exception) {
                        exception.printStackTrace();
                        // Without a written file there is nothing to open on the save screen.
                        Toast.makeText(target, "Failed", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    catch (IOException exception) {
                        exception.printStackTrace();
                        Toast.makeText(target, "Failed", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Reached only after a successful write, because both catch blocks return. A
                    // toast and an analytics event follow the onImageSaved call.
                    ImageFileUtils.onImageSaved(target, filePath);
                    Toast.makeText(target, "Save Image...", Toast.LENGTH_SHORT).show();
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "image_created");
                    target.mFirebaseAnalytics.logEvent("image_created", bundle);
                    // selectedImagePath and nextScreen are set before branching, so both hold this
                    // save whether or not the interstitial is shown.
                    target.selectedImagePath = filePath;
                    target.nextScreen = AdBaseActivity.Screen.SAVE_SCREEN;
                    // Without a loaded interstitial, the save screen opens at once with the path
                    // passed as an extra. Otherwise the ad is shown and the handler ends, leaving
                    // selectedImagePath and nextScreen for the code that runs after the ad.
                    if (target.interstitialAd == null || !target.interstitialAd.isAdLoaded()) {
                        Intent intent = new Intent(target, SaveActivity.class);
                        intent.putExtra(StringUtils.SAVE_IMAGE_PATH, target.selectedImagePath);
                        target.startActivity(intent);
                        return;
                    }
                    target.interstitialAd.show();
                }
            }
        });
        View toneView = Utils.findRequiredView(source, R.id.ll_tone, "method 'onClickEnhanceTone'");
        this.toneView = toneView;
        // Applies a fixed tone step: contrast 1.1, brightness 1.2 and saturation 1.0, passed
        // through applyColorMatrix on enhancedBitmap. The enhance seek bar is hidden and set to
        // 120 within 50 to 200, and the scroll wheel and adjustValue are reset to 50.
        toneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.resetEnhanceOptions();
                target.enhanceSeekbar.setVisibility(View.GONE);
                target.seekbarLayout.setVisibility(View.VISIBLE);
                Helpers.applyTextColor(target, R.color.colorBlack, target.toneEnhancementText);
                ImageView imageView = target.toneImageView;
                Drawable enhanceDrawable = target.getResources().getDrawable(R.drawable.ic_click_tone);
                imageView.setImageDrawable(enhanceDrawable);
                target.brightEnhanceSelected = Boolean.FALSE;
                target.toneEnhanceSelected = Boolean.TRUE;
                target.edgeEnhanceSelected = Boolean.FALSE;
                target.saturationFactor = 1.0f;
                target.contrastFactor = 1.1f;
                target.brightnessFactor = 1.2f;
                // setProgress(120) runs before setMax(200) and setMin(50). If the previous max was
                // below 120, for example the 15 left by the edge handler, progress is clamped to
                // 15 and then raised to 50 by setMin.
                target.enhanceSeekbar.setProgress(120);
                target.enhanceSeekbar.setMax(200);
                target.enhanceSeekbar.setMin(50);
                target.adjustValue = (float) 50;
                ((HorizontalProgressWheelView) target.findViewById(R.id.brightness_scroll_wheel)).setScrollRange(0, 101, 50);
                // toneSourceBitmap keeps the input. enhancedBitmap then holds the output, so the
                // next enhance step starts from the toned image.
                target.toneSourceBitmap = target.enhancedBitmap;
                Bitmap bitmap = target.applyColorMatrix(target.contrastFactor, target.brightnessFactor, target.saturationFactor, target.enhancedBitmap);
                target.enhancedBitmap = bitmap;
                target.imagePreview.setSameBitmap(bitmap);
            }
        });
        View enhanceBrightView = Utils.findRequiredView(source, R.id.ll_enhance_bright, "method 'onClickEnhanceBright'");
        this.enhanceBrightView = enhanceBrightView;
        // Resets the factors to contrast 1, brightness 0 and saturation 1 and runs enhancedBitmap
        // through applyColorMatrix with them. brightSourceBitmap keeps the input, and the output
        // replaces enhancedBitmap and the preview. The seek bar stays hidden at 50 of 100.
        enhanceBrightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.resetEnhanceOptions();
                target.enhanceSeekbar.setVisibility(View.GONE);
                target.seekbarLayout.setVisibility(View.VISIBLE);
                Helpers.applyTextColor(target, R.color.colorBlack, target.brightEnhancementText);
                ImageView imageView = target.brightImageView;
                Drawable enhanceDrawable = target.getResources().getDrawable(R.drawable.ic_click_bright);
                imageView.setImageDrawable(enhanceDrawable);
                target.brightEnhanceSelected = Boolean.TRUE;
                ImageEditActivity imageEditActivity = target;
                Boolean off = Boolean.FALSE;
                imageEditActivity.edgeEnhanceSelected = off;
                imageEditActivity.toneEnhanceSelected = off;
                imageEditActivity.brightnessFactor = 0.0f;
                imageEditActivity.contrastFactor = 1.0f;
                imageEditActivity.saturationFactor = 1.0f;
                // There is no setMin call here, so a minimum of 50 left by the tone handler stays
                // in force, and progress 50 then sits at the bottom of the 50 to 100 range.
                imageEditActivity.enhanceSeekbar.setProgress(50);
                target.enhanceSeekbar.setMax(100);
                target.adjustValue = (float) 50;
                ((HorizontalProgressWheelView) target.findViewById(R.id.brightness_scroll_wheel)).setScrollRange(0, 101, 50);
                target.brightSourceBitmap = target.enhancedBitmap;
                Bitmap bit = imageEditActivity.applyColorMatrix(imageEditActivity.contrastFactor, imageEditActivity.brightnessFactor, imageEditActivity.saturationFactor, imageEditActivity.enhancedBitmap);
                target.enhancedBitmap = bit;
                target.imagePreview.setSameBitmap(bit);
            }
        });
        View edgeView = Utils.findRequiredView(source, R.id.ll_edge, "method 'onClickEnhanceEdge'");
        this.edgeView = edgeView;
        // Outlines the image. The current enhancedBitmap is kept as edgeBaseBitmap and drawn with
        // a blur-mask outline into a new bitmap, which replaces enhancedBitmap and the preview.
        // The seek bar and the scroll wheel both get the range 0 to 15, starting at 0.
        edgeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.resetEnhanceOptions();
                ImageEditActivity imageEditActivity = target;
                Boolean off = Boolean.FALSE;
                imageEditActivity.toneEnhanceSelected = off;
                imageEditActivity.brightEnhanceSelected = off;
                imageEditActivity.edgeEnhanceSelected = Boolean.TRUE;
                imageEditActivity.resetEnhanceOptions();
                target.enhanceSeekbar.setVisibility(View.GONE);
                target.seekbarLayout.setVisibility(View.VISIBLE);
                Helpers.applyTextColor(target, R.color.colorBlack, target.edgeEnhancementText);
                ImageView imageView = target.edgeImageView;
                Drawable enhanceDrawable = target.getResources().getDrawable(R.drawable.ic_click_edge);
                imageView.setImageDrawable(enhanceDrawable);
                target.enhanceSeekbar.setMax(15);
                target.enhanceSeekbar.setMin(0);
                target.enhanceSeekbar.setProgress(0);
                target.adjustValue = (float) 0;
                ((HorizontalProgressWheelView) target.findViewById(R.id.brightness_scroll_wheel)).setScrollRange(0, 15, 0);
                Bitmap sourceBitmap = target.enhancedBitmap;
                target.edgeBaseBitmap = sourceBitmap;
                // BlurMaskFilter requires a radius above 0. A zero or negative blurRadius
                // makes the constructor throw and leaves the preview unchanged.
                float radius = target.blurRadius;
                int width = sourceBitmap.getWidth();
                int height = sourceBitmap.getHeight();
                // Draws a blurred white outline from the alpha channel, then the image on top of it.
                Paint paint = new Paint();
                // RGB_565 stores no alpha, so the result is opaque even where the source was
                // transparent. It also takes two bytes per pixel, against four for ARGB_8888.
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                // extractAlpha returns an alpha-only copy. Drawn with a white paint, it paints the
                // shape of the image in white.
                Bitmap alphaBitmap = sourceBitmap.extractAlpha();
                paint.setColor(Color.WHITE);
                canvas.drawBitmap(alphaBitmap, 0.0f, 0.0f, paint);
                // The OUTER blur draws only the part of the blur that lies outside the shape,
                // which adds a soft white halo around it.
                paint.setMaskFilter(target.mBlurMaskFilter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.OUTER));
                canvas.drawBitmap(alphaBitmap, 0.0f, 0.0f, paint);
                // mBlurMaskFilter is overwritten here and ends up holding this INNER filter. The
                // source image is then drawn through it over the white shape.
                paint.setMaskFilter(target.mBlurMaskFilter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.INNER));
                canvas.drawBitmap(sourceBitmap, 0.0f, 0.0f, paint);
                target.enhancedBitmap = bitmap;
                target.imagePreview.setSameBitmap(bitmap);
            }
        });
        View autoView = Utils.findRequiredView(source, R.id.ll_auto, "method 'onClickEnhanceAuto'");
        this.autoView = autoView;
        // Delegates to the activity's onClickEnhanceAuto. Unlike the other enhance options, this
        // one has no inline steps here.
        autoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEnhanceAuto();
            }
        });
    }

    /**
     * Undoes the binding in two passes. First each view field on the activity is set to null, then
     * each kept clickable view loses its listener. activity is nulled at the start, so a second
     * call finds it null and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        ImageEditActivity target = this.activity;
        if (target != null) {
            this.activity = null;
            target.defaultLayout = null;
            target.editinfLayout = null;
            target.iconRecy = null;
            target.effctsRecyclerView = null;
            target.recyEffectLayout = null;
            target.firstLayer = null;
            target.oneLayout = null;
            target.effctLayout = null;
            target.secondLayer = null;
            target.plusIcon = null;
            target.rangeSeekBar = null;
            target.seekLayout = null;
            target.seekProgress = null;
            target.stickerRecycleView = null;
            target.emojiLayout = null;
            target.pagerLayout = null;
            target.iconEmojiLayout = null;
            target.bgImage = null;
            target.bgImagePager = null;
            target.tabLayout = null;
            target.viewPager = null;
            target.backGroundText = null;
            target.unsplashText = null;
            target.galleryText = null;
            target.templetLayout = null;
            target.seekbarLayout = null;
            target.templetPager = null;
            target.templetTabLayout = null;
            target.tvEffect = null;
            target.effetcImage = null;
            target.filterLayout = null;
            target.effectOverlyTypeRecy = null;
            target.filterRecy = null;
            target.upperLayout = null;
            target.userImageLayout = null;
            target.cvRemoveBGImage = null;
            target.emojiProgressBar = null;
            target.tvAll = null;
            target.tvBg = null;
            target.tvPerson = null;
            target.enhanceLayout = null;
            target.blendLayout = null;
            target.mainThreeLayout = null;
            target.threeLayer = null;
            target.topThreeLayer = null;
            target.bgThreeLayerSecondImage = null;
            target.bgThreeLayerFirstImage = null;
            target.topBarLayout = null;
            target.statuesPager = null;
            target.enhanceSeekbar = null;
            target.adjustSeekbar = null;
            target.blendSeekbar = null;
            target.normalBlend = null;
            target.overlayBlend = null;
            target.overBlend = null;
            target.addBlend = null;
            target.multiplyBlend = null;
            target.lightenBlend = null;
            target.clearBlend = null;
            target.darkenBlend = null;
            target.autoEnhancementText = null;
            target.toneEnhancementText = null;
            target.brightEnhancementText = null;
            target.edgeEnhancementText = null;
            target.brightness = null;
            target.contrast = null;
            target.saturation = null;
            target.contrastProgress = null;
            target.brightnessProgress = null;
            target.saturationProgress = null;
            target.adjustLayout = null;
            target.adjustBright = null;
            target.adjustContrast = null;
            target.adjustSaturation = null;
            target.toneImageView = null;
            target.autoImageView = null;
            target.edgeImageView = null;
            target.brightImageView = null;
            target.facebookBannerAdView = null;
            target.progressBar = null;
            target.templetProgressBar = null;
            target.effectProgressBar = null;
            target.effectRemove = null;
            target.horizontalScrollView = null;
            // Each listener is removed before its reference is dropped, because the views can
            // outlive this binding while their handlers still capture target.
            this.plusIconView.setOnClickListener(null);
            this.plusIconView = null;
            this.closeEffctView.setOnClickListener(null);
            this.closeEffctView = null;
            this.rightEffctView.setOnClickListener(null);
            this.rightEffctView = null;
            this.bgImageView.setOnClickListener(null);
            this.bgImageView = null;
            this.backGroundTextView.setOnClickListener(null);
            this.backGroundTextView = null;
            this.unsplashTextView.setOnClickListener(null);
            this.unsplashTextView = null;
            this.galleryTextView.setOnClickListener(null);
            this.galleryTextView = null;
            this.adjustBrightLayoutView.setOnClickListener(null);
            this.adjustBrightLayoutView = null;
            this.cvRemoveBGImageView.setOnClickListener(null);
            this.cvRemoveBGImageView = null;
            this.tvAllView.setOnClickListener(null);
            this.tvAllView = null;
            this.tvBgView.setOnClickListener(null);
            this.tvBgView = null;
            this.tvPersonView.setOnClickListener(null);
            this.tvPersonView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.normalBlendView.setOnClickListener(null);
            this.normalBlendView = null;
            this.overlayBlendView.setOnClickListener(null);
            this.overlayBlendView = null;
            this.overBlendView.setOnClickListener(null);
            this.overBlendView = null;
            this.addBlendView.setOnClickListener(null);
            this.addBlendView = null;
            this.multiplyBlendView.setOnClickListener(null);
            this.multiplyBlendView = null;
            this.lightenBlendView.setOnClickListener(null);
            this.lightenBlendView = null;
            this.clearBlendView.setOnClickListener(null);
            this.clearBlendView = null;
            this.darkenBlendView.setOnClickListener(null);
            this.darkenBlendView = null;
            this.saturationLayoutView.setOnClickListener(null);
            this.saturationLayoutView = null;
            this.contrastLayoutView.setOnClickListener(null);
            this.contrastLayoutView = null;
            this.effectRemoveView.setOnClickListener(null);
            this.effectRemoveView = null;
            this.closeBackgroundView.setOnClickListener(null);
            this.closeBackgroundView = null;
            this.rightBackgroundView.setOnClickListener(null);
            this.rightBackgroundView = null;
            this.emojiView.setOnClickListener(null);
            this.emojiView = null;
            this.textIconView.setOnClickListener(null);
            this.textIconView = null;
            this.userImageView.setOnClickListener(null);
            this.userImageView = null;
            this.cutoutView.setOnClickListener(null);
            this.cutoutView = null;
            this.statuesView.setOnClickListener(null);
            this.statuesView = null;
            this.unduView.setOnClickListener(null);
            this.unduView = null;
            this.reduView.setOnClickListener(null);
            this.reduView = null;
            this.saveImageView.setOnClickListener(null);
            this.saveImageView = null;
            this.toneView.setOnClickListener(null);
            this.toneView = null;
            this.enhanceBrightView.setOnClickListener(null);
            this.enhanceBrightView = null;
            this.edgeView.setOnClickListener(null);
            this.edgeView = null;
            this.autoView.setOnClickListener(null);
            this.autoView = null;
            return;
        }
        // Reached when unbind() has already run once on this binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
