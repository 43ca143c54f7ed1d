/*
 * Tests the background eraser screen against a local ContentServer that answers the segment
 * upload. setUp draws and saves the photo and stores the server's key pair in SessionPrefs; every
 * test then builds the activity with that photo's path and waits for its loading dialog to close
 * before touching the tools. The tests cover the server cut-out, the on-device mask after a
 * refused call, locked tools while the answer is pending, hand refining with undo, redo, reset,
 * zoom and backgrounds, and the export. ISCUT and the RequestHelper statics are shared across
 * tests, so setUp and tearDown reset them.
 */
package com.raltabex.imageeditor.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.raltabex.imageeditor.Loopback;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.eraseview.DrawView;
import com.raltabex.imageeditor.model.CutOut;
import com.raltabex.imageeditor.service.VideoMotionClient;
import com.raltabex.imageeditor.utils.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;

import javax.imageio.ImageIO;

import app.dashboard.segmentation.RequestHelper;
import app.gallery.prefs.SessionPrefs;
import app.util.FileUtils;
import stubs.server.ContentServer;

/** Automatic background removal, refining by hand, and the export. */
@RunWith(RobolectricTestRunner.class)
public class EraserTest {

    private ContentServer server;
    private File photo;

    @Before
    public void setUp() throws Exception {
        // ISCUT picks what the export does (see the last test), so every test starts with the
        // editor path.
        StringUtils.ISCUT = false;
        server = Loopback.start();
        // A photo made for the eraser: a dark figure on a white background, as the picker copies it.
        BufferedImage image = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 160);
        g.setColor(Color.DARK_GRAY);
        // The oval spans x 30 to 90 and y 20 to 140, inside the 120 by 160 canvas, leaving a white
        // margin on every side.
        g.fillOval(30, 20, 60, 120);
        g.dispose();
        // The file name is what the segment upload must carry as image_file in the first test.
        photo = new File(FileUtils.getOutputFolderPath(RuntimeEnvironment.getApplication()), "person.png");
        ImageIO.write(image, "png", photo);
        // The key pair stored as ApiKeyCallback stores it after get-api-credentials.
        SessionPrefs.getInstance(RuntimeEnvironment.getApplication()).preferences.edit()
                .putString(StringUtils.API_KEY, server.apiKey)
                .putString(StringUtils.API_SECRET_KEY, server.apiSecret).apply();
    }

    @After
    public void tearDown() {
        StringUtils.ISCUT = false;
        // These statics outlive the activity, so clearing them stops one test's model or activity
        // leaking into the next.
        RequestHelper.model = null;
        RequestHelper.eraserActivity = null;
        server.stop();
    }

    private BackgroundEraserActivity openEraser() {
        // setup() runs the activity through create, start and resume, so the segment call has
        // already been sent when this returns.
        return Robolectric.buildActivity(BackgroundEraserActivity.class,
                new Intent().putExtra("image", photo.getPath())).setup().get();
    }

    /** A tap, then the main looper run, as ButterKnife's debounced listeners take the next tap only after it. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with meta state 0, so each event is a fresh
        // single-pointer touch.
        return view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static boolean stroke(DrawView view) {
        // Only the ACTION_DOWN result is returned, since the down event is where the view decides
        // to take or refuse the gesture; the move ends 10 px right of and below the centre.
        boolean taken = touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        touch(view, MotionEvent.ACTION_MOVE, view.getWidth() / 2f + 10, view.getHeight() / 2f + 10);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f + 10, view.getHeight() / 2f + 10);
        return taken;
    }

    @Test
    public void segmentAnswerBecomesTheCutOutAndUnlocksTheTools() throws Exception {
        BackgroundEraserActivity eraser = openEraser();
        // The dialog is already shown right after setup, before any answer arrives.
        assertTrue(ShadowDialog.getShownDialogs().contains(eraser.loadingDialog));
        assertTrue(Loopback.await(() -> !eraser.loadingDialog.isShowing()));

        ContentServer.Recorded segment = server.last("segment");
        assertEquals(server.apiKey, segment.fields.get("api_key"));
        assertEquals(server.apiSecret, segment.fields.get("api_secret"));
        assertEquals("person.png", segment.files.get("image_file"));
        Bitmap cutOut = eraser.drawView.currentBitmap;
        // The cut-out keeps the photo's 120 px width, and the original keeps its 160 px height.
        assertEquals(120, cutOut.getWidth());
        assertEquals(160, eraser.originalBitmap.getHeight());
        assertEquals(View.GONE, eraser.staticLayout.getVisibility());
    }

    @Test
    public void answerWithoutCutOutHasTheMaskMadeOnTheDevice() throws Exception {
        // setUp already stored the old secret in prefs, so the upload no longer matches and the
        // test expects the server to refuse it with 401.
        server.apiSecret = "revoked";
        BackgroundEraserActivity eraser = openEraser();
        assertTrue(Loopback.await(() -> !eraser.loadingDialog.isShowing()));

        assertEquals(401, server.last("segment").status);
        assertNotNull(RequestHelper.model);
        assertNotNull(eraser.requestHelper.lastMask);
        assertNotNull(eraser.previewBitmap);
        // With no cut-out in the answer, the mask made on the device becomes the bitmap the
        // DrawView edits.
        assertSame(eraser.maskBitmap, eraser.drawView.currentBitmap);
        assertEquals(120, eraser.maskBitmap.getWidth());
    }

    @Test
    public void toolsIgnoreTapsWhileTheAnswerIsPendingAndAFailedCallUnlocksThem() throws Exception {
        BackgroundEraserActivity eraser;
        // A segment host that takes the upload and never answers.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            VideoMotionClient.SEGMENT_URL = "http://127.0.0.1:" + silent.getLocalPort() + "/";
            eraser = openEraser();
            // These taps are not followed by a looper run, and the asserts below show that none of
            // them has any effect while the dialog is up.
            eraser.eraseLayout.performClick();
            eraser.bgColorLayout.performClick();
            eraser.resetImage.performClick();
            assertTrue(eraser.loadingDialog.isShowing());
            assertEquals(View.GONE, eraser.backGroundChanges.getVisibility());
            assertFalse(stroke(eraser.drawView));
        }
        // eraser is assigned inside the try block, so the lambda needs this effectively final
        // copy.
        BackgroundEraserActivity closed = eraser;
        assertTrue(Loopback.await(() -> !closed.loadingDialog.isShowing()));
        // Closing the silent socket makes the call fail, which hides the dialog and shows the
        // no-internet toast.
        assertEquals(eraser.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refineByHandWithBrushUndoRedoResetZoomAndBackgrounds() throws Exception {
        BackgroundEraserActivity eraser = openEraser();
        DrawView drawView = eraser.drawView;
        assertTrue(Loopback.await(() -> !eraser.loadingDialog.isShowing()));
        Bitmap cutOut = drawView.currentBitmap;

        click(eraser.eraseSizeLayout);
        assertEquals(View.VISIBLE, eraser.eraserSizeLayout.getVisibility());
        // Progress maps straight to stroke width: 120 on the seek bar gives strokeWidth 120.
        eraser.eraseSizeSeekBar.setProgress(120);
        assertEquals(120, drawView.strokeWidth);
        click(eraser.eraseLayout);
        // Erase mode turns zoom off so touches reach the DrawView instead of the gesture view.
        assertFalse(eraser.gestureView.getController().getSettings().isZoomEnabled());
        assertTrue(stroke(drawView));
        Bitmap erased = drawView.currentBitmap;
        // Each stroke yields a new bitmap object, enables undo and leaves redo disabled.
        assertTrue(erased != cutOut && eraser.ivUndo.isEnabled() && !eraser.ivRedo.isEnabled());

        click(eraser.ivUndo);
        // Undo brings back the very same bitmap object, not a copy.
        assertSame(cutOut, drawView.currentBitmap);
        assertTrue(eraser.ivRedo.isEnabled());
        click(eraser.ivRedo);
        assertSame(erased, drawView.currentBitmap);
        assertTrue(stroke(drawView));
        click(eraser.resetImage);
        assertSame(cutOut, drawView.currentBitmap);
        // After a redo and one more stroke, two strokes have been applied, and reset moves both of
        // them to the redo stack and disables undo.
        assertEquals(2, drawView.redoStack.size());
        assertFalse(eraser.ivUndo.isEnabled());

        click(eraser.zoomImage);
        assertTrue(eraser.gestureView.getController().getSettings().isZoomEnabled());
        // In zoom mode the DrawView refuses the down event, so no stroke is drawn.
        assertFalse(stroke(drawView));

        click(eraser.bgColorLayout);
        assertEquals(View.VISIBLE, eraser.backGroundChanges.getVisibility());
        // Each card id is paired by index with the drawable it should set as the layout
        // background.
        int[] cards = {R.id.iv_first, R.id.iv_second, R.id.iv_third};
        int[] backgrounds = {R.drawable.bg, R.drawable.black, R.drawable.white_image};
        for (int i = 0; i < 3; i++) {
            click(eraser.findViewById(cards[i]));
            assertEquals(backgrounds[i], shadowOf(eraser.relativeLayout.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void exportWritesTheCutOutAndOpensTheEditorOrReturnsIt() throws Exception {
        BackgroundEraserActivity eraser = openEraser();
        assertTrue(Loopback.await(() -> !eraser.loadingDialog.isShowing()));
        // The export target sits in the cache root under a fixed name, so both exports below write
        // the same file.
        File autocut = new File(FileUtils.getCacheRoot(eraser), "autocut.png");
        eraser.editLayout.performClick();
        // The export runs off the main thread, so the test waits until an activity start has been
        // recorded.
        assertTrue(Loopback.await(() -> shadowOf(eraser).peekNextStartedActivity() != null));
        Intent editor = shadowOf(eraser).getNextStartedActivity();
        assertEquals(ImageEditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(autocut.getPath(), editor.getStringExtra(CutOut.CUTOUT_EXTRA_RESULT));
        // the path the editor opened after an interstitial is given
        assertEquals(autocut.getPath(), eraser.selectedImagePath);
        // A non-empty file shows the cut-out was written before the editor was opened.
        assertTrue(autocut.length() > 0);
        assertEquals(View.GONE, eraser.loaderFrameLayout.getVisibility());

        // Opened for the editor's "add cut-out", the path goes back with code 100.
        StringUtils.ISCUT = true;
        eraser.editLayout.performClick();
        // Finishing is the sign that the result has been set.
        assertTrue(Loopback.await(eraser::isFinishing));
        assertEquals(100, shadowOf(eraser).getResultCode());
        assertEquals(autocut.getPath(), shadowOf(eraser).getResultIntent().getStringExtra(CutOut.CUTOUT_EXTRA_RESULT));
    }
}
