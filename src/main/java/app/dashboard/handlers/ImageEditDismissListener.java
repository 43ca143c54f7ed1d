/*
 * Dismiss listener for ImageEditActivity dialogs: the constructor keeps nothing from the activity
 * and onDismiss does nothing.
 */
package app.dashboard.handlers;

import android.content.DialogInterface;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

public class ImageEditDismissListener implements DialogInterface.OnDismissListener {
    public ImageEditDismissListener(ImageEditActivity activity) {

    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }
}
