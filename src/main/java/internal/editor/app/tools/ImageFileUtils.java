/*
 * A single helper, called after the editor writes an image, that has the media scanner index the
 * new file.
 */
package internal.editor.app.tools;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Tells the media store about an image file the editor has just written, so it shows in the
 * gallery.
 */
public class ImageFileUtils {

    /**
     * Asks the media scanner to add the file at path. The scan runs in the background and its
     * result is not waited for.
     */
    public static void onImageSaved(Context context, String path) {
        // Null MIME types let the scanner infer the type from the file, and the null callback
        // means the caller is never told when the scan ends.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
