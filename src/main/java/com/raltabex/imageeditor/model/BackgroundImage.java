package com.raltabex.imageeditor.model;

/**
 * An item of photo-frame-list / hair-list. The editor only counts these (the list size is the
 * paging offset), so no field of the item is read.
 */
public class BackgroundImage {
}
