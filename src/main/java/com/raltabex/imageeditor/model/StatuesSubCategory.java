/*
 * Holds one status image string, read through getImage.
 */
package com.raltabex.imageeditor.model;

/**
 * A status image of status.
 */
public class StatuesSubCategory {

    public String image;

    public String getImage() {
        return image;
    }
}
