/*
 * Runs each tool of the editor against the loopback server. It covers the background, template and
 * status panels loaded from the server, the gallery background, enhance, blend, the effects
 * overlay, filter, adjust and save-sticker. Each test opens the editor through EditorTestBase with
 * a generated cut-out, most after logIn, and picks a tool from the tool list by its label. It then
 * reads the activity's fields: the active layer's bitmap and paint, panel visibility, the history
 * lists and the StringUtils statics that a confirm writes. Close buttons are checked to restore
 * the state from before the tool opened, and confirm buttons to keep the new state.
 */
package com.raltabex.imageeditor.dashboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import com.raltabex.imageeditor.Loopback;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.adapter.UserImageFilterAdapter;
import com.raltabex.imageeditor.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;

import app.editor.core.canvas.EditorCanvasView;
import app.util.FileUtils;
import butterknife.internal.DebouncingOnClickListener;

/** The editor's tools, logged in. */
@RunWith(RobolectricTestRunner.class)
public class EditorToolsTest extends EditorTestBase {

    @Test
    public void backgroundToolAppliesConfirmsAndStepsThroughTheHistory() throws Exception {
        logIn();
        ImageEditActivity a = open(png("cut.png", 50, 80));
        // The background panel loads when the editor opens, so its first page is awaited before it
        // is closed.
        await(() -> a.subCategories.size() > 0);
        click(a.findViewById(R.id.ic_close_background));
        tool(a, "Background");
        // Waits for the third sub-categories request, with images back in the list.
        await(() -> server.requestsTo("sub-categories").size() == 3 && a.subCategories.size() > 0);
        assertEquals(3, a.tabLayout.getTabCount());
        assertEquals(10, a.subCategories.size());
        RecyclerView grid = a.bgImagePager.findViewById(R.id.background_recycler);
        assertSame(a.itemAdapter, grid.getAdapter());
        String[] applied = new String[2];
        // Two backgrounds are applied and confirmed in turn. Each confirm copies backgroundUrl
        // into StringUtils.BACKGROUND_URL, and after both the history holds 2 entries.
        for (int i = 0; i < 2; i++) {
            Drawable before = a.bgImage.getDrawable();
            click(item(grid, i).findViewById(R.id.iv_bg_image));
            // before is captured on each pass, so the wait ends only when a new drawable is set
            // and the loading dialog has closed.
            await(() -> a.bgImage.getDrawable() != before && !a.loadingDialog.isShowing());
            applied[i] = a.backgroundUrl;
            click(a.findViewById(R.id.ic_right_background));
            assertEquals(applied[i], StringUtils.BACKGROUND_URL);
        }
        String folder = FileUtils.getStorageRoot(a) + File.separator;
        // The downloaded background is stored under the storage root, in a folder named after the
        // image, as front.png.
        assertEquals(folder + "bg_sky" + File.separator + "front.png", applied[0]);
        // The frame took the background's size; the cut-out stays centred in it.
        EditorCanvasView layer = (EditorCanvasView) a.userImageLayout.getChildAt(0);
        // The cut-out's centre matches the middle of its resized frame to within 1 px.
        assertArrayEquals(new float[] {layer.getWidth() / 2f, layer.getHeight() / 2f}, layer.getCenter(), 1f);
        assertEquals(2, a.backgroundHistory.size());
        // Confirming hides the pager.
        assertEquals(View.GONE, a.pagerLayout.getVisibility());
        Drawable confirmed = a.bgImage.getDrawable();
        click(a.findViewById(R.id.iv_undu));
        await(() -> a.bgImage.getDrawable() != confirmed);
        // Undo steps the history index from 1 to 0, and redo steps it back to 1.
        assertEquals(0, a.historyIndex);
        click(a.findViewById(R.id.iv_redu));
        assertEquals(1, a.historyIndex);
    }

    @Test
    public void backgroundTabShowsOnlyItsOwnImages() throws Exception {
        logIn();
        ImageEditActivity a = open(png("cut.png", 50, 80));
        await(() -> a.subCategories.size() > 0);
        // Abstract, then City before Abstract's images came: only City's four are shown.
        a.tabLayout.getTabAt(2).select();
        a.tabLayout.getTabAt(1).select();
        await(() -> a.progressBar.getVisibility() == View.GONE && a.subCategories.size() > 0);
        assertEquals(4, a.subCategories.size());
    }

    @Test
    public void galleryPreviewIsDroppedOnCancel() throws Exception {
        logIn();
        ImageEditActivity a = open(png("cut.png", 50, 80));
        await(() -> a.subCategories.size() > 0);
        click(item(a.bgImagePager.findViewById(R.id.background_recycler), 0).findViewById(R.id.iv_bg_image));
        await(() -> a.backgroundUrl != null && !a.loadingDialog.isShowing());
        click(a.findViewById(R.id.ic_right_background));
        // Kept to check that cancelling the gallery preview leaves the confirmed background
        // unchanged.
        String confirmed = StringUtils.BACKGROUND_URL;
        tool(a, "Background");
        await(() -> a.subCategories.size() > 0);
        click(a.findViewById(R.id.tv_gallery));
        // In gallery mode the tabs name image folders instead of server categories.
        assertEquals(Arrays.asList("All images", "Screenshots", "Camera", "Download"), Loopback.texts(a.tabLayout));
        click(item(a.viewPager.findViewById(R.id.rv_get_image_list), 0));
        await(() -> a.backgroundUrl.endsWith("green.png") && !a.loadingDialog.isShowing());
        // The gallery image is 160 px wide. After Close, bgImage holds the 16 px-wide confirmed
        // background again.
        assertEquals(160, ((BitmapDrawable) a.bgImage.getDrawable()).getBitmap().getWidth());
        click(a.findViewById(R.id.ic_close_background));
        await(() -> ((BitmapDrawable) a.bgImage.getDrawable()).getBitmap().getWidth() == 16);
        assertEquals(confirmed, StringUtils.BACKGROUND_URL);
        // The cancelled preview adds nothing to the history.
        assertEquals(1, a.backgroundHistory.size());
        assertEquals(View.GONE, a.pagerLayout.getVisibility());
    }

    @Test
    public void templateToolDownloadsAppliesAndConfirmsATemplate() throws Exception {
        // Portrait layers, the shape the three-layer view is built for; Love 2 keeps square ones.
        for (JsonElement t : server.data.getAsJsonArray("templates")) {
            if (!t.getAsJsonObject().get("name").getAsString().equals("Love 2")) {
                t.getAsJsonObject().addProperty("top_image", "images/template_top_tall.png");
                t.getAsJsonObject().addProperty("back_image", "images/template_back_tall.png");
            }
        }
        logIn();
        ImageEditActivity a = open(png("cut.png", 50, 80));
        click(a.findViewById(R.id.ic_close_background));
        tool(a, "Template");
        await(() -> a.templateSubCategories.size() > 0);
        // The first categories page is asked for at offset 0, and sub-categories for the first
        // category, Birthday.
        assertEquals("0", server.last("template-categories").param("offset"));
        assertEquals("Birthday", server.last("template-sub-categories").param("category"));
        assertEquals(3, a.templetTabLayout.getTabCount());
        // Festival, then Love before Festival's items came: only Love's three are shown.
        a.templetTabLayout.getTabAt(2).select();
        a.templetTabLayout.getTabAt(1).select();
        // Three sub-categories requests: Birthday on open, then Festival and Love.
        await(() -> server.requestsTo("template-sub-categories").size() == 3 && a.templateSubCategories.size() > 0);
        assertEquals(3, a.templateSubCategories.size());
        assertEquals("Love", a.templateSubCategories.get(2).getCategory());
        RecyclerView grid = a.templetPager.findViewById(R.id.background_recycler);
        click(item(grid, 0).findViewById(R.id.iv_thume_image));
        // The template is shown once its second layer has a drawable and the dialog has closed.
        await(() -> a.bgThreeLayerSecondImage.getDrawable() != null && !a.bgProgressDialog.isShowing());
        // The template is cached in a folder named after the top image's file name without its
        // extension, holding front.png and back.png.
        File folder = new File(FileUtils.getCacheRoot(a), "template_top_tall");
        assertTrue(new File(folder, "front.png").length() > 0 && new File(folder, "back.png").length() > 0);
        // Applying a template moves the active layer into threeLayer.
        assertSame(a.threeLayer, a.activeView.getParent());
        assertEquals(View.VISIBLE, a.mainThreeLayout.getVisibility());
        click(a.findViewById(R.id.ic_right_effcts));
        assertEquals(a.templateSubCategories.get(0).getTop_image(), StringUtils.TOP_IMAGE);
        // The layer has left userImageLayout, so it has no children.
        assertEquals(0, a.userImageLayout.getChildCount());
        // Applied again, the template comes from the cache folder.
        int downloads = server.requestsTo("images/template_top_tall.png").size();
        tool(a, "Template");
        click(item(grid, 0).findViewById(R.id.iv_thume_image));
        await(() -> !a.bgProgressDialog.isShowing());
        assertEquals(downloads, server.requestsTo("images/template_top_tall.png").size());
        // A square template shows both its layers; Close brings the confirmed one back.
        click(a.findViewById(R.id.ic_right_effcts));
        tool(a, "Template");
        click(item(grid, 1).findViewById(R.id.iv_thume_image));
        await(() -> !a.bgProgressDialog.isShowing());
        // Love 2 keeps its square images, and both of its layers are 16 px wide.
        assertEquals(16, ((BitmapDrawable) a.bgThreeLayerFirstImage.getDrawable()).getBitmap().getWidth());
        assertEquals(16, ((BitmapDrawable) a.bgThreeLayerSecondImage.getDrawable()).getBitmap().getWidth());
        click(a.findViewById(R.id.ic_close_effct));
        // Close brings back the confirmed tall template, whose width is not 16.
        await(() -> ((BitmapDrawable) a.bgThreeLayerFirstImage.getDrawable()).getBitmap().getWidth() != 16);
    }

    @Test
    public void templateTabsAreAddedOnceWhenTheCategoriesComeTwice() throws Exception {
        logIn();
        ImageEditActivity a = open(png("cut.png", 50, 80));
        click(a.findViewById(R.id.ic_close_background));
        // Template, Close and Template again before the categories came: both answers arrive.
        View template = item(a.iconRecy, Arrays.asList(StringUtils.editName).indexOf("Template")).findViewById(R.id.iv_icon);
        template.performClick();
        a.findViewById(R.id.ic_close_effct).performClick();
        template.performClick();
        // Two sub-categories answers arrive, one for each Template tap, yet each tab appears once
        // and in order.
        await(() -> server.requestsTo("template-sub-categories").size() == 2);
        assertEquals(Arrays.asList("Birthday", "Love", "Festival"), Loopback.texts(a.templetTabLayout));
    }

    @Test
    public void statusPanelAppliesAStatusImage() throws Exception {
        logIn();
        ImageEditActivity a = open(png("cut.png", 50, 80));
        await(() -> a.subCategories.size() > 0);
        click(a.findViewById(R.id.ll_statues));
        await(() -> a.statuesSubCategories.size() > 0);
        // Status categories are fetched with GET.
        assertEquals("GET", server.last("status-category").method);
        // The first status tab, Love, loads first.
        assertEquals("Love", server.last("status").param("category"));
        assertEquals(Arrays.asList("Love", "Motivation", "Friendship"), Loopback.texts(a.tabLayout));
        // Background, then Status again: its first tab and every other one load their statuses.
        click(a.findViewById(R.id.tv_background));
        await(() -> a.subCategories.size() > 0);
        click(a.findViewById(R.id.ll_statues));
        // Reopening Status sends the second status request, which reloads its first tab.
        await(() -> server.requestsTo("status").size() == 2 && a.progressBar.getVisibility() == View.GONE);
        assertEquals("Love", server.last("status").param("category"));
        a.tabLayout.getTabAt(1).select();
        await(() -> "Motivation".equals(server.last("status").param("category")) && a.progressBar.getVisibility() == View.GONE);
        RecyclerView grid = a.statuesPager.findViewById(R.id.rv_get_image_list);
        click(item(grid, 0).findViewById(R.id.iv_back_ground_image));
        await(() -> a.backgroundUrl != null && !a.loadingDialog.isShowing());
        String image = a.statuesSubCategories.get(0).getImage();
        // Cuts from after the last slash to four characters before the end, so "x/a.png" gives
        // "a".
        String name = image.substring(image.lastIndexOf('/') + 1, image.length() - 4);
        assertEquals(FileUtils.getStorageRoot(a) + File.separator + name + File.separator + "front.png", a.backgroundUrl);
        assertTrue(new File(a.backgroundUrl).length() > 0);
    }

    @Test
    public void statusTabsAreAddedOnceWhenTheCategoriesComeTwice() throws Exception {
        logIn();
        ImageEditActivity a = open(png("cut.png", 50, 80));
        await(() -> a.subCategories.size() > 0);
        // Status, Gallery and Status again, each tap a frame apart, before the categories came.
        for (int id : new int[] {R.id.ll_statues, R.id.tv_gallery, R.id.ll_statues}) {
            a.findViewById(id).performClick();
            // Each tap goes through ButterKnife's debouncing listener, which clears its static
            // enabled flag. Setting it back to true lets the next tap through without running the
            // looper, so all three taps land before any answer arrives.
            ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        }
        // Two status requests, one for each Status tap.
        await(() -> server.requestsTo("status").size() == 2);
        assertEquals(Arrays.asList("Love", "Motivation", "Friendship"), Loopback.texts(a.tabLayout));
    }

    @Test
    public void enhanceChangesTheLayerAndCloseRestoresIt() throws Exception {
        ImageEditActivity a = open(png("cut.png", 50, 80));
        Bitmap layer = a.activeView.bitmap;
        tool(a, "Enhance");
        assertEquals(View.VISIBLE, a.enhanceLayout.getVisibility());
        // Opening Enhance applies an automatic result at once. The layer gets a new bitmap, the
        // same object as enhancedBitmap.
        Bitmap auto = a.activeView.bitmap;
        assertNotSame(layer, auto);
        assertSame(a.enhancedBitmap, auto);
        // Tone replaces the enhanced bitmap with a new one.
        click(a.findViewById(R.id.ll_tone));
        assertNotSame(auto, a.activeView.bitmap);
        click(a.findViewById(R.id.ll_enhance_bright));
        Bitmap bright = a.activeView.bitmap;
        turn(a, -30);
        // A 30 px drag to the left sets the brightness factor to 51.
        assertEquals(51f, a.brightnessFactor, 0.01f);
        assertNotSame(bright, a.activeView.bitmap);
        click(a.findViewById(R.id.ll_edge));
        // Edge mode puts the enhanced bitmap back and works through the paint instead. The drag
        // sets blurRadius to 11 and the mask filter onto the layer's alpha paint.
        assertSame(a.enhancedBitmap, a.activeView.bitmap);
        turn(a, -30);
        assertEquals(11, a.blurRadius);
        assertSame(a.mBlurMaskFilter, a.activeView.getAlphaPaint().getMaskFilter());
        click(a.findViewById(R.id.ic_close_effct));
        // Close restores the exact bitmap object the layer had before Enhance.
        assertSame(layer, a.activeView.bitmap);
        assertEquals(View.GONE, a.enhanceLayout.getVisibility());
    }

    @Test
    public void blendModesAndTheirSeekBarRebuildThePreview() throws Exception {
        ImageEditActivity a = open(png("cut.png", 50, 80));
        Bitmap layer = a.activeView.bitmap;
        tool(a, "Blend");
        assertEquals(View.VISIBLE, a.blendLayout.getVisibility());
        // Opening Blend leaves the layer as it was until a mode is picked.
        assertSame(layer, a.activeView.bitmap);
        click(a.multiplyBlend);
        // Multiply sets the seek bar's max to 150, and darken sets it to 200.
        assertEquals(150, a.blendSeekbar.getMax());
        Bitmap multiplied = a.activeView.bitmap;
        assertNotSame(layer, multiplied);
        drag(a.blendSeekbar, 100);
        assertEquals(100, a.blendSeekbar.getProgress());
        // Moving the bar to 100 rebuilds the preview into a new bitmap.
        assertNotSame(multiplied, a.activeView.bitmap);
        click(a.darkenBlend);
        assertEquals(200, a.blendSeekbar.getMax());
        click(a.findViewById(R.id.ic_close_effct));
        assertSame(layer, a.activeView.bitmap);
        assertEquals(View.GONE, a.blendLayout.getVisibility());
    }

    @Test
    public void effectOverlayWithTypeAndOpacityIsKeptOnConfirm() throws Exception {
        logIn();
        ImageEditActivity a = open(png("cut.png", 50, 80));
        await(() -> a.subCategories.size() > 0);
        click(item(a.bgImagePager.findViewById(R.id.background_recycler), 0).findViewById(R.id.iv_bg_image));
        await(() -> a.backgroundUrl != null && !a.loadingDialog.isShowing());
        click(a.findViewById(R.id.ic_right_background));
        tool(a, "Effects");
        // The server lists two effects.
        await(() -> a.effectClassList.size() == 2);
        assertEquals("GET", server.last("effect-types").method);
        click(item(a.effctsRecyclerView, 1).findViewById(R.id.bg_effects));
        await(() -> a.effetcImage.getDrawable() != null);
        click(a.findViewById(R.id.rl_effect_remove));
        // Remove keeps the drawable but clears its bitmap to null.
        assertNull(((BitmapDrawable) a.effetcImage.getDrawable()).getBitmap());
        click(item(a.effctsRecyclerView, 1).findViewById(R.id.bg_effects));
        await(() -> ((BitmapDrawable) a.effetcImage.getDrawable()).getBitmap() != null);
        assertEquals(View.VISIBLE, a.seekLayout.getVisibility());
        // The rows step the opacity up by 50, the last one to full.
        click(item(a.effectOverlyTypeRecy, 4));
        assertEquals(200, a.effetcImage.getImageAlpha());
        click(item(a.effectOverlyTypeRecy, 6));
        assertEquals(255, a.effetcImage.getImageAlpha());
        click(item(a.effectOverlyTypeRecy, 2));
        assertEquals(100, a.effetcImage.getImageAlpha());
        touch(a.rangeSeekBar, MotionEvent.ACTION_DOWN, a.rangeSeekBar.getWidth() / 4f, 1);
        touch(a.rangeSeekBar, MotionEvent.ACTION_UP, a.rangeSeekBar.getWidth() / 4f, 1);
        // A tap a quarter of the way along the range bar lowers the alpha below 100, and the label
        // shows the same number.
        assertTrue(a.effetcImage.getImageAlpha() < 100);
        assertEquals(String.valueOf(a.effetcImage.getImageAlpha()), a.seekProgress.getText().toString());
        click(a.findViewById(R.id.ic_right_effcts));
        // Confirm stores the effect index 1 in prefs and in effectHistory. The −1 default makes a
        // missing key fail.
        assertEquals(1, a.prefs.preferences.getInt(StringUtils.EFFECT_INDEX, -1));
        assertEquals(Arrays.asList(1), a.effectHistory);
        assertTrue(a.effetcImage.getDrawable() != null);
        // The Template panel closed unused brings the confirmed background back.
        Drawable shown = a.bgImage.getDrawable();
        tool(a, "Template");
        click(a.findViewById(R.id.ic_close_effct));
        // Opening and closing Template reloads the confirmed background, so bgImage gets a new
        // drawable.
        await(() -> a.bgImage.getDrawable() != shown && !a.loadingDialog.isShowing());
    }

    @Test
    public void filterPutsAColourMatrixOnTheLayerUntilClosed() throws Exception {
        ImageEditActivity a = open(png("cut.png", 50, 80));
        tool(a, "Filter");
        assertEquals(View.VISIBLE, a.filterLayout.getVisibility());
        click(item(a.filterRecy, 1));
        ColorMatrix gray = new ColorMatrix();
        ((ColorMatrixColorFilter) a.activeView.getAlphaPaint().getColorFilter()).getColorMatrix(gray);
        // Row 1 puts filter 1's matrix on the layer's paint exactly, with zero tolerance.
        assertArrayEquals(UserImageFilterAdapter.getFilter(1).getArray(), gray.getArray(), 0f);
        click(a.findViewById(R.id.ic_close_effct));
        ColorMatrix closed = new ColorMatrix();
        ((ColorMatrixColorFilter) a.activeView.getAlphaPaint().getColorFilter()).getColorMatrix(closed);
        // Close leaves an identity colour matrix on the paint.
        assertArrayEquals(new ColorMatrix().getArray(), closed.getArray(), 0f);
    }

    @Test
    public void adjustBrightnessContrastAndSaturationAreKeptOnConfirm() throws Exception {
        ImageEditActivity a = open(png("cut.png", 50, 80));
        Bitmap layer = a.activeView.bitmap;
        tool(a, "Adjust");
        assertEquals(View.VISIBLE, a.adjustLayout.getVisibility());
        turn(a, -30);
        // In Adjust the same 30 px drag to the left gives brightness 52.
        assertEquals(52f, a.brightnessFactor, 0.01f);
        click(a.findViewById(R.id.ll_contrast));
        // Contrast starts at 2, and the drag raises it to 3.
        assertEquals(2f, a.contrastFactor, 0f);
        turn(a, -30);
        assertEquals(3f, a.contrastFactor, 0.01f);
        click(a.findViewById(R.id.ll_saturation));
        turn(a, 30);
        // A 30 px drag to the right gives 40 × 0.003921569 + 1 ≈ 1.157.
        assertEquals(40 * 0.003921569f + 1, a.saturationFactor, 0.001f);
        Bitmap adjusted = a.activeView.bitmap;
        assertNotSame(layer, adjusted);
        // The adjusted bitmap is held both as currentBitmap and on the layer.
        assertSame(a.currentBitmap, adjusted);
        click(a.findViewById(R.id.ic_right_effcts));
        // Confirm keeps the adjusted bitmap on the layer.
        assertSame(adjusted, a.activeView.bitmap);
        assertEquals(View.GONE, a.adjustLayout.getVisibility());
    }

    @Test
    public void saveStickerWritesTheLayerAsPng() throws Exception {
        ImageEditActivity a = open(png("cut.png", 50, 80));
        File folder = new File(FileUtils.getSaveFolderPath(a));
        tool(a, "Save Sticker");
        // Exactly one PNG exists after a single save.
        File[] saved = folder.listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        assertEquals("Save succeeded", ShadowToast.getTextOfLatestToast());
        // A file standing where the folder should be: nothing can be written, and the user is told.
        assertTrue(saved[0].delete() && folder.delete() && folder.createNewFile());
        tool(a, "Save Sticker");
        assertEquals("Save failed", ShadowToast.getTextOfLatestToast());
    }
}
