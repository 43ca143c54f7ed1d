/*
 * Base for the editor tests. Before each test it clears the recorded analytics events, starts the
 * loopback server and resets the static StringUtils fields the editor reads at start, and it stops
 * the server after each test. @Config installs two Robolectric shadows for every subclass: one
 * records FirebaseAnalytics event names, and one gives Paint a fixed text measure so text layers
 * get predictable sizes. The static helpers open the editor with a cut-out path, run the main
 * looper, poll for a condition and send clicks, touches, wheel turns and seek bar drags. Most of
 * them idle the looper afterwards so posted work has run before the caller checks.
 */
package com.raltabex.imageeditor.dashboard;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.LocalAccount;
import com.raltabex.imageeditor.Loopback;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.model.CutOut;
import com.raltabex.imageeditor.utils.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPaint;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import app.gallery.prefs.SessionPrefs;
import stubs.server.ContentServer;

/**
 * What the editor tests share: the loopback server, the editor's static start flags, small gestures,
 * and a record of the analytics events (the Firebase stand-in drops them).
 */
@Config(shadows = {EditorTestBase.RecordingAnalytics.class, EditorTestBase.FontMetricsPaint.class},
        instrumentedPackages = "com.google.firebase.analytics")
public abstract class EditorTestBase {
    ContentServer server;

    /** Keeps the names of the events the app logs. */
    @Implements(FirebaseAnalytics.class)
    public static class RecordingAnalytics {
        /**
         * Static, so it is shared by every shadow instance. startEditorWorld clears it, so each
         * test sees only its own events.
         */
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected void logEvent(String name, Bundle params) {
            // Only the event name is kept, and the params bundle is dropped.
            events.add(name);
        }
    }

    /**
     * Legacy graphics have no font: text is measured here as half the text size a character, and
     * the text and colour of the latest measure are kept (pixels are never drawn).
     */
    @Implements(Paint.class)
    public static class FontMetricsPaint extends ShadowPaint {
        /**
         * Static and overwritten by every measure, so they describe only the latest measureText
         * call.
         */
        static String measuredText;
        static int measuredColor;

        @Override
        @Implementation
        protected float measureText(String text) {
            measuredText = text;
            // The colour is read from the paint at the moment of measuring.
            measuredColor = getColor();
            // At text size 40, a 5-character text measures 0.5 × 40 × 5 = 100.
            return 0.5f * getTextSize() * text.length();
        }

        @Implementation
        protected float ascent() {
            // With ascent at −0.8 and descent at 0.2 of the size, one line is exactly one text
            // size high, for example 40 at size 40.
            return -0.8f * getTextSize();
        }

        @Implementation
        protected float descent() {
            return 0.2f * getTextSize();
        }
    }

    @Before
    public void startEditorWorld() throws Exception {
        RecordingAnalytics.events.clear();
        server = Loopback.start();
        // The editor reads its start mode and picker state from these process-wide statics.
        StringUtils.isBackGroundImage = null;
        StringUtils.IMAGE_POSITION = "";
        StringUtils.TOP_IMAGE = "";
        StringUtils.BACK_IMAGE = "";
        StringUtils.BACKGROUND_URL = "";
        StringUtils.TEMP_URI = "";
        StringUtils.ISCUT = false;
        StringUtils.ISIMAGE = false;
        // The text dialog's colour position starts at 0 in every test.
        StringUtils.colorAdapterPosition = 0;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Stores the session token the way the app's login does. */
    static void logIn() {
        // Tests call this before open, so the token is already stored when the editor starts.
        SessionPrefs.getInstance(RuntimeEnvironment.getApplication()).setToken(ContentServer.sessionToken(LocalAccount.ID_TOKEN));
    }

    /** A transparent PNG of the given size under the app's cache folder. */
    static String png(String name, int w, int h) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Creates any subfolders in the name, such as templates/t2.
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB), "png", file);
        return file.getPath();
    }

    /** The editor as the cut-out screen opens it. */
    static ImageEditActivity open(String cutOut) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageEditActivity.class)
                .putExtra(CutOut.CUTOUT_EXTRA_RESULT, cutOut);
        ImageEditActivity a = Robolectric.buildActivity(ImageEditActivity.class, intent).setup().get();
        // Lets the editor's first posted work and frames run before the caller touches it.
        idle();
        return a;
    }

    /** Runs the main looper a little past now (frames, the 500 ms click lock). */
    static void idle() {
        // 600 ms is 100 ms past the 500 ms click lock, so a click made after idle is not ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Each poll idles the looper first, so answers posted to the main thread run between
        // checks. A false from Loopback.await becomes a failure.
        if (!Loopback.await(() -> {
            idle();
            return condition.getAsBoolean();
        })) {
            throw new AssertionError("timed out");
        }
    }

    /** Taps a tool of the editor's tool list by its label. */
    static void tool(ImageEditActivity a, String label) {
        // The row index is the label's position in StringUtils.editName, so the label must match
        // an entry exactly.
        click(item(a.iconRecy, Arrays.asList(StringUtils.editName).indexOf(label)).findViewById(R.id.iv_icon));
    }

    /** The row at position, scrolled into view and laid out. */
    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        // Returns null for a row that is not laid out, which the scroll and idle above prevent.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Coordinates are in the view's own space, because the event goes straight to that view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Turns the editor's value wheel by a horizontal drag of dx pixels (left raises the value). */
    static void turn(ImageEditActivity a, float dx) {
        View wheel = a.findViewById(R.id.brightness_scroll_wheel);
        // The drag starts at the wheel's horizontal centre, 1 px down, and moves only along x.
        float x = wheel.getWidth() / 2f;
        touch(wheel, MotionEvent.ACTION_DOWN, x, 1);
        touch(wheel, MotionEvent.ACTION_MOVE, x + dx, 1);
        touch(wheel, MotionEvent.ACTION_UP, x + dx, 1);
        idle();
    }

    /** Drags a seek bar's thumb to progress, as a finger does. */
    static void drag(SeekBar bar, int progress) {
        float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        // Maps progress onto the padded track. With a 200 px track, left padding 10, min 0, max
        // 150 and progress 100, x = 10 + 200 × 100 / 150 ≈ 143.3. Width is a float, so the
        // division is not truncated.
        float x = bar.getPaddingLeft() + width * (progress - bar.getMin()) / (bar.getMax() - bar.getMin());
        touch(bar, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f);
        // Down and up at the same x with no move between them, like a tap on the track.
        touch(bar, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f);
        idle();
    }
}
