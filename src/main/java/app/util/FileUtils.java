/*
 * Builds the app's folder paths and does small device and bitmap jobs for the screens. Every
 * folder getter passes its File through makeFolder, so the folder exists before its path is
 * returned. The getters differ in whether the path ends with a separator, and callers rely on that
 * when they join names onto it. The bitmap helpers share no state. saveBackFromImage works on
 * whole ARGB int arrays, and each output pixel is built from one pixel of the original and one
 * sampled pixel of the mask.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.MediaStore;

import com.raltabex.imageeditor.R;

import java.io.File;

/**
 * Static helpers for folders, the media store, the network state and bitmaps. The download folders
 * are app-specific storage (external files/cache when mounted, internal otherwise); the save folder
 * is the one SaveActivity writes to, so the editor's saves and the "my creations" list share it.
 */
public class FileUtils {

    /**
     * True when the device has a connected network. Only the connection is checked, not whether
     * the server can be reached.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, such as in airplane
        // mode, so the null check comes before isConnected.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Converts dp to whole pixels for the screen density, rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        // For example, 16 dp at density 2.75 gives 44.0, which rounds to 44 px; 15 dp gives 41.25,
        // which rounds to 41 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Removes the media store rows of the given file, so a deleted image no longer shows in the
     * gallery. The file itself is not touched here.
     */
    public static void removeFromMediaStore(Context context, File file) {
        // The path is passed as a selection argument and not joined into the clause, so quotes or
        // other odd characters in the name cannot break the query. Only rows whose DATA column
        // equals the absolute path exactly are removed.
        context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.DATA + "=?", new String[]{file.getAbsolutePath()});
    }

    /**
     * The folder saved pictures go to: &lt;external storage&gt;/&lt;root_directory&gt;/, the same
     * folder SaveActivity writes its capture to. Ends with a separator, because callers join a
     * file name straight onto it. The folder is created if missing.
     */
    public static String getSaveFolderPath(Context context) {
        // This is the shared external storage root, not app-specific storage. The folder name
        // comes from the root_directory string resource.
        File folder = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.root_directory));
        return makeFolder(folder) + File.separator;
    }

    /**
     * The folder downloaded backgrounds are kept in, one sub-folder per image holding front.png.
     * No separator at the end: callers add File.separator before the sub-folder name.
     */
    public static String getStorageRoot(Context context) {
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is not available, so internal
        // storage is used instead, and the getter still returns a path.
        if (base == null) {
            base = context.getFilesDir();
        }
        return makeFolder(new File(base, "backgrounds"));
    }

    /**
     * The folder downloaded templates are kept in, one sub-folder per template holding front.png
     * and back.png. No separator at the end: callers add File.separator before the sub-folder name.
     */
    public static String getCacheRoot(Context context) {
        File base = context.getExternalCacheDir();
        // getExternalCacheDir can also return null; the internal cache directory is the fallback.
        // Files in either cache folder may be cleared by the system.
        if (base == null) {
            base = context.getCacheDir();
        }
        return makeFolder(new File(base, "templates"));
    }

    /**
     * The working folder of the cut-out: the picked photo is copied here before the eraser opens.
     * Ends with a separator, because callers join a file name straight onto it.
     */
    public static String getOutputFolderPath(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return makeFolder(new File(base, "cutout")) + File.separator;
    }

    /**
     * Creates the folder when it is missing and returns its absolute path.
     */
    private static String makeFolder(File folder) {
        if (!folder.exists()) {
            // The result of mkdirs is not checked, so the path is returned even if the folder
            // could not be made. The caller only finds out when it tries to write there.
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }

    /**
     * Decodes the file with the largest power-of-two sample size that still keeps both sides at
     * or above the requested size. Null when the file cannot be decoded.
     */
    public static Bitmap decodeScaledBitmap(File file, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds the first decode only fills outWidth and outHeight, and no pixel
        // memory is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sampleSize = 1;
        // For example, a 4000x3000 file with a request of 1000x700: at 2 the halved sides
        // 2000x1500 still fit, so the size becomes 2; at 4 the sides 1000x750 still fit, so it
        // becomes 4; at 8 the width 500 is below 1000, so it stops at 4, and the decode is about
        // 1000x750.
        while (options.outWidth / (sampleSize * 2) >= reqWidth
                && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        // The flag must be cleared, or the second decode would also return only the bounds and no
        // bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /**
     * Scales a bitmap of the given width and height by scale on both axes. Null when a side would
     * come out empty.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale, int width, int height) {
        int scaledWidth = Math.round(width * scale);
        int scaledHeight = Math.round(height * scale);
        // For example, a width of 300 at scale 0.001 rounds to 0, and createScaledBitmap would
        // throw on a zero side, so null is returned first.
        if (scaledWidth <= 0 || scaledHeight <= 0) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
    }

    /**
     * Cuts the rectangle at x, y of the given size out of the bitmap.
     */
    public static Bitmap cropBitmap(Bitmap bitmap, int x, int y, int width, int height) {
        // createBitmap throws IllegalArgumentException when the rectangle goes past the bitmap's
        // edges, so x + width and y + height must stay within it.
        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }

    /**
     * Returns a copy of original in which only the parts covered by the mask remain: each pixel
     * keeps its colour and takes the mask's alpha at the same relative place (a mask of another
     * size is sampled to the original's size), so the background turns transparent.
     */
    public static Bitmap saveBackFromImage(Context context, Bitmap original, Bitmap mask) {
        int width = original.getWidth();
        int height = original.getHeight();
        int[] pixels = new int[width * height];
        original.getPixels(pixels, 0, width, 0, 0, width, height);
        int maskWidth = mask.getWidth();
        int maskHeight = mask.getHeight();
        int[] maskPixels = new int[maskWidth * maskHeight];
        mask.getPixels(maskPixels, 0, maskWidth, 0, 0, maskWidth, maskHeight);
        for (int y = 0; y < height; y++) {
            // Nearest-neighbour row pick. For example, with height 1000 and maskHeight 500, y =
            // 999 maps to mask row 499. The long multiply keeps y * maskHeight from overflowing
            // int on large images.
            int maskRow = (int) ((long) y * maskHeight / height) * maskWidth;
            for (int x = 0; x < width; x++) {
                int maskAlpha = Color.alpha(maskPixels[maskRow + (int) ((long) x * maskWidth / width)]);
                int pixel = pixels[y * width + x];
                // The pixel's own alpha is scaled by the mask's alpha. For example, 255 with a
                // mask alpha of 128 gives 128, and any mask alpha of 0 gives a fully transparent
                // pixel.
                int alpha = Color.alpha(pixel) * maskAlpha / 255;
                // getPixels gives unpremultiplied ARGB, so the low 24 bits keep the colour
                // unchanged and only the top byte is replaced.
                pixels[y * width + x] = (alpha << 24) | (pixel & 0x00FFFFFF);
            }
        }
        // ARGB_8888 is needed so the new alpha values are kept in the result.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
