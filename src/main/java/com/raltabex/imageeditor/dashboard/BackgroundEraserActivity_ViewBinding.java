/*
 * Connects BackgroundEraserActivity to its inflated layout. The constructor finds each view by id,
 * stores it in the activity's public fields, and attaches debounced click handlers for reset, zoom
 * and the three background choices. Each handler reads target.loadingDialog when it is clicked,
 * not when it is attached, so onCreate can create the dialog after binding; each one does nothing
 * while the dialog is showing. Reset replays the DrawView undo stack into the redo stack, zoom
 * switches DrawView into zoom mode and sets gesture limits, and the background choices recolor the
 * cards and swap the drawing area's background. unbind undoes all of this and may be called only
 * once.
 */
package com.raltabex.imageeditor.dashboard;

import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.eraseview.DrawView;

import com.alexvasilkov.gestures.Settings;
import com.alexvasilkov.gestures.views.interfaces.GestureView;

public class BackgroundEraserActivity_ViewBinding implements Unbinder {
  public BackgroundEraserActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  public View resetView;

  public View zoomView;

  public View firstImageView;

  public View secondImageView;

  public View thirdImageView;

  /**
   * Each findRequired* lookup fails with an exception if the id is missing from the layout or the
   * view has the wrong type, so the layout must define every id used here.
   */
  public BackgroundEraserActivity_ViewBinding(final BackgroundEraserActivity target, View source) {
    this.target = target;

    View view;
    target.eraseLayout = Utils.findRequiredViewAsType(source, R.id.ll_erase, "field 'eraseLayout'", LinearLayout.class);
    target.bgColorLayout = Utils.findRequiredViewAsType(source, R.id.ll_bg_color, "field 'bgColorLayout'", LinearLayout.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'editLayout'", LinearLayout.class);
    target.eraseSizeLayout = Utils.findRequiredViewAsType(source, R.id.ll_erase_size, "field 'eraseSizeLayout'", LinearLayout.class);
    target.eraseText = Utils.findRequiredViewAsType(source, R.id.tv_erase, "field 'eraseText'", TextView.class);
    target.bgText = Utils.findRequiredViewAsType(source, R.id.tv_bg_text, "field 'bgText'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.tv_edit_text, "field 'editText'", TextView.class);
    target.eraseSizeText = Utils.findRequiredViewAsType(source, R.id.tv_erase_size_text, "field 'eraseSizeText'", TextView.class);
    target.eraseImage = Utils.findRequiredViewAsType(source, R.id.iv_erase, "field 'eraseImage'", ImageView.class);
    target.eraseSizeImage = Utils.findRequiredViewAsType(source, R.id.iv_erase_size, "field 'eraseSizeImage'", ImageView.class);
    target.editImage = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'editImage'", ImageView.class);
    target.bgColorImage = Utils.findRequiredViewAsType(source, R.id.iv_bg_color, "field 'bgColorImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_reset, "field 'resetImage' and method 'onClickReset'");
    target.resetImage = Utils.castView(view, R.id.iv_reset, "field 'resetImage'", ImageView.class);
    resetView = view;
    // Reset undoes every stored step at once, returning DrawView to its first bitmap while keeping
    // each step redoable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All handlers share this guard, so clicks are ignored while the loading dialog is up, as
        // it is during the upload.
        if (!target.loadingDialog.isShowing()) {
          target.backGroundChanges.setVisibility(View.GONE);
          target.resetTextColors();
          target.resetImageColors();
          target.resetImage.setColorFilter(ContextCompat.getColor(target, R.color.colorTheme));
          DrawView drawView = target.drawView;
          // For an undo stack with a snapshot pair (x, B1) under a pair (p, null): (p, null) is
          // moved unchanged to redo, then (x, B1) pushes (null, current) to redo and makes B1
          // current, leaving the undo stack empty.
          if (drawView.undoStack.size() >= 1) {
            // undo every stored step
            while (!drawView.undoStack.isEmpty()) {
              Pair pair = drawView.undoStack.pop();
              if (pair.second != null) {
                drawView.redoStack.push(new Pair<>(null, drawView.currentBitmap));
                drawView.currentBitmap = (Bitmap) pair.second;
              } else {
                drawView.redoStack.push(pair);
              }
              // The undo button is disabled only once the stack is empty, which is the last pass;
              // redo is enabled because the redo stack now holds something.
              if (drawView.undoStack.isEmpty()) {
                drawView.undoButton.setEnabled(false);
              }
              drawView.redoButton.setEnabled(true);
              drawView.invalidate();
            }
          }
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zoom, "field 'zoomImage' and method 'onClickZoom'");
    target.zoomImage = Utils.castView(view, R.id.iv_zoom, "field 'zoomImage'", ImageView.class);
    zoomView = view;
    // Zoom switches DrawView from erasing to zooming and sets up the gesture view for pan and
    // pinch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (!target.loadingDialog.isShowing()) {
          target.backGroundChanges.setVisibility(View.GONE);
          target.resetTextColors();
          target.resetImageColors();
          target.zoomImage.setColorFilter(ContextCompat.getColor(target, R.color.colorTheme));
          // The activated flag makes setup run only on the first click; a later click only
          // recolors the icons, and the erase tool clears zoom by activating itself.
          if (!target.zoomImage.isActivated()) {
            target.drawView.setAction(DrawView.Action.ZOOM);
            // INVISIBLE, unlike GONE, hides the size panel but keeps its space, so the layout does
            // not shift.
            target.eraserSizeLayout.setVisibility(View.INVISIBLE);
            target.zoomImage.setActivated(true);
            target.eraseImage.setActivated(false);
            // gesture settings used while zooming
            Settings zoomSettings = target.gestureView.getController().getSettings();
            // Zoom is limited to 4x, pan, pinch and double-tap are enabled, and no overscroll
            // distance is allowed.
            zoomSettings.setMaxZoom(4.0F);
            zoomSettings.setDoubleTapZoom(-1.0F);
            zoomSettings.setPanEnabled(true);
            zoomSettings.setZoomEnabled(true);
            zoomSettings.setDoubleTapEnabled(true);
            zoomSettings.setOverscrollDistance(0.0F, 0.0F);
            zoomSettings.setOverzoomFactor(2.0F);
          }
        }
      }
    });
    target.ivUndo = Utils.findRequiredViewAsType(source, R.id.iv_undu, "field 'ivUndo'", ImageView.class);
    target.ivRedo = Utils.findRequiredViewAsType(source, R.id.iv_redu, "field 'ivRedo'", ImageView.class);
    LinearLayout topLayout = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'topLayout'", LinearLayout.class);
    target.eraserSizeLayout = Utils.findRequiredViewAsType(source, R.id.ll_eraser_size, "field 'eraserSizeLayout'", LinearLayout.class);
    target.loaderFrameLayout = Utils.findRequiredViewAsType(source, R.id.loadingModal, "field 'loaderFrameLayout'", FrameLayout.class);
    target.gestureView = Utils.findRequiredViewAsType(source, R.id.gestureView, "field 'gestureView'", GestureView.class);
    target.eraseSizeSeekBar = Utils.findRequiredViewAsType(source, R.id.strokeBar, "field 'eraseSizeSeekBar'", SeekBar.class);
    target.drawView = Utils.findRequiredViewAsType(source, R.id.drawView, "field 'drawView'", DrawView.class);
    target.backGroundChanges = Utils.findRequiredViewAsType(source, R.id.ll_background_changes, "field 'backGroundChanges'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_draw_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.facebookAdView = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'facebookAdView'", LinearLayout.class);
    target.cvFirst = Utils.findRequiredViewAsType(source, R.id.cv_first, "field 'cvFirst'", CardView.class);
    target.cvSecond = Utils.findRequiredViewAsType(source, R.id.cv_second, "field 'cvSecond'", CardView.class);
    target.cvThird = Utils.findRequiredViewAsType(source, R.id.cv_third, "field 'cvThird'", CardView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_erase_time_image, "field 'userImage'", ImageView.class);
    target.staticLayout = Utils.findRequiredViewAsType(source, R.id.static_layout, "field 'staticLayout'", RelativeLayout.class);
    // The three background choices share one pattern: gray all cards, tint the chosen card, and
    // set the drawing area's background drawable.
    view = Utils.findRequiredView(source, R.id.iv_first, "method 'onClickFirstImage'");
    firstImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (!target.loadingDialog.isShowing()) {
          target.resetCardColors();
          target.cvFirst.setCardBackgroundColor(target.getResources().getColor(R.color.colorTheme));
          target.relativeLayout.setBackgroundResource(R.drawable.bg);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_second, "method 'onCLickSecond'");
    secondImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (!target.loadingDialog.isShowing()) {
          target.resetCardColors();
          target.cvSecond.setCardBackgroundColor(target.getResources().getColor(R.color.colorTheme));
          target.relativeLayout.setBackgroundResource(R.drawable.black);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_third, "method 'onClickThird'");
    thirdImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (!target.loadingDialog.isShowing()) {
          target.resetCardColors();
          target.cvThird.setCardBackgroundColor(target.getResources().getColor(R.color.colorTheme));
          target.relativeLayout.setBackgroundResource(R.drawable.white_image);
        }
      }
    });
  }

  /**
   * Clears every field this binding set on the activity and detaches its listeners so neither
   * keeps the views alive.
   */
  @Override
  public void unbind() {
    BackgroundEraserActivity target = this.target;
    // target is nulled right after this check, so a second call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eraseLayout = null;
    target.bgColorLayout = null;
    target.editLayout = null;
    target.eraseSizeLayout = null;
    target.eraseText = null;
    target.bgText = null;
    target.editText = null;
    target.eraseSizeText = null;
    target.eraseImage = null;
    target.eraseSizeImage = null;
    target.editImage = null;
    target.bgColorImage = null;
    target.resetImage = null;
    target.zoomImage = null;
    target.ivUndo = null;
    target.ivRedo = null;
    target.eraserSizeLayout = null;
    target.loaderFrameLayout = null;
    target.gestureView = null;
    target.eraseSizeSeekBar = null;
    target.drawView = null;
    target.backGroundChanges = null;
    target.relativeLayout = null;
    target.facebookAdView = null;
    target.cvFirst = null;
    target.cvSecond = null;
    target.cvThird = null;
    target.userImage = null;
    target.staticLayout = null;

    // The listeners are removed before the references are dropped so the views no longer hold
    // handlers that point at the activity.
    resetView.setOnClickListener(null);
    resetView = null;
    zoomView.setOnClickListener(null);
    zoomView = null;
    firstImageView.setOnClickListener(null);
    firstImageView = null;
    secondImageView.setOnClickListener(null);
    secondImageView = null;
    thirdImageView.setOnClickListener(null);
    thirdImageView = null;
  }
}
