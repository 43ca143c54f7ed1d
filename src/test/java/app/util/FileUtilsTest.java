/*
 * Checks the storage paths FileUtils hands out and its mask helper under Robolectric. The save
 * folder must exist and end in a separator, because callers append file names to it directly. The
 * two download roots must differ, exist and lack a trailing separator, because callers add one.
 * saveBackFromImage must scale a smaller mask up to the source size and keep only the pixels under
 * the mask's opaque part.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import com.raltabex.imageeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The folder layout the save, creations and download jobs rest on, and the helpers around it.
 */
@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void saveFolderIsTheFolderSaveActivityWritesAndCreationsList() throws Exception {
        String path = FileUtils.getSaveFolderPath(context);
        // SaveActivity writes to <external storage>/<root_directory>; the editor joins a file
        // name straight onto this path.
        File expected = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.root_directory));
        assertEquals(expected.getAbsolutePath() + File.separator, path);
        assertTrue(expected.isDirectory());
        // Writing through plain concatenation proves the separator is already there; without it
        // the file would land beside the folder, not inside it.
        new FileOutputStream(path + "123.png").close();
        assertTrue(new File(expected, "123.png").exists());
    }

    @Test
    public void downloadFoldersAreSeparateWritableFoldersWithoutTrailingSeparator() {
        String backgrounds = FileUtils.getStorageRoot(context);
        String templates = FileUtils.getCacheRoot(context);
        // If the two roots were equal, a background and a template with the same folder name would
        // share one directory.
        assertNotEquals(backgrounds, templates);
        for (String root : new String[]{backgrounds, templates}) {
            assertFalse(root.endsWith(File.separator));
            assertTrue(new File(root).isDirectory());
            // Callers add a separator and a per-item folder, as PortraitActivity does.
            assertTrue(new File(root + File.separator + "sky").mkdirs());
        }
    }




    @Test
    public void saveBackFromImageKeepsOnlyTheMaskedPart() {
        Bitmap original = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        original.eraseColor(Color.RED);
        // A mask of half the size: left column opaque, right column transparent.
        Bitmap mask = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        mask.setPixel(0, 0, Color.WHITE);
        mask.setPixel(0, 1, Color.WHITE);
        mask.setPixel(1, 0, Color.TRANSPARENT);
        mask.setPixel(1, 1, Color.TRANSPARENT);

        Bitmap result = FileUtils.saveBackFromImage(context, original, mask);

        assertEquals(4, result.getWidth());
        // Pixel (1,3) lies in the left half, under mask column 0, so it keeps its red.
        assertEquals(Color.RED, result.getPixel(1, 3));
        // Pixels (2,0) and (3,3) fall in the right half, which maps to the transparent mask column
        // 1, so their alpha is zero.
        assertEquals(0, Color.alpha(result.getPixel(2, 0)));
        assertEquals(0, Color.alpha(result.getPixel(3, 3)));
    }
}
