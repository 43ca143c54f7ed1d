/*
 * Saves a freshly opened composition and checks each effect of the save. The active layer leaves
 * edit mode, one non-empty PNG lands in the save folder and is handed to the media scanner, and
 * image_created is logged. A toast shows, and SaveActivity is started with the file's path.
 * EditorTestBase clears the recorded events before each test, so the list holds only what this
 * save logged.
 */
package com.raltabex.imageeditor.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import app.util.FileUtils;

/** Saving the editor's composition. */
@RunWith(RobolectricTestRunner.class)
public class EditorSaveTest extends EditorTestBase {

    @Test
    public void saveWritesTheCompositionAndOpensTheSaveScreen() throws Exception {
        ImageEditActivity a = open(png("cut.png", 50, 80));
        click(a.findViewById(R.id.rl_save_image));
        assertFalse(a.activeView.inEdit);
        // Only .png files in the save folder are counted, and exactly one means the save wrote a
        // single file.
        File[] saved = new File(FileUtils.getSaveFolderPath(a)).listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        // The media scanner received the same path that was written.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
        assertEquals(Arrays.asList("image_created"), RecordingAnalytics.events);
        assertEquals("Save Image...", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), next.getComponent().getClassName());
        // SaveActivity gets the path of the file that was just written.
        assertEquals(saved[0].getPath(), next.getStringExtra(StringUtils.SAVE_IMAGE_PATH));
    }
}
