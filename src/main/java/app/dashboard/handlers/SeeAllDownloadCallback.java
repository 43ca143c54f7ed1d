/*
 * Passes the See-all activity, folder path and position straight to PortraitDownloadCallback and
 * adds no behaviour of its own.
 */
package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.SeeAllDataActivity;

/**
 * Completion of a See-all template's back-image download: the same steps as on the Portrait screen.
 */
public class SeeAllDownloadCallback extends PortraitDownloadCallback {

    public SeeAllDownloadCallback(final SeeAllDataActivity activity, final String folderPath, final String position) {
        super(activity, folderPath, position);
    }
}
