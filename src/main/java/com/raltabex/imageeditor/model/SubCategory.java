/*
 * Holds a background's thumbnail and image strings. The parcel wrapper sends these same two
 * fields, in this order.
 */
package com.raltabex.imageeditor.model;

/**
 * A background of a category: thumbnail for the list, image for the canvas. Fields are public and
 * assigned directly by SubCategory$$Parcelable; the public no-arg constructor is what its read
 * method calls.
 */
public class SubCategory {

    public String thumbnail;
    public String image;

    public SubCategory() {
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getImage() {
        return image;
    }
}
