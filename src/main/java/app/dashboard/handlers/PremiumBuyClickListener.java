/*
 * Click handler of the premium buy button. It hands the purchase to the activity's iabHelper with
 * a fixed item and request code.
 */
package app.dashboard.handlers;

import android.view.View;

import com.raltabex.imageeditor.dashboard.InAppPurchaseActivity;

import app.billing.InAppResult;

/**
 * Starts the purchase of the premium item. When the billing service does not open its buy screen,
 * its answer is shown and nothing is bought.
 */
public class PremiumBuyClickListener implements View.OnClickListener {
    public final InAppPurchaseActivity activity;

    public PremiumBuyClickListener(InAppPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        InAppResult result = activity.iabHelper.launchPurchaseFlow(activity, InAppPurchaseActivity.SKU_PREMIUM, InAppPurchaseActivity.PURCHASE_REQUEST);
        // Only a failure to open the buy screen is reported here. The purchase outcome is tied to
        // the PURCHASE_REQUEST code passed above and is never seen by this listener.
        if (result.response != 0) activity.showError(result.message);
    }
}
