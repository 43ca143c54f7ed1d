/*
 * Wraps an IInAppBillingService for two jobs: reading owned in-app product ids into an Inventory,
 * and opening the service's buy screen for one product. queryInventoryAsync lets only one
 * background query run, through InventoryRefreshTask, and nothing here clears asyncInProgress
 * except endAsyncOperation, so every later queryInventoryAsync throws until it is called. Results
 * are InAppResult codes where any non-zero response means failure, and launchPurchaseFlow only
 * opens the buy screen.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.List;

/**
 * Talks to the Play billing service (version 3) for the premium screen: which items the account
 * owns, and the start of a purchase. Purchase signatures are not checked, as the app holds no key.
 */
public class IabHelper {
    /**
     * Passed as the API version on every service call.
     */
    public static final int API_VERSION = 3;
    public static final String ITEM_TYPE_INAPP = "inapp";
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String INAPP_PURCHASE_ITEM_LIST = "INAPP_PURCHASE_ITEM_LIST";
    public static final String BUY_INTENT = "BUY_INTENT";

    /**
     * Read once in the constructor; every call asks the service about this package's items.
     */
    public final String packageName;
    public IInAppBillingService service;
    /**
     * Set when the screen is gone; a query that ends after that reports nothing.
     */
    public volatile boolean disposed = false;
    /**
     * Only one inventory query runs at a time.
     */
    public boolean asyncInProgress = false;

    public IabHelper(Context context) {
        packageName = context.getPackageName();
        service = new IInAppBillingService();
    }

    /**
     * Queries on a new thread and reports to listener on the main thread. Throws when a query
     * is still running.
     */
    public synchronized void queryInventoryAsync(OnInventoryListener listener) throws IabException {
        // synchronized together with endAsyncOperation, so this check and the set below act as one
        // step and two callers cannot both pass.
        if (asyncInProgress) {
            throw new IabException("Another async operation in progress.");
        }
        asyncInProgress = true;
        // The Handler is made here but bound to the main looper, so it posts to the UI thread even
        // when queryInventoryAsync is called from a background thread.
        new Thread(new InventoryRefreshTask(this, false, null, null, listener, new Handler(Looper.getMainLooper()))).start();
    }

    public synchronized void endAsyncOperation() {
        asyncInProgress = false;
    }

    /**
     * Asks the service which in-app items are owned. The premium screen needs no item details and no
     * subscriptions, so querySkuDetails and the two extra lists are not used.
     */
    public Inventory queryInventory(boolean querySkuDetails, List moreItemSkus, List moreSubsSkus) throws InventoryException {
        // Only this one call is made, with null as its last argument; no further page is
        // requested.
        Bundle ownedItems = service.getPurchases(API_VERSION, packageName, ITEM_TYPE_INAPP, null);
        int response = ownedItems.getInt(RESPONSE_CODE);
        // Any non-zero code ends the query with an exception carrying that code, so a caller never
        // receives a partial inventory.
        if (response != 0) {
            throw new InventoryException(response, "Error refreshing inventory (querying owned items), response " + response + ".");
        }
        Inventory inventory = new Inventory();
        ArrayList<String> skus = ownedItems.getStringArrayList(INAPP_PURCHASE_ITEM_LIST);
        // A missing list leaves the inventory empty rather than failing, so a success without an
        // item list reads as nothing owned.
        if (skus != null) inventory.ownedSkus.addAll(skus);
        return inventory;
    }

    /**
     * Starts the purchase of sku: the service's buy screen is opened for a result with requestCode,
     * and a completed purchase shows in the next inventory query. When the service gives no buy
     * screen its response is returned and nothing is bought.
     */
    public InAppResult launchPurchaseFlow(Activity activity, String sku, int requestCode) {
        // Asks for a buy screen for one in-app sku; only response 0 goes on to launch it.
        Bundle buyIntentBundle = service.getBuyIntent(API_VERSION, packageName, sku, ITEM_TYPE_INAPP, "");
        int response = buyIntentBundle.getInt(RESPONSE_CODE);
        if (response != 0) {
            return new InAppResult(response, "Purchase not completed (response " + response + ").");
        }
        // requestCode comes back with the result in the activity's onActivityResult; this method
        // does not wait for it.
        PendingIntent pendingIntent = buyIntentBundle.getParcelable(BUY_INTENT);
        try {
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // Sending fails when the pending intent can no longer be used; the caller gets the
            // exception message and nothing is bought.
            return new InAppResult(-1, "Purchase not started: " + e.getMessage());
        }
        // 0 here means only that the buy screen opened, not that the purchase finished.
        return new InAppResult(0, "Purchase started.");
    }

    /**
     * A query could not start. It is an InventoryException whose response is the helper's own -1.
     */
    public static class IabException extends InventoryException {
        public IabException(String message) {
            super(-1, message);
        }
    }

    public interface OnInventoryListener {
        void onQueryInventoryFinished(InAppResult result, Inventory inventory);
    }
}
