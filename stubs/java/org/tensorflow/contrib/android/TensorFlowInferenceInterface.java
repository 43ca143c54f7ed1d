// Stand-in for TensorFlow Android's org.tensorflow.contrib.android.TensorFlowInferenceInterface
// (no served TensorFlow runs on this JVM). It stands for a DeepLab-style segmentation graph.
package org.tensorflow.contrib.android;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * A segmentation "model" with the DeepLab graph's names: input "ImageTensor" (uint8, shape
 * {1, height, width, 3}, RGB bytes row by row) and output "SemanticPredictions" (one int label per
 * pixel). There is no network in it: a pixel whose colour is far from the image's border colour
 * (the per-channel median of the edge pixels) is labelled PERSON_LABEL (15, the person class of
 * the PASCAL labels DeepLab uses), every other pixel 0. So the labels always follow the fed image.
 */
public class TensorFlowInferenceInterface {

    private static final String INPUT_NAME = "ImageTensor";
    private static final String OUTPUT_NAME = "SemanticPredictions";
    private static final int PERSON_LABEL = 15;
    private static final int BACKGROUND_LABEL = 0;
    /** Colour distance (Euclidean, in RGB units) beyond which a pixel is not background. */
    private static final int DISTANCE = 64;

    private byte[] fedImage;
    private long[] fedDims;
    private int[] labels;

    /**
     * Checks that the model file is in the app's assets (a "file:///android_asset/" prefix is
     * allowed), as the real class does when it loads the graph; its bytes are not interpreted.
     */
    public TensorFlowInferenceInterface(AssetManager assetManager, String model) {
        String asset = model.startsWith("file:///android_asset/")
                ? model.substring("file:///android_asset/".length()) : model;
        try (InputStream in = assetManager.open(asset)) {
            while (in.read() != -1) {
                // read through, only to be sure the asset is there and readable
            }
        } catch (IOException e) {
            throw new RuntimeException("Failed to load model from '" + model + "'", e);
        }
    }

    public void feed(String inputName, byte[] src, long... dims) {
        if (!INPUT_NAME.equals(inputName)) {
            throw new IllegalArgumentException("No Operation named [" + inputName + "] in the Graph");
        }
        if (dims.length != 4 || dims[0] != 1 || dims[3] != 3 || dims[1] * dims[2] * 3 != src.length) {
            throw new IllegalArgumentException("ImageTensor takes shape {1, height, width, 3} matching "
                    + src.length + " bytes, not " + Arrays.toString(dims));
        }
        fedImage = src;
        fedDims = dims;
    }

    public void run(String[] outputNames) {
        run(outputNames, false);
    }

    /** Computes the requested outputs from the fed image; the feed is used up, as in the real class. */
    public void run(String[] outputNames, boolean enableStats) {
        labels = null;
        for (String name : outputNames) {
            if (!OUTPUT_NAME.equals(name)) {
                throw new IllegalArgumentException("No Operation named [" + name + "] in the Graph");
            }
        }
        if (fedImage == null) {
            throw new IllegalStateException("Nothing fed to " + INPUT_NAME + " before run()");
        }
        if (outputNames.length > 0) {
            labels = segment(fedImage, (int) fedDims[1], (int) fedDims[2]);
        }
        fedImage = null;
        fedDims = null;
    }

    public void fetch(String outputName, int[] dst) {
        if (!OUTPUT_NAME.equals(outputName) || labels == null) {
            throw new RuntimeException("Node '" + outputName + "' was not provided to run(), so it cannot be read");
        }
        if (dst.length < labels.length) {
            throw new java.nio.BufferOverflowException();
        }
        System.arraycopy(labels, 0, dst, 0, labels.length);
    }

    /**
     * Only the fed image and the labels are dropped, and no session or graph is closed as the real
     * class closes them, so this object can still be fed and run afterwards.
     */
    public void close() {
        fedImage = null;
        fedDims = null;
        labels = null;
    }

    private static int[] segment(byte[] rgb, int height, int width) {
        int[] border = borderColour(rgb, height, width);
        int[] result = new int[height * width];
        for (int i = 0; i < result.length; i++) {
            int dr = (rgb[i * 3] & 0xff) - border[0];
            int dg = (rgb[i * 3 + 1] & 0xff) - border[1];
            int db = (rgb[i * 3 + 2] & 0xff) - border[2];
            // No network runs here, unlike the real graph: a border median of (200, 200, 200) and
            // a pixel (120, 200, 200) give 80 squared, 6400, above 4096, so label 15.
            boolean unlike = dr * dr + dg * dg + db * db > DISTANCE * DISTANCE;
            result[i] = unlike ? PERSON_LABEL : BACKGROUND_LABEL;
        }
        return result;
    }

    /** The per-channel median of the pixels on the image's four edges. */
    private static int[] borderColour(byte[] rgb, int height, int width) {
        int[][] counts = new int[3][256];
        int edgePixels = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (y == 0 || x == 0 || y == height - 1 || x == width - 1) {
                    int offset = (y * width + x) * 3;
                    for (int c = 0; c < 3; c++) {
                        counts[c][rgb[offset + c] & 0xff]++;
                    }
                    edgePixels++;
                }
            }
        }
        int[] median = new int[3];
        for (int c = 0; c < 3; c++) {
            int seen = 0;
            int value = 0;
            while (value < 255 && seen + counts[c][value] <= edgePixels / 2) {
                seen += counts[c][value];
                value++;
            }
            median[c] = value;
        }
        return median;
    }
}
