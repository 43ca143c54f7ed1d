/*
 * Gives the panel click exactly the behaviour of SaveAdsCloseClickListener by passing the save
 * screen to its constructor and adding nothing of its own.
 */
package app.ui.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.SaveActivity;

import app.dashboard.handlers.SaveAdsCloseClickListener;

/**
 * Click on the in-house ad panel (rl_stylish_name_art) that shows while AdsCountDownTimer runs.
 * When the countdown finishes it shows the close icon iv_ads_close, which has no listener of its
 * own, so that tap lands on the panel: it closes the panel as btn_remove does, and does nothing
 * while the countdown still runs (adDisplayed).
 */
public class StylishNameArtClickListener extends SaveAdsCloseClickListener {

    public StylishNameArtClickListener(final SaveActivity activity) {
        super(activity);
    }
}
