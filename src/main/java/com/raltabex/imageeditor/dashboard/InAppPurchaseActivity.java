/*
 * Shows whether the premium item is owned, and lets the user buy it. On start, and after any
 * result carrying PURCHASE_REQUEST, the billing helper's inventory is queried asynchronously, and
 * PremiumInventoryListener receives the answer. A runtime receiver for the store's
 * purchases-changed broadcast is registered in onCreate and removed in onDestroy. The helper is
 * marked disposed at that point too.
 */
package com.raltabex.imageeditor.dashboard;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.raltabex.imageeditor.R;

import app.billing.BillingReceiver;
import app.billing.IabHelper;
import app.dashboard.handlers.AdBaseActivity;
import app.dashboard.handlers.PremiumBuyClickListener;
import app.dashboard.handlers.PremiumInventoryListener;

/**
 * Premium screen: shows whether the account owns the premium item, as the billing service's
 * inventory says, and starts its purchase from the buy button.
 */
public class InAppPurchaseActivity extends AdBaseActivity implements BillingReceiver.Listener {

    public static final String SKU_PREMIUM = "premium";
    /**
     * Broadcast by the Play Store when the account's purchases change.
     */
    public static final String PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";
    /**
     * The request code that onActivityResult checks before it queries again; results with any
     * other code are ignored.
     */
    public static final int PURCHASE_REQUEST = 10001;

    public IabHelper iabHelper;
    public IabHelper.OnInventoryListener inventoryListener;
    public BillingReceiver billingReceiver;
    public TextView purchaseStatus;
    public Button purchaseButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_purchase);
        // The status stays empty until the inventory answers.
        purchaseStatus = findViewById(R.id.tv_purchase_status);
        purchaseButton = findViewById(R.id.btn_purchase);

        iabHelper = new IabHelper(this);
        inventoryListener = new PremiumInventoryListener(this);
        // The receiver takes this screen as its listener, so it is registered here at run time and
        // not in the manifest. The broadcast comes from the Play Store, another app.
        billingReceiver = new BillingReceiver(this);
        IntentFilter filter = new IntentFilter(PURCHASES_UPDATED);
        // From API 33 a receiver registered at run time for broadcasts that are not from the
        // system must say whether it is exported. The exported flag is needed here because the
        // sender is another app.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(billingReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(billingReceiver, filter);
        }
        purchaseButton.setOnClickListener(new PremiumBuyClickListener(this));

        queryInventory();
    }

    public void queryInventory() {
        try {
            iabHelper.queryInventoryAsync(inventoryListener);
        } catch (IabHelper.IabException e) {
            // When the query cannot start, its message is shown as a toast and the status text
            // stays empty.
            showError(e.getMessage());
        }
    }

    public void showPurchaseStatus(boolean purchased) {
        purchaseStatus.setText(purchased ? "purchased" : "not purchased");
    }

    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A purchase made on the service's buy screen shows in a fresh inventory.
        if (requestCode == PURCHASE_REQUEST) queryInventory();
    }

    @Override
    public void onDestroy() {
        // This matches the registration in onCreate. Unregistering a receiver that was never
        // registered throws, so the two must stay paired.
        unregisterReceiver(billingReceiver);
        // A query still running reports nothing once the screen is gone.
        iabHelper.disposed = true;
        super.onDestroy();
    }
}
