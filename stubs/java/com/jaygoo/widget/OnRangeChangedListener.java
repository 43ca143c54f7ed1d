// Stand-in for Jay-Goo RangeSeekBar's com.jaygoo.widget.OnRangeChangedListener (the library is not served here).
package com.jaygoo.widget;

/**
 * Told of every change of a RangeSeekBar's values; isFromUser is true when a touch moved a thumb.
 */
public interface OnRangeChangedListener {

    /**
     * Lacks the library's start and stop tracking callbacks.
     */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);
}
