/*
 * Holds one template item as plain public fields behind read-only getters. The no-arg constructor
 * sets nothing, so every string may be null and with_login stays 0 until the fields are filled
 * from outside.
 */
package com.raltabex.imageeditor.model;

/**
 * A template: a front (top) and a back image. Fields are public and assigned directly by
 * TemplateSubCategory$$Parcelable; the public no-arg constructor is what its read method calls.
 * size is the download size in bytes as text, and with_login is 1 for items that need a
 * signed-in user.
 */
public class TemplateSubCategory {

    public String category;
    public String thumbnail;
    public String top_image;
    public String back_image;
    public String position;
    /**
     * Kept as text, so a caller must parse it before any arithmetic on the byte count.
     */
    public String size;
    public int with_login;

    public TemplateSubCategory() {
    }

    public String getCategory() {
        return category;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTop_image() {
        return top_image;
    }

    public String getBack_image() {
        return back_image;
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
