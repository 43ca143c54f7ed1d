/*
 * Keeps a PortraitActivity reference in a public field and has no behaviour of its own.
 */
package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.PortraitActivity;

public class PortraitHolder {
    public final PortraitActivity activity;

    public PortraitHolder(PortraitActivity activity) {
        this.activity = activity;
    }
}
