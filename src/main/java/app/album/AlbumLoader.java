/*
 * Reads every image row from external MediaStore and groups the rows into album folders: first an
 * all-images folder holding every file, then one folder per bucket name. Each cursor row becomes
 * an AlbumFile that is added to both the all-images folder and its bucket's folder, which is
 * created the first time that bucket appears. Before return, each folder's file list is sorted by
 * AlbumFile's natural order.
 */
package app.album;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.model.AlbumFile;
import com.raltabex.imageeditor.model.AlbumFolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AlbumLoader {

    public Activity activity;

    /**
     * The column order here fixes the cursor indices read below: 0 path, 1 bucket name, 2 MIME
     * type, 3 date added, 4 latitude, 5 longitude, 6 size.
     */
    public static final String[] projection = new String[]{
            MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.LATITUDE, MediaStore.Images.Media.LONGITUDE,
            MediaStore.Images.Media.SIZE};


    public ArrayList<AlbumFolder> loadAlbums(Activity hostActivity) {
        activity = hostActivity;

        AlbumFolder allImageFolder = new AlbumFolder();
        HashMap<String, AlbumFolder> albumFolderMap = new HashMap<>();

        allImageFolder.setChecked(true);
        allImageFolder.setName(activity.getString(R.string.album_all_images));

        String path;
        String folderName;
        String mimeType;
        long addDate;
        float latitude;
        float longitude;
        long size;

        // A null cursor skips reading and still returns a list holding only the empty all-images
        // folder.
        Cursor imageCursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        if (imageCursor != null) {
            while (imageCursor.moveToNext()) {

                path = imageCursor.getString(0);
                folderName = imageCursor.getString(1);
                mimeType = imageCursor.getString(2);
                addDate = imageCursor.getLong(3);
                latitude = imageCursor.getFloat(4);
                longitude = imageCursor.getFloat(5);
                size = imageCursor.getLong(6);

                AlbumFile albumFile = new AlbumFile();
                albumFile.setMediaType(1);
                albumFile.setPath(path);
                albumFile.setBucketName(folderName);
                albumFile.setMimeType(mimeType);
                albumFile.setAddDate(addDate);
                albumFile.setLatitude(latitude);
                albumFile.setLongitude(longitude);
                albumFile.setSize(size);


                allImageFolder.addAlbumFile(albumFile);

                // Files with the same bucket name share one folder. A null bucket name is a valid
                // HashMap key, so all such files group into one folder whose name is null.
                AlbumFolder imageFolder = albumFolderMap.get(folderName);
                if (imageFolder != null) {
                    imageFolder.addAlbumFile(albumFile);
                } else {
                    imageFolder = new AlbumFolder();
                    imageFolder.setName(folderName);
                    imageFolder.addAlbumFile(albumFile);
                    albumFolderMap.put(folderName, imageFolder);
                }
            }

            imageCursor.close();
        }

        ArrayList<AlbumFolder> allFolders = new ArrayList<>();

        // Sorting uses AlbumFile's compareTo, so AlbumFile must implement Comparable or this
        // throws.
        Collections.sort(allImageFolder.getAlbumFiles());
        allFolders.add(allImageFolder);

        Set<Map.Entry<String, AlbumFolder>> entrySet = albumFolderMap.entrySet();

        AlbumFolder albumFolder;

        // HashMap iteration order is unspecified, so the bucket folders after the first come in no
        // fixed order.
        for (Map.Entry<String, AlbumFolder> albumFolderEntry : entrySet) {
            albumFolder = albumFolderEntry.getValue();
            Collections.sort(albumFolder.getAlbumFiles());
            allFolders.add(albumFolder);
        }

        return allFolders;

    }
}
