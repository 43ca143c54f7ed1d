/*
 * Static utilities for views and requests. One colours a text view from a resource. The other sets
 * a progress bar's visibility and builds a request service in the same call, so list-loading
 * screens show their spinner and get the service together.
 */
package internal.common.shared.helper;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.raltabex.imageeditor.service.VideoMotionClient;

/**
 * Small static helpers for the editor's views and its server requests.
 */
public class Helpers {

    /**
     * Sets the text colour of textView from a colour resource.
     */
    public static void applyTextColor(Context context, @ColorRes int color, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, color));
    }

    /**
     * Sets the progress bar to the given visibility (callers pass VISIBLE while a list loads; their
     * callbacks hide it again) and returns the service built on the token-bearing v1 client.
     */
    public static <T> T createService(ProgressBar progressBar, int visibility, Class<T> service) {
        progressBar.setVisibility(visibility);
        // Each call creates a new service implementation from whatever getMainCategoryName
        // returns; nothing is cached here.
        return VideoMotionClient.getMainCategoryName().create(service);
    }
}
