/*
 * Runs the app end to end as a JUnit test. It starts the loopback server, launches the splash and
 * advances one second of main-looper time so the splash's delayed routing fires. It then builds
 * whichever activity the splash asked for and prints that screen's class name and its visible
 * texts before stopping the server.
 */
package com.raltabex.imageeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.raltabex.imageeditor.dashboard.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubs.server.ContentServer;

/**
 * The program's start (see README): the app under Robolectric from PicApplication and its launcher,
 * against the loopback server; prints the screen the splash routes to and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ContentServer server = Loopback.start();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling by time lets delayed posts from the splash run; a plain idle would run only those
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class is loaded by the name in the splash's intent and started with that same
        // intent, so its extras reach it.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // A condition that never holds runs the full 200 rounds, about five seconds, which gives
        // the opened screen's network answers time to arrive.
        Loopback.await(() -> false);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Texts: " + Loopback.texts(screen.getWindow().getDecorView()));
        server.stop();
    }
}
