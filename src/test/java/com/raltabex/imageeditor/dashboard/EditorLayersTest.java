/*
 * Exercises the editor's layers: stickers paged in from the loopback server, text typed in the
 * text dialog, photos and cut-outs returned from the picker, and touches that select, move, scale,
 * raise and delete a layer. Each test opens ImageEditActivity through EditorTestBase.open with a
 * generated PNG as the cut-out, so the layout starts with that one layer. Tests then check
 * userImageLayout's children, the activeView field and the static StringUtils flags the editor
 * sets around a pick. answerPicker plays back the picker result the editor is waiting for.
 */
package com.raltabex.imageeditor.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.editor.core.canvas.EditorCanvasView;
import stubs.server.ContentServer;

/** Stickers, text, picked layers and arranging the layers. */
@RunWith(RobolectricTestRunner.class)
public class EditorLayersTest extends EditorTestBase {

    @Test
    public void stickersArePagedFromTheServerAndATapAddsOne() throws Exception {
        ImageEditActivity a = open(png("cut.png", 50, 80));
        click(a.findViewById(R.id.ll_emoji));
        // Waits for the first page of 15 before scrolling through it.
        await(() -> a.stickerClassesList.size() >= 15);
        // 20 stickers in the category: pages of 15 at offsets 0 and 15, then an empty page ends it.
        item(a.stickerRecycleView, 14);
        // Three requests: offsets 0 and 15 return 15 and 5 rows, 15 + 5 = 20, and the third
        // returns nothing.
        await(() -> server.requestsTo("sticker-list").size() == 3);
        assertEquals(20, a.stickerClassesList.size());
        ContentServer.Recorded second = server.requestsTo("sticker-list").get(1);
        // The category is sent exactly as the server data names it.
        assertEquals("Bt0m3thi", second.param("category"));
        assertEquals("15", second.param("limit"));
        assertEquals("15", second.param("offset"));
        click(item(a.stickerRecycleView, 0));
        // Tapping a sticker adds it above the cut-out, taking the layout from 1 to 2 children and
        // making the new child the active layer.
        await(() -> a.userImageLayout.getChildCount() == 2);
        assertSame(a.userImageLayout.getChildAt(1), a.activeView);
        int requests = server.requestsTo("sticker-list").size();
        click(a.findViewById(R.id.ll_emoji));
        // Reopening the sticker panel sends no new request, so the list already loaded is kept.
        assertEquals(requests, server.requestsTo("sticker-list").size());
    }

    @Test
    public void textAndColourOfTheDialogBecomeALayer() throws Exception {
        ImageEditActivity a = open(png("cut.png", 50, 80));
        click(a.findViewById(R.id.ll_text));
        assertTrue(a.textDialog.isShowing());
        RecyclerView colours = a.textDialog.findViewById(R.id.rv_color_list);
        // Row 2 of the colour list turns the edit text red.
        click(item(colours, 2));
        EditText text = a.textDialog.findViewById(R.id.et_text);
        assertEquals(Color.RED, text.getCurrentTextColor());
        text.setText("Hey");
        click(a.textDialog.findViewById(R.id.ib_done));
        assertFalse(a.textDialog.isShowing());
        assertEquals(2, a.userImageLayout.getChildCount());
        EditorCanvasView layer = (EditorCanvasView) a.userImageLayout.getChildAt(1);
        // Drawn at 150 px: three characters of 75 px, 150 px high, in the colour picked.
        assertEquals(225, layer.bitmap.getWidth());
        // Height is descent minus ascent: 0.2 × 150 − (−0.8 × 150) = 30 + 120 = 150.
        assertEquals(150, layer.bitmap.getHeight());
        // Text and colour come from the last measureText call, because no pixels are drawn.
        assertEquals("Hey", FontMetricsPaint.measuredText);
        assertEquals(Color.RED, FontMetricsPaint.measuredColor);
        click(a.findViewById(R.id.ll_text));
        ((EditText) a.textDialog.findViewById(R.id.et_text)).setText("   ");
        click(a.textDialog.findViewById(R.id.ib_done));
        // Text of spaces only closes the dialog without adding a layer, so the count stays at 2.
        assertFalse(a.textDialog.isShowing());
        assertEquals(2, a.userImageLayout.getChildCount());
        // A new text starts again with the first colour, as the dialog shows it.
        click(a.findViewById(R.id.ll_text));
        text = a.textDialog.findViewById(R.id.et_text);
        text.setText("Yo");
        click(a.textDialog.findViewById(R.id.ib_done));
        assertEquals(3, a.userImageLayout.getChildCount());
        // "Yo" was measured in the colour the dialog showed, white, not the red picked for the
        // earlier text.
        assertEquals(text.getCurrentTextColor(), FontMetricsPaint.measuredColor);
        assertEquals(Color.WHITE, FontMetricsPaint.measuredColor);
    }

    /** Answers the picker the editor started, as ImageSelectionActivity and the eraser answer it. */
    static void answerPicker(ImageEditActivity a, int requestCode, String key, String path) {
        // Takes the editor's pending startActivityForResult and checks that it targets the picker
        // with the expected request code.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ImageSelectionActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(requestCode, request.requestCode);
        // A null path sends a null data intent, as a cancelled pick does. Otherwise the path
        // travels under key.
        shadowOf(a).receiveResult(request.intent, requestCode, path == null ? null : new Intent().putExtra(key, path));
        // Idles so work posted by the result handler runs before the caller checks the layout.
        idle();
    }

    @Test
    public void pickedPhotoAndCutOutBecomeLayers() throws Exception {
        ImageEditActivity a = open(png("cut.png", 50, 80));
        click(a.findViewById(R.id.ll_user_image));
        // The photo tool raises ISIMAGE, and handling its result clears it again.
        assertTrue(StringUtils.ISIMAGE);
        // Photos use request code 200 and cut-outs use 100, each with its own extra key.
        answerPicker(a, 200, StringUtils.IS_IMAGE, png("photo.png", 40, 30));
        assertFalse(StringUtils.ISIMAGE);
        // The photo becomes child 1 and keeps its picked width of 40.
        assertEquals(40, ((EditorCanvasView) a.userImageLayout.getChildAt(1)).bitmap.getWidth());
        click(a.findViewById(R.id.ll_cutout));
        assertTrue(StringUtils.ISCUT);
        answerPicker(a, 100, "user_image", png("cut2.png", 60, 30));
        assertFalse(StringUtils.ISCUT);
        assertEquals(3, a.userImageLayout.getChildCount());
        assertEquals(60, a.activeView.bitmap.getWidth());
        click(a.findViewById(R.id.ll_cutout));
        // A result with no data adds no layer but still clears ISCUT.
        answerPicker(a, 100, null, null);
        assertFalse(StringUtils.ISCUT);
        assertEquals(3, a.userImageLayout.getChildCount());
        // On a template the picked cut-out goes above the template's front layer.
        StringUtils.isBackGroundImage = false;
        // Template layers are set in the statics before open, because the editor reads them when
        // it starts.
        StringUtils.TOP_IMAGE = png("templates/t2/front.png", 90, 160);
        StringUtils.BACK_IMAGE = png("templates/t2/back.png", 90, 160);
        ImageEditActivity t = open(png("cut.png", 50, 80));
        // Waits until the template's loading dialog has closed before using the tools.
        await(() -> !t.bgProgressDialog.isShowing());
        click(t.findViewById(R.id.ll_cutout));
        answerPicker(t, 100, "user_image", png("cut2.png", 60, 30));
        // On a template the new cut-out's parent is topThreeLayer, not userImageLayout.
        assertSame(t.topThreeLayer, t.activeView.getParent());
    }

    @Test
    public void layersAreSelectedMovedScaledBroughtToFrontAndDeleted() throws Exception {
        ImageEditActivity a = open(png("cut.png", 50, 80));
        // The plus icon makes the second layer row visible.
        click(a.plusIcon);
        assertEquals(View.VISIBLE, a.secondLayer.getVisibility());
        click(a.findViewById(R.id.ll_user_image));
        answerPicker(a, 200, StringUtils.IS_IMAGE, png("photo.png", 20, 20));
        EditorCanvasView cut = (EditorCanvasView) a.userImageLayout.getChildAt(0);
        EditorCanvasView photo = (EditorCanvasView) a.userImageLayout.getChildAt(1);
        assertSame(photo, a.activeView);
        // A touch on the cut-out away from the smaller photo and its handles selects the cut-out and drags it.
        float[] c = cut.getCorners();
        // 5 px inside the top-left corner: on the cut-out, off its handle, and away from the 20 ×
        // 20 photo.
        float x = c[0] + 5, y = c[1] + 5;
        touch(a.userImageLayout, MotionEvent.ACTION_DOWN, x, y);
        assertSame(cut, a.activeView);
        assertTrue(cut.inEdit);
        assertFalse(photo.inEdit);
        touch(a.userImageLayout, MotionEvent.ACTION_MOVE, x + 40, y + 10);
        touch(a.userImageLayout, MotionEvent.ACTION_UP, x + 40, y + 10);
        // A 40 px drag moves the left edge by exactly 40 px.
        assertEquals(c[0] + 40, cut.getCorners()[0], 0.01f);
        // The bottom-right handle scales it.
        c = cut.getCorners();
        touch(a.userImageLayout, MotionEvent.ACTION_DOWN, c[4], c[5]);
        touch(a.userImageLayout, MotionEvent.ACTION_MOVE, c[4] + 25, c[5] + 40);
        touch(a.userImageLayout, MotionEvent.ACTION_UP, c[4] + 25, c[5] + 40);
        // Dragging the bottom-right handle out by 25 and 40 px leaves the layer wider than before.
        assertTrue(cut.getCorners()[4] - cut.getCorners()[0] > c[4] - c[0]);
        // The top-right handle brings it to the front, the top-left one deletes it.
        c = cut.getCorners();
        touch(a.userImageLayout, MotionEvent.ACTION_DOWN, c[2], c[3]);
        // Raising it makes it the last child of the layout and the last entry in views.
        assertSame(cut, a.userImageLayout.getChildAt(1));
        assertSame(cut, a.views.get(a.views.size() - 1));
        touch(a.userImageLayout, MotionEvent.ACTION_DOWN, c[0], c[1]);
        // After the delete only the photo is left.
        assertEquals(1, a.userImageLayout.getChildCount());
        assertFalse(a.views.contains(cut));
        // The mode tabs: BG offers to remove the background and ends the selection, Person edits
        // the layer again; a tap on the background ends it too, All hides the remove card.
        touch(a.userImageLayout, MotionEvent.ACTION_DOWN, photo.getCenter()[0], photo.getCenter()[1]);
        assertSame(photo, a.activeView);
        click(a.tvBg);
        assertEquals(View.VISIBLE, a.cvRemoveBGImage.getVisibility());
        assertFalse(photo.inEdit);
        StringUtils.TEMP_URI = "chosen";
        click(a.cvRemoveBGImage);
        // The remove card clears TEMP_URI to "" and hides itself.
        assertEquals("", StringUtils.TEMP_URI);
        assertEquals(View.GONE, a.cvRemoveBGImage.getVisibility());
        click(a.tvPerson);
        assertTrue(photo.inEdit);
        // A tap on the background image ends the layer's edit mode.
        click(a.bgImage);
        assertFalse(photo.inEdit);
        click(a.tvAll);
        assertEquals(View.GONE, a.cvRemoveBGImage.getVisibility());
    }
}
