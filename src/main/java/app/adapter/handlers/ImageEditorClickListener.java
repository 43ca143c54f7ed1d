/*
 * Dispatches a tap on the editor's tool row by the tool's label text and opens that tool's panel
 * on the hosting edit screen. Most tools follow one pattern: set an active flag, hide the top bar
 * and icon rows, show the effect container and the tool's own layout, seed the tool's bitmap
 * fields from the current image, then call the screen's setup and default-option methods. Effects,
 * Background and Template check a feature lock first. Save Sticker instead writes the current
 * bitmap to a PNG file.
 */
package app.adapter.handlers;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.adapter.ImageEditorAdapter;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;
import com.raltabex.imageeditor.service.EchoService;

import internal.common.shared.helper.Helpers;
import app.dashboard.handlers.EffectCallback;
import app.dashboard.handlers.TemplateCategoryCallback;
import app.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageEditorClickListener implements View.OnClickListener {
    public final ImageEditorAdapter adapter;
    public final int position;

    public ImageEditorClickListener(ImageEditorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        final ImageEditActivity imageEditActivity = (ImageEditActivity) this.adapter.context;
        // Labels come from the adapter's array by row position, and the switch matches exact
        // strings. A label with no matching case goes to the default branch and nothing opens.
        String label = this.adapter.labels[this.position];
        // This is hidden first for every label, including unknown and locked ones.
        imageEditActivity.cvRemoveBGImage.setVisibility(View.GONE);
        switch (label) {
            case "Adjust":
                imageEditActivity.adjustActive = true;
                imageEditActivity.topBarLayout.setVisibility(View.INVISIBLE);
                imageEditActivity.tvEffect.setText(label);
                imageEditActivity.oneLayout.setVisibility(View.GONE);
                imageEditActivity.effctLayout.setVisibility(View.VISIBLE);
                imageEditActivity.iconRecy.setVisibility(View.GONE);
                imageEditActivity.enhanceLayout.setVisibility(View.GONE);
                imageEditActivity.adjustLayout.setVisibility(View.VISIBLE);
                imageEditActivity.iconEmojiLayout.setVisibility(View.GONE);
                // All three fields point at the same bitmap object, not copies, so anything drawn
                // into one in place shows in the others and in the current image.
                Bitmap defaultBitmap = imageEditActivity.currentImage.bitmap;
                imageEditActivity.adjustSourceBitmap = defaultBitmap;
                imageEditActivity.adjustedBitmap = defaultBitmap;
                imageEditActivity.currentBitmap = defaultBitmap;
                // Setup runs after the bitmap fields are assigned. Brightness is then the option
                // selected when the panel opens.
                imageEditActivity.setupAdjust();
                imageEditActivity.onClickBrightness();
                return;
            case "Enhance":
                imageEditActivity.enhanceActive = true;
                imageEditActivity.topBarLayout.setVisibility(View.INVISIBLE);
                imageEditActivity.tvEffect.setText(label);
                imageEditActivity.oneLayout.setVisibility(View.GONE);
                imageEditActivity.effctLayout.setVisibility(View.VISIBLE);
                imageEditActivity.iconRecy.setVisibility(View.GONE);
                imageEditActivity.enhanceLayout.setVisibility(View.VISIBLE);
                imageEditActivity.iconEmojiLayout.setVisibility(View.GONE);
                // Enhance shares one bitmap object between its result and source fields, in the
                // same way as Adjust.
                Bitmap enhanceDefaultBitmap = imageEditActivity.currentImage.bitmap;
                imageEditActivity.enhancedBitmap = enhanceDefaultBitmap;
                imageEditActivity.enhanceSourceBitmap = enhanceDefaultBitmap;
                imageEditActivity.setupEnhance();
                imageEditActivity.seekbarLayout.setVisibility(View.VISIBLE);
                // Auto is the enhance option applied on opening, after the seek bar layout is made
                // visible.
                imageEditActivity.onClickEnhanceAuto();
                return;
            case "Effects":
                // Locked features fall through to the break, and showLoginDialog is called after
                // the switch.
                if (!imageEditActivity.isFeatureLocked()) {
                    imageEditActivity.effectActive = true;
                    imageEditActivity.topBarLayout.setVisibility(View.INVISIBLE);
                    imageEditActivity.iconEmojiLayout.setVisibility(View.GONE);
                    imageEditActivity.tvEffect.setText(label);
                    imageEditActivity.oneLayout.setVisibility(View.GONE);
                    imageEditActivity.effctLayout.setVisibility(View.VISIBLE);
                    imageEditActivity.iconRecy.setVisibility(View.GONE);
                    imageEditActivity.recyEffectLayout.setVisibility(View.VISIBLE);
                    imageEditActivity.iconEmojiLayout.setVisibility(View.GONE);
                    // Without a token the effects panel is still shown, but no list request is
                    // made.
                    if (imageEditActivity.prefs.getToken() != null) {
                        // The effect progress bar and View.VISIBLE are handed to
                        // Helpers.createService. The reply arrives later in an EffectCallback
                        // built with this screen.
                        Helpers.createService(imageEditActivity.effectProgressBar, View.VISIBLE, EchoService.class).getEffectList().enqueue(new EffectCallback(imageEditActivity));
                        return;
                    }
                    return;
                }
                break;
            case "Save Sticker":
                // The name is the current time in whole seconds plus .png, appended to the folder
                // path with no separator added, so that path must end in one; for example,
                // 5,000,123 ms becomes 5000.png. Two saves in the same second pick the same name,
                // and FileOutputStream overwrites the earlier file.
                String savePath = FileUtils.getSaveFolderPath(imageEditActivity);
                File imagePath = new File(savePath+System.currentTimeMillis() / 1000 + ".png");
                try {
                    FileOutputStream out = new FileOutputStream(imagePath);
                    // PNG is lossless, so the encoder ignores the quality value 100.
                    imageEditActivity.currentImage.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    // Closing completes the file on disk and frees its descriptor.
                    out.close();
                } catch (IOException e) {
                    // Any IOException from opening or closing the stream lands here, shows the
                    // failure message and skips the success message.
                    e.printStackTrace();
                    Toast.makeText(imageEditActivity, "Save failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This toast is shown only when the file could be opened.
                Toast.makeText(imageEditActivity, "Save succeeded", Toast.LENGTH_SHORT).show();
                return;
            case "Background":
                // When the feature is unlocked, all panel switching for this tool is left to
                // showBackgroundLayout.
                if (!imageEditActivity.isFeatureLocked()) {
                    imageEditActivity.showBackgroundLayout();
                    return;
                }
                break;
            case "Blend":
                imageEditActivity.blendActive = true;
                imageEditActivity.topBarLayout.setVisibility(View.INVISIBLE);
                imageEditActivity.tvEffect.setText(label);
                imageEditActivity.oneLayout.setVisibility(View.GONE);
                imageEditActivity.effctLayout.setVisibility(View.VISIBLE);
                imageEditActivity.iconRecy.setVisibility(View.GONE);
                imageEditActivity.enhanceLayout.setVisibility(View.GONE);
                imageEditActivity.adjustLayout.setVisibility(View.GONE);
                imageEditActivity.blendLayout.setVisibility(View.VISIBLE);
                imageEditActivity.iconEmojiLayout.setVisibility(View.GONE);
                // Gives the normalBlend view black text, marking the same option that
                // onClickNormalBlend selects below.
                Helpers.applyTextColor(imageEditActivity, R.color.colorBlack, imageEditActivity.normalBlend);
                // The chained assignment makes both currentBitmap and originalBitmap the same
                // object as the current image's bitmap.
                imageEditActivity.currentBitmap = imageEditActivity.originalBitmap = imageEditActivity.currentImage.bitmap;
                // SeekBar.setMin exists only from API 26. On older versions the minimum stays 0,
                // so the range there is 0–100 instead of 1–100.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imageEditActivity.blendSeekbar.setMin(1);
                }
                imageEditActivity.blendSeekbar.setMax(100);
                imageEditActivity.setupBlend();
                imageEditActivity.onClickNormalBlend();
                return;
            // Unlike the other panel tools, Filter sets no active flag and no bitmap; it only
            // swaps which layouts are visible.
            case "Filter":
                imageEditActivity.tvEffect.setText(label);
                imageEditActivity.topBarLayout.setVisibility(View.INVISIBLE);
                imageEditActivity.effctLayout.setVisibility(View.VISIBLE);
                imageEditActivity.oneLayout.setVisibility(View.GONE);
                imageEditActivity.iconRecy.setVisibility(View.GONE);
                imageEditActivity.filterLayout.setVisibility(View.VISIBLE);
                imageEditActivity.iconEmojiLayout.setVisibility(View.GONE);
                return;
            case "Template":
                if (!imageEditActivity.isFeatureLocked()) {
                    imageEditActivity.templateActive = true;
                    imageEditActivity.isTemplate = true;
                    imageEditActivity.topBarLayout.setVisibility(View.INVISIBLE);
                    imageEditActivity.tvEffect.setText(label);
                    imageEditActivity.oneLayout.setVisibility(View.GONE);
                    imageEditActivity.effctLayout.setVisibility(View.VISIBLE);
                    imageEditActivity.iconRecy.setVisibility(View.GONE);
                    imageEditActivity.templetLayout.setVisibility(View.VISIBLE);
                    imageEditActivity.iconEmojiLayout.setVisibility(View.GONE);
                    // Categories that are already loaded are reused, so the request is sent only
                    // while the list is empty, for example on the first open.
                    if (imageEditActivity.templateCategories.size() > 0) {
                        return;
                    }
                    // Requests categories with argument 0 and passes templetProgressBar to the
                    // helper. The reply goes to a TemplateCategoryCallback built with this screen.
                    Helpers.createService(imageEditActivity.templetProgressBar, View.VISIBLE, EchoService.class).getTemplatCategoty(0).enqueue(new TemplateCategoryCallback(imageEditActivity));
                    return;
                }
                break;
            // Unknown labels return without calling showLoginDialog.
            default:
                return;
        }
        // Reached only when a locked feature was chosen.
        imageEditActivity.showLoginDialog();
    }
}
