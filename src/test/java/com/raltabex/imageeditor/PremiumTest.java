/*
 * Tests InAppPurchaseActivity against IInAppBillingService, whose setOwnedForTest hook sets
 * whether SKU_PREMIUM counts as owned. open builds the screen and waits until purchaseStatus has
 * text, so the ownership query has answered before anything is checked. tearDown sets ownership
 * back to false, so every test starts with nothing purchased.
 */
package com.raltabex.imageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.android.vending.billing.IInAppBillingService;
import com.raltabex.imageeditor.dashboard.InAppPurchaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ContentServer;

/**
 * The premium screen and what the billing service says is owned. Nothing in the app sets
 * AdBaseActivity's PREMIUM_SCREEN (its only way in, after an interstitial), so the screen is started
 * directly.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = Loopback.start();
    }

    @After
    public void tearDown() {
        IInAppBillingService.setOwnedForTest(InAppPurchaseActivity.SKU_PREMIUM, false);
        server.stop();
    }

    private InAppPurchaseActivity open() throws Exception {
        InAppPurchaseActivity activity = Robolectric.buildActivity(InAppPurchaseActivity.class).setup().get();
        // Status text stays empty until the billing query's answer arrives, so non-empty text
        // means the query is done.
        assertTrue(Loopback.await(() -> activity.purchaseStatus.getText().length() > 0));
        return activity;
    }

    @Test
    public void unpaidShowsNotPurchasedAndBuyingCompletesNothing() throws Exception {
        InAppPurchaseActivity activity = open();
        assertEquals("not purchased", activity.purchaseStatus.getText().toString());

        activity.purchaseButton.performClick();
        // A purchase that isn't completed is reported at once, with the billing response code in
        // the toast.
        assertEquals("Purchase not completed (response 3).", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void purchasesUpdatedBroadcastRequeriesAndShowsOwned() throws Exception {
        InAppPurchaseActivity activity = open();
        assertEquals("not purchased", activity.purchaseStatus.getText().toString());

        IInAppBillingService.setOwnedForTest(InAppPurchaseActivity.SKU_PREMIUM, true);
        // Ownership changes in the billing service only, so the screen shows it only after the
        // PURCHASES_UPDATED broadcast makes it query again.
        activity.sendBroadcast(new Intent(InAppPurchaseActivity.PURCHASES_UPDATED));
        assertTrue(Loopback.await(() -> "purchased".equals(activity.purchaseStatus.getText().toString())));
    }
}
