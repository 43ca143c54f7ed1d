/*
 * Holds plain public fields that are filled through setters. Only the path has a getter, and
 * compareTo orders images by addDate alone.
 */
package com.raltabex.imageeditor.model;

/**
 * One image of the device's gallery, as AlbumLoader reads it from the media store. Sorting puts
 * the most recently added image first.
 */
public class AlbumFile implements Comparable<AlbumFile> {

    public int mediaType;
    public String path;
    public String bucketName;
    public String mimeType;
    /**
     * The only field compareTo reads. Only the order of its values matters here.
     */
    public long addDate;
    public float latitude;
    public float longitude;
    public long size;

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setAddDate(long addDate) {
        this.addDate = addDate;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * Newer first: a file added later sorts before one added earlier.
     */
    @Override
    public int compareTo(AlbumFile other) {
        // Long.compare avoids the overflow that subtracting and casting to int could cause.
        // Because other comes first, addDate 200 sorts before 100, and equal dates compare as 0.
        return Long.compare(other.addDate, addDate);
    }
}
