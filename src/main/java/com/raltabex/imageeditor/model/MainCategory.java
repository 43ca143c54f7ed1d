/*
 * Stores a background item's name, category, image strings, position and size as text, plus a
 * login flag, each read through a getter.
 */
package com.raltabex.imageeditor.model;

/**
 * A background item. Fields are public and assigned directly by MainCategory$$Parcelable; the
 * public no-arg constructor is what its read method calls. size is the download size in bytes as
 * text, and with_login is 1 for items that need a signed-in user.
 */
public class MainCategory {

    public String name;
    public String category;
    public String thumbnail;
    public String image;
    /**
     * Kept as text like size, not as a number; any parsing is left to whoever reads it.
     */
    public String position;
    public String size;
    /**
     * The parcel wrapper reads and writes this as an int, unlike the string fields.
     */
    public int with_login;

    public MainCategory() {
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getImage() {
        return image;
    }

    public String getPosition() {
        return position;
    }

    public String getSize() {
        return size;
    }

    public int getWith_login() {
        return with_login;
    }
}
