package com.raltabex.imageeditor.model;

/**
 * Intent extra keys of the cut-out screens.
 */
public class CutOut {

    /**
     * The path of the finished cut-out PNG.
     */
    public static final String CUTOUT_EXTRA_RESULT = "cutout_extra_result";
    /**
     * The colour of the cut-out's border, read by the eraser's export.
     */
    public static final String CUTOUT_EXTRA_BORDER_COLOR = "cutout_extra_border_color";
}
