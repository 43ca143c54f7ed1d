/*
 * Builds a segmentation mask for inputBitmap on a background thread and hands it to
 * BackgroundEraserActivity. doInBackground loads the TensorFlow model once into the static
 * RequestHelper.model, scales the input to at most 513 pixels on its longer side, feeds RGB bytes
 * to the graph, turns the returned labels into a mask and fits that mask to the input size. The
 * activity's requestHelper caches the last input and mask, so a repeated bitmap skips inference.
 * onPostExecute then builds the preview and mask bitmaps and gives the mask to drawView.
 */
package app.dashboard.handlers;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.view.View;

import app.dashboard.segmentation.RequestHelper;
import app.util.FileUtils;

import com.raltabex.imageeditor.dashboard.BackgroundEraserActivity;

import java.util.Set;

import org.tensorflow.contrib.android.TensorFlowInferenceInterface;

public class SegmentationTask extends AsyncTask{

    public final BackgroundEraserActivity activity;
    public final AssetManager assets;
    public final Bitmap inputBitmap;
    /**
     * keepSet is only read on the repeated-input path, where it is passed to helper.updateMask.
     */
    public final Set keepSet;

    @Override
    public Object doInBackground(final Object[] objs) {
        boolean modelCreated;
        RequestHelper requestHelper = activity.requestHelper;
        synchronized (requestHelper){
            modelCreated = RequestHelper.model != null;
        }
        // The first task to run creates the model from the asset model2.pb and records the
        // activity in RequestHelper.eraserActivity; later tasks reuse that model.
        if(!modelCreated) {
            synchronized (RequestHelper.class) {
                RequestHelper.eraserActivity = activity;
                RequestHelper.model = new TensorFlowInferenceInterface(assets, "model2.pb");
            }
        }
        RequestHelper helper = activity.requestHelper;
        Bitmap source = inputBitmap;
        // Bitmap does not override equals, so this is a reference check: only the very object
        // stored as lastInput counts as a repeat.
        boolean sameInput = source.equals(helper.lastInput);
        Bitmap result = null;
        Bitmap resized;
        // No inference runs on this path: result takes the cached mask, stored again instead of
        // null as lastMask.
        if (sameInput) {
            Bitmap lastMask = helper.lastMask;
            if (lastMask != null) {
                Bitmap lastInput = helper.lastInput;
                if (lastInput != null) {
                    helper.updateMask(lastMask, keepSet);
                    source = lastInput;
                    result = lastMask;
                }
            }
            helper.updateMask(null, keepSet);
            // When no cached pair exists, result stays null here, and null is what the task
            // returns and caches.
            resized = null;
        } else {
            // The model accepts at most 513 pixels on the longer side
            float scale = 513.0F / Math.max(source.getWidth(), source.getHeight());
            // Example: a 1026 by 684 source gives scale 0.5 and a 513 by 342 bitmap; a 300 by 200
            // source is enlarged to 513 by 342.
            int scaledWidth = Math.round(source.getWidth() * scale);
            int scaledHeight = Math.round(source.getHeight() * scale);
            Bitmap scaled = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
            new Canvas(scaled)
                    .drawBitmap(source, new Rect(0, 0, source.getWidth(), source.getHeight()),
                    new Rect(0, 0, scaledWidth, scaledHeight), null);
            segmentation: {
                if (RequestHelper.model != null && scaled != null) {
                    int width = scaled.getWidth();
                    int height = scaled.getHeight();
                    if (width <= 513 && height <= 513) {
                        int pixelCount = width * height;
                        int[] pixels = new int[pixelCount];
                        byte[] rgb = new byte[pixelCount * 3];
                        int[] labels = new int[pixelCount];
                        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
                        // Each ARGB pixel becomes three bytes, red, green and blue, in row order;
                        // alpha is dropped to match the three-channel input shape below.
                        for (int i = 0; i < pixelCount; i++) {
                            int pixel = pixels[i];
                            int offset = i * 3;
                            rgb[offset] = (byte) (pixel >> 16 & 0xff);
                            rgb[offset + 1] = (byte) (pixel >> 8 & 0xff);
                            rgb[offset + 2] = (byte) (pixel & 0xff);
                        }

                        // Feed the RGB bytes as the model input
                        TensorFlowInferenceInterface inference = RequestHelper.model;
                        long[] shape = {1L, height, width, 3L};
                        inference.feed("ImageTensor", rgb, shape);

                        // Register the output node and run the model
                        String[] outputNames = {"SemanticPredictions"};
                        // The finally block always closes the feeds and installs a fresh runner,
                        // even when the run throws. A failure is logged with the feed and fetch
                        // names and then rethrown.
                        inference.run(outputNames, true);

                        // Copy the predicted labels out of the result tensor
                        // The labels array holds 32-bit ints, so any other tensor type is
                        // rejected before copying.
                        // The raw tensor bytes are read in native byte order and copied
                        // into labels through the wrapping IntBuffer.
                        inference.fetch("SemanticPredictions", labels);
                        result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        // If fillMask returns false for primaryLabel, it is called again with
                        // fallbackLabel on the same result bitmap.
                        if (!helper.fillMask(width, height, labels, result, RequestHelper.primaryLabel)) {
                            helper.fillMask(width, height, labels, result, RequestHelper.fallbackLabel);
                        }
                        // This labelled break skips the reset of result to null below.
                        break segmentation;
                    }
                }
                // Reached when no model is loaded or the scaled bitmap exceeds 513 pixels on a
                // side, so the task ends with a null mask.
                result = null;
            }
            Bitmap lastMask = helper.lastMask;
            // The previous cached pair is recycled and cleared only when both halves are present;
            // a recycled bitmap has freed its pixels and must not be drawn again.
            if (lastMask != null && helper.lastInput != null) {
                lastMask.recycle();
                helper.lastInput.recycle();
                helper.lastMask = null;
                helper.lastInput = null;
            }
            resized = null;
        }

        // Fit the mask back to the size of the source bitmap
        int width = source.getWidth();
        int height = source.getHeight();
        if (result != null) {
            if (width > 0 && height > 0) {
                int resultWidth = result.getWidth();
                int resultHeight = result.getHeight();
                if (resultWidth > width) {
                    if (resultHeight > height) {
                        // When the mask is larger on both axes, the larger of the two ratios is
                        // passed to FileUtils.scaleBitmap and the width by height crop is centred
                        // on the other axis; for a 513 by 342 mask on a 300 by 200 source both
                        // ratios are about 0.585, so the else branch runs.
                        float scaleX = (float) width / resultWidth;
                        float scaleY = (float) height / resultHeight;
                        if (scaleX > scaleY) {
                            Bitmap scaledResult = FileUtils.scaleBitmap(result, scaleX, resultWidth, resultHeight);
                            if (scaledResult != null) {
                                result = FileUtils.cropBitmap(scaledResult, 0, (scaledResult.getHeight() - height) / 2, width, height);
                            }
                        } else {
                            Bitmap scaledResult = FileUtils.scaleBitmap(result, scaleY, resultWidth, resultHeight);
                            if (scaledResult != null) {
                                result = FileUtils.cropBitmap(scaledResult, (scaledResult.getWidth() - width) / 2, 0, width, height);
                            }
                        }
                    } else {
                        // Wider only: a centred horizontal crop to the source width that keeps the
                        // mask's own height.
                        result = FileUtils.cropBitmap(result, (result.getWidth() - width) / 2, 0, width, resultHeight);
                    }
                } else if (resultWidth <= width) {
                    if (resultHeight > height) {
                        // Taller only: a centred vertical crop to the source height that keeps the
                        // mask's own width.
                        result = FileUtils.cropBitmap(result, 0, (result.getHeight() - height) / 2, resultWidth, height);
                    } else {
                        // A mask no larger than the source on either axis is stretched to exactly
                        // width by height with anti-aliasing, as with a 513 by 342 mask on a 1026
                        // by 684 source.
                        resized = Bitmap.createBitmap(width, height, result.getConfig());
                        new Canvas(resized)
                                .drawBitmap(result, new Rect(0, 0, result.getWidth(), result.getHeight()),
                                new Rect(0, 0, width, height), new Paint(Paint.ANTI_ALIAS_FLAG));
                        result = resized;
                    }
                }
            }
        } else {
            result = resized;
        }
        // The returned bitmap and its source become the cache the next task compares against; a
        // null result is stored too.
        helper.lastInput = source;
        helper.lastMask = result;
        return result;
    }


    @Override
    @SuppressLint({"ResourceType"})
    public void onPostExecute(Object mask) {
        // Runs on the main thread after doInBackground; the mask may be null when no model output
        // was produced.
        Bitmap backImage = FileUtils.saveBackFromImage(activity, activity.originalBitmap, (Bitmap) mask);
        activity.previewBitmap = Bitmap.createBitmap(backImage);
        // maskBitmap comes from a second saveBackFromImage pass over originalBitmap with
        // previewBitmap as the mask argument, and is then given to drawView.
        activity.maskBitmap = FileUtils.saveBackFromImage(activity, activity.originalBitmap, activity.previewBitmap);
        activity.drawView.setBitmap(activity.maskBitmap);
        // Dismissing this dialog is what re-enables the tool click listeners.
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
            // staticLayout is hidden only when the dialog was still showing.
            activity.staticLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The asset manager is only used to load the model on the first run.
     */
    public SegmentationTask(BackgroundEraserActivity activity, AssetManager assetManager, Bitmap bitmap, Set set) {
        this.activity = activity;
        this.assets = assetManager;
        this.inputBitmap = bitmap;
        this.keepSet = set;
    }
}
