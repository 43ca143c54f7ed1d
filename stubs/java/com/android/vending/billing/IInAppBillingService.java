// Stand-in for the Play Store's in-app billing service (version 3), which an app reaches through the
// AIDL interface com.android.vending.billing.IInAppBillingService, bound with the intent
// "com.android.vending.billing.InAppBillingService.BIND". No Play Store runs here, so this is a plain
// class that the app's IabHelper constructs directly instead of binding. It answers unpaid: nothing
// is owned, and a purchase is never completed because no payment can be taken (getBuyIntent answers
// BILLING_UNAVAILABLE and gives no buy screen). Only a test's own call to setOwnedForTest may add an
// owned item; nothing in the app or the start calls it.
package com.android.vending.billing;

import android.os.Bundle;

import java.util.ArrayList;

public class IInAppBillingService {

    // response codes and bundle keys of the version 3 API
    private static final int BILLING_RESPONSE_RESULT_OK = 0;
    private static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    private static final String RESPONSE_CODE = "RESPONSE_CODE";
    private static final String INAPP_PURCHASE_ITEM_LIST = "INAPP_PURCHASE_ITEM_LIST";

    /**
     * The items the account owns. It is shared by every instance, as a device's purchases are, and
     * starts empty.
     */
    static final ArrayList<String> ownedSkus = new ArrayList<>();

    /**
     * Answers the owned items (their product ids under INAPP_PURCHASE_ITEM_LIST). Everything owned is
     * one in-app item here, so type and continuationToken do not narrow the answer.
     */
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        // Only RESPONSE_CODE and the product ids are put in; the Play service's answer also
        // carries INAPP_PURCHASE_DATA_LIST and INAPP_DATA_SIGNATURE_LIST, and apiVersion and
        // packageName go unchecked here.
        Bundle bundle = new Bundle();
        bundle.putInt(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
        synchronized (ownedSkus) {
            bundle.putStringArrayList(INAPP_PURCHASE_ITEM_LIST, new ArrayList<>(ownedSkus));
        }
        return bundle;
    }

    /**
     * The real service answers with a buy screen (BUY_INTENT) that takes the payment. No payment can
     * be taken here, so it answers BILLING_UNAVAILABLE without one and nothing becomes owned.
     */
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle bundle = new Bundle();
        bundle.putInt(RESPONSE_CODE, BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE);
        return bundle;
    }

    /**
     * For tests only: makes the account own sku (or no longer own it). Nothing in the app or the start
     * calls this.
     */
    public static void setOwnedForTest(String sku, boolean owned) {
        synchronized (ownedSkus) {
            ownedSkus.remove(sku);
            if (owned) ownedSkus.add(sku);
        }
    }
}
