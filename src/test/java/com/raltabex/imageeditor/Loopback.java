/*
 * Shared setup for the Robolectric tests and AppStart. start must run before any activity is
 * built, because it points VideoMotionClient's static URLs at the local ContentServer and resets
 * process-wide static state. await pumps the main looper while answers arrive from other threads.
 * texts gathers a view tree's visible text depth first.
 */
package com.raltabex.imageeditor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.raltabex.imageeditor.service.VideoMotionClient;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import stubs.gallery.GalleryProvider;
import stubs.server.ContentServer;

/** What the start and the tests share: the loopback server, the gallery stand-in, waiting for the app. */
public class Loopback {

    /** Starts the content-server replacement, points the app's hosts at it and registers the gallery. */
    public static ContentServer start() throws Exception {
        ContentServer server = new ContentServer().start();
        // The four URL fields are static, so every client built after this point talks to the
        // local server.
        VideoMotionClient.BASE_URL = server.apiUrl();
        VideoMotionClient.MAIN_CATEGORY_NAME = server.v1Url();
        VideoMotionClient.LOGIN_URL = server.loginUrl();
        VideoMotionClient.SEGMENT_URL = server.segmentUrl();
        // Registers GalleryProvider under its authority, so the app's content queries for that
        // authority resolve to it.
        Robolectric.setupContentProvider(GalleryProvider.class, GalleryProvider.AUTHORITY);
        // Process-wide state that outlives a test: ButterKnife turns its clicks back on by a post to the
        // main looper (cleared between tests), and FileProvider keeps the roots of the first test's folders.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        return server;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds with a 25 ms sleep each, about five seconds of wall time. On timeout
        // it returns false instead of throwing, so callers that care wrap it in assertTrue.
        for (int i = 0; i < 200; i++) {
            // The condition is checked only after idling, so even a supplier that always holds
            // runs the queued main-thread work once.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(25);
        }
        return false;
    }

    /** The texts a person sees on a screen. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not visible hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty texts are skipped; buttons count too, since they are TextView subclasses.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
