/*
 * Holds one status category name, which is set from outside and read through getName.
 */
package com.raltabex.imageeditor.model;

/**
 * A status category of status-category; its name is the tab title and the category sent to
 * status.
 */
public class StatuesModel {

    public String name;

    public String getName() {
        return name;
    }
}
