/*
 * Receives the end of an IabHelper inventory query and reports it to the purchase screen, either
 * as an error message or as the ownership state of the premium item.
 */
package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.InAppPurchaseActivity;

import app.billing.IabHelper;
import app.billing.InAppResult;
import app.billing.Inventory;

/**
 * Shows on the premium screen what the inventory says. A failed query has no inventory, so its
 * message is shown instead.
 */
public class PremiumInventoryListener implements IabHelper.OnInventoryListener {
    public final InAppPurchaseActivity activity;

    public PremiumInventoryListener(InAppPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryInventoryFinished(InAppResult result, Inventory inventory) {
        if (result.response != 0) {
            activity.showError(result.message);
            return;
        }
        // Only SKU_PREMIUM is checked. Other purchases in the inventory are ignored, and whatever
        // hasPurchase returns is passed on as it is.
        activity.showPurchaseStatus(inventory.hasPurchase(InAppPurchaseActivity.SKU_PREMIUM));
    }
}
