/*
 * Scroll listener for the image editor's sticker grid. The layout manager and category list go
 * unchanged to EndlessGridScrollListener, and the activity is stored in a public final field.
 */
package app.dashboard.handlers;

import androidx.recyclerview.widget.GridLayoutManager;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

import imageeditor.cache.EndlessGridScrollListener;

import java.util.ArrayList;

/**
 * Adds only a reference to the activity; the scroll paging comes entirely from
 * EndlessGridScrollListener.
 */
public class StickerGridScrollListener extends EndlessGridScrollListener {
    public final ImageEditActivity activity;
    /**
     * categoryList is a raw ArrayList and is passed on with no element type checked.
     */
    public StickerGridScrollListener(ImageEditActivity activity, GridLayoutManager manager, ArrayList categoryList) {
        super(manager, categoryList);
        this.activity = activity;
    }
}
