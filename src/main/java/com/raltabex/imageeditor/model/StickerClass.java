/*
 * Holds a sticker's two image strings, both set from outside and read through getters.
 */
package com.raltabex.imageeditor.model;

/**
 * A sticker of sticker-list: thumbnail for the grid, image for the canvas.
 */
public class StickerClass {

    public String thumbnail;
    public String image;

    public String getThumbnail() {
        return thumbnail;
    }

    public String getImage() {
        return image;
    }
}
