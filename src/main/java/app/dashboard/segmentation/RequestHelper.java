/*
 * Static fields hold the model and the label settings shared by every task, while each instance
 * keeps its own last input and mask. fillMask turns a flat label array, one int per pixel in row
 * order, into a mask bitmap. Its boolean result lets a caller detect that primaryLabel matched
 * nothing and try fallbackLabel instead.
 */
package app.dashboard.segmentation;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.raltabex.imageeditor.dashboard.BackgroundEraserActivity;

import java.util.Set;

import org.tensorflow.contrib.android.TensorFlowInferenceInterface;

/**
 * Segmentation state for the background eraser, used by SegmentationTask: the model (loaded once
 * and shared by every task), the last input with the mask made from it, and the step that turns
 * the model's per-pixel labels into a mask bitmap.
 */
public class RequestHelper {

    /**
     * The model built from the "model2.pb" asset. Null until the first task loads it.
     */
    public static TensorFlowInferenceInterface model;

    /**
     * The eraser screen whose task loaded the model.
     */
    public static BackgroundEraserActivity eraserActivity;

    /**
     * The label kept first: 15, the person class of the PASCAL labels the model predicts (0 is
     * the background).
     */
    public static int primaryLabel = 15;

    /**
     * Used when no pixel has primaryLabel. A negative label keeps every pixel that is not
     * background, so a photo without a person still keeps its subject.
     */
    public static int fallbackLabel = -1;

    /**
     * The last bitmap segmented and the mask made from it.
     */
    public Bitmap lastInput;
    public Bitmap lastMask;

    /**
     * Makes mask the cached mask; null drops it. A mask holds no labels or points, so keepSet is
     * not needed for this.
     */
    public void updateMask(Bitmap mask, Set keepSet) {
        lastMask = mask;
    }

    /**
     * Writes the mask for label into out (width x height, mutable): opaque where the pixel's label
     * is kept, transparent elsewhere. Returns whether any pixel was kept.
     */
    public boolean fillMask(int width, int height, int[] labels, Bitmap out, int label) {
        // Java zero-fills a new int array, so every pixel not set below stays 0, which is fully
        // transparent.
        int[] pixels = new int[width * height];
        boolean found = false;
        for (int i = 0; i < pixels.length; i++) {
            // For example, label 15 keeps only pixels labelled 15. Label -1 keeps 1, 15 and every
            // other non-zero label, and drops only 0.
            boolean keep = label < 0 ? labels[i] != 0 : labels[i] == label;
            if (keep) {
                pixels[i] = Color.BLACK;
                found = true;
            }
        }
        // labels must hold at least width*height entries, read row by row with stride width. out
        // must be mutable and at least width x height, or setPixels throws.
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return found;
    }
}
