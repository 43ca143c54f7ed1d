// Stand-in for the device's gallery: the MediaStore images provider (authority "media") that
// app/album/AlbumLoader queries. The app does not register it; the start program and the tests do.
package stubs.gallery;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Answers queries on MediaStore.Images.Media.EXTERNAL_CONTENT_URI with one row per sample photo.
 * The photos and their dates come from stubdata/gallery/index.txt on the classpath; they are
 * copied into the app's external Pictures folder, under a folder per bucket, so each row's _data is
 * a real file the app can open. Rows come in index order; a selection or sort order is refused.
 */
public class GalleryProvider extends ContentProvider {

    public static final String AUTHORITY = MediaStore.AUTHORITY;

    private static final String SAMPLES = "stubdata/gallery/";
    private static final int IMAGES = 1;

    private static final String[] COLUMNS = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.LATITUDE,
            MediaStore.Images.Media.LONGITUDE,
            MediaStore.Images.Media.SIZE};

    private final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    public GalleryProvider() {
        // The path of MediaStore.Images.Media.EXTERNAL_CONTENT_URI: content://media/external/images/media
        uriMatcher.addURI(AUTHORITY, "external/images/media", IMAGES);
    }

    /** One sample photo as the provider lists it. */
    public static class Photo {
        public final File file;
        public final String bucket;
        public final long dateAdded;

        Photo(File file, String bucket, long dateAdded) {
            this.file = file;
            this.bucket = bucket;
            this.dateAdded = dateAdded;
        }
    }

    /**
     * Copies the sample photos into context's external Pictures folder (again each time, so they
     * are whole) and returns them in row order.
     */
    public static List<Photo> install(Context context) {
        File root = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (root == null) {
            root = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        List<Photo> photos = new ArrayList<>();
        try (BufferedReader index = new BufferedReader(new InputStreamReader(
                open(SAMPLES + "index.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = index.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] parts = line.split("\\s+");
                String path = parts[0];
                File file = new File(root, path);
                copy(SAMPLES + path, file);
                photos.add(new Photo(file, file.getParentFile().getName(), Long.parseLong(parts[1])));
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot install the sample gallery", e);
        }
        return photos;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uriMatcher.match(uri) != IMAGES) {
            return null;
        }
        if (selection != null || sortOrder != null) {
            throw new UnsupportedOperationException("the sample gallery takes no selection or sort order");
        }
        String[] columns = projection != null ? projection : COLUMNS;
        for (String column : columns) {
            if (!Arrays.asList(COLUMNS).contains(column)) {
                throw new IllegalArgumentException("Invalid column " + column);
            }
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        long id = 1;
        for (Photo photo : install(getContext())) {
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (String column : columns) {
                row.add(value(column, photo, id));
            }
            id++;
        }
        return cursor;
    }

    private static Object value(String column, Photo photo, long id) {
        switch (column) {
            case MediaStore.Images.Media._ID:
                return id;
            case MediaStore.Images.Media.DATA:
                return photo.file.getAbsolutePath();
            case MediaStore.Images.Media.BUCKET_DISPLAY_NAME:
                return photo.bucket;
            case MediaStore.Images.Media.MIME_TYPE:
                return photo.file.getName().endsWith(".png") ? "image/png" : "image/jpeg";
            case MediaStore.Images.Media.DATE_ADDED:
                return photo.dateAdded;
            case MediaStore.Images.Media.SIZE:
                return photo.file.length();
            default:
                // latitude and longitude: the sample photos carry no location
                return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        return uriMatcher.match(uri) == IMAGES ? "vnd.android.cursor.dir/image" : null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("the sample gallery is read-only");
    }

    /**
     * Deletes by MediaStore.Images.Media.DATA + "=?", as the app does after removing a file of its own:
     * a path the gallery does not list matches no row (0). The sample photos themselves stay: deleting
     * one of them is refused, as the gallery is read-only.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (uriMatcher.match(uri) != IMAGES || !(MediaStore.Images.Media.DATA + "=?").equals(selection)) {
            throw new UnsupportedOperationException("the sample gallery deletes only by " + MediaStore.Images.Media.DATA);
        }
        for (Photo photo : install(getContext())) {
            if (photo.file.getAbsolutePath().equals(selectionArgs[0])) {
                throw new UnsupportedOperationException("the sample gallery is read-only");
            }
        }
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the sample gallery is read-only");
    }

    private static InputStream open(String resource) throws IOException {
        InputStream in = GalleryProvider.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) {
            throw new IOException("missing sample " + resource + " on the classpath");
        }
        return in;
    }

    private static void copy(String resource, File target) throws IOException {
        target.getParentFile().mkdirs();
        try (InputStream in = open(resource); OutputStream out = new FileOutputStream(target)) {
            byte[] block = new byte[8192];
            int read;
            while ((read = in.read(block)) != -1) {
                out.write(block, 0, read);
            }
        }
    }
}
