/*
 * Runs a synchronous inventory query on whatever thread executes it, ends the helper's async
 * operation, and posts the outcome to the given handler. A failed query reports the exception's
 * InAppResult with a null inventory; a successful one reports response 0.
 */
package app.billing;

import android.os.Handler;

import java.util.List;

public class InventoryRefreshTask implements Runnable {

    public final IabHelper helper;
    public final boolean queryDetails;
    public final List moreSkus;
    public final List moreItems;
    public final IabHelper.OnInventoryListener listener;
    public final Handler handler;

    public InventoryRefreshTask(IabHelper helper, boolean queryDetails, List moreSkus, List moreItems, IabHelper.OnInventoryListener listener, Handler handler) {
        this.helper = helper;
        this.queryDetails = queryDetails;
        this.moreSkus = moreSkus;
        this.moreItems = moreItems;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Stays at this success result unless the query below throws.
        InAppResult result = new InAppResult(0, "Inventory refresh successful.");
        Inventory inventory;
        try {
            inventory = helper.queryInventory(this.queryDetails, this.moreSkus, this.moreItems);
        } catch (InventoryException ex) {
            result = ex.result;
            inventory = null;
        }

        // Reached after both success and failure, so the operation is ended before any callback is
        // posted.
        helper.endAsyncOperation();
        // With no listener or a disposed helper, nothing is posted.
        if (!helper.disposed && listener != null) {
            // Copied into final locals so the anonymous Runnable can capture them.
            final InAppResult finalResult = result;
            final Inventory finalInventory = inventory;
            // report the outcome on the handler's thread
            handler.post(new Runnable() {
                public void run() {
                    listener.onQueryInventoryFinished(finalResult, finalInventory);
                }
            });
        }
    }
}
