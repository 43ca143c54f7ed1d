/*
 * Groups gallery images under a folder name, with a flag for the folder to show first. Images are
 * kept in the order they are added.
 */
package com.raltabex.imageeditor.model;

import java.util.ArrayList;

/**
 * A gallery folder (a media store bucket, or the combined "all images" folder) and its images.
 * checked marks the folder shown first.
 */
public class AlbumFolder {

    public String name;
    public boolean checked;
    /**
     * Created empty, so getAlbumFiles never returns null. It returns this same list, so changes
     * made through it show up here.
     */
    public ArrayList<AlbumFile> albumFiles = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public ArrayList<AlbumFile> getAlbumFiles() {
        return albumFiles;
    }

    public void addAlbumFile(AlbumFile albumFile) {
        albumFiles.add(albumFile);
    }
}
