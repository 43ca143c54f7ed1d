/*
 * Holds an effect's name and image strings. Nothing in this class sets them, and they are read
 * through getters.
 */
package com.raltabex.imageeditor.model;

/**
 * An effect of effect-types: its name and the overlay image laid over the picture.
 */
public class EffectClass {

    public String name;
    public String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
