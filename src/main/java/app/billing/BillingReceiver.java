/*
 * Refreshes in-app purchase inventory when a broadcast arrives, using the purchase screen's
 * billing helper and inventory listener. If another async operation is already running, the error
 * is reported on that screen instead.
 */
package app.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.raltabex.imageeditor.dashboard.InAppPurchaseActivity;

public class BillingReceiver extends BroadcastReceiver {

    public final Listener listener;

    public BillingReceiver(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null listener makes the broadcast a no-op; a non-null one must be an
        // InAppPurchaseActivity, since the cast below relies on it.
        if (listener != null) {
            InAppPurchaseActivity activityProxy = (InAppPurchaseActivity) listener;
                Log.d("InAppPurchaseActivity", "Received broadcast notification. Querying inventory.");
                try {
                    activityProxy.iabHelper.queryInventoryAsync(activityProxy.inventoryListener);
                } catch (IabHelper.IabException e) {
                    activityProxy.showError("Error querying inventory. Another async operation in progress.");
                }
        }
    }


    public interface Listener {
    }

}
