/*
 * Writes a cut-out bitmap to a fixed PNG file in the cache on a background thread, then acts on
 * the UI thread. onPreExecute shows the loader, and doInBackground saves the first bitmap and
 * reports either the file or the IOException in a Pair. onPostExecute hides the loader and
 * branches on StringUtils.ISCUT: it either returns the path to the calling activity or opens the
 * image editor, after an interstitial ad when one is loaded. The activity is held both through a
 * weak reference and a plain field, and the UI steps read it through both.
 */
package app.eraser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.raltabex.imageeditor.dashboard.BackgroundEraserActivity;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;
import com.raltabex.imageeditor.model.CutOut;
import com.raltabex.imageeditor.utils.StringUtils;

import app.util.FileUtils;
import app.dashboard.handlers.AdBaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Exactly one side of the result pair is non-null: the saved file on success, or the IOException
 * that stopped the write.
 */
public class CutOutTask extends AsyncTask<Bitmap, Void, Pair<File, IOException>> {

    public final WeakReference<BackgroundEraserActivity> activityRef;
    public BackgroundEraserActivity activity;
    public CutOutTask(BackgroundEraserActivity activity) {
        this.activity = activity;
        activityRef = new WeakReference<BackgroundEraserActivity>(activity);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        BackgroundEraserActivity activity = activityRef.get();
        activity.loaderFrameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public Pair<File, IOException> doInBackground(Bitmap... bitmaps) {
        File file;
        try {
            // The cache root and a separator are joined to "autocut.png"; onPostExecute
            // rebuilds this exact path, so both must change together.
            file = new File(FileUtils.getCacheRoot(activity) + File.separator
                    + "autocut.png");
            // try-with-resources closes the stream even when compress throws, so the file handle
            // is released before the IOException becomes the result.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // PNG is lossless, and Bitmap.compress ignores the quality value for it, so 95 has
                // no effect here.
                bitmaps[0].compress(Bitmap.CompressFormat.PNG, 95, fos);
            }
        } catch (IOException e) {
            return new Pair<>(null, e);
        }

        return new Pair<>(file, null);
    }

    @Override
    public void onPostExecute(Pair<File, IOException> fileIOExceptionPair) {
        super.onPostExecute(fileIOExceptionPair);
        // With a null file the loader is hidden and "Failed" is shown, so the user can export
        // again.
        if (fileIOExceptionPair.first != null) {
            activityRef.get().loaderFrameLayout.setVisibility(View.GONE);
            String path = FileUtils.getCacheRoot(this.activity) + File.separator
                    + "autocut.png";
            // ISCUT is a static flag read only when the task finishes, so it must already hold its
            // final value by then for the right branch to run.
            if (StringUtils.ISCUT) {
                // launched for a result: hand the cut-out path back to the caller
                Intent intent = new Intent();
                intent.putExtra(CutOut.CUTOUT_EXTRA_RESULT, path);
                // The result code is 100, not RESULT_OK (-1), so a caller that checks only for
                // RESULT_OK will not take this path.
                activity.setResult(100, intent);
                activity.finish();
            } else {
                activity.imagePath = path;
                // the editor opened after the ad reads selectedImagePath
                activity.selectedImagePath = path;
                // Set before the ad is shown, so that the screen chosen after the ad is the image
                // editor.
                activity.nextScreen = AdBaseActivity.Screen.IMAGE_EDITOR_SCREEN;
                InterstitialAd interstitialAd = activity.interstitialAd;
                // If no ad is loaded, the editor starts at once, with the path under the same
                // extra key the result branch uses.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    activity.interstitialAd.show();
                } else {
                    Intent intent = new Intent(activity, ImageEditActivity.class);
                    intent.putExtra(CutOut.CUTOUT_EXTRA_RESULT, activity.imagePath);
                    activity.startActivity(intent);
                }
            }
        } else {
            activityRef.get().loaderFrameLayout.setVisibility(View.GONE);
            Toast.makeText(this.activity, "Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
