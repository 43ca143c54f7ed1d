/*
 * Lookups are exact string matches on the owned list, so a product id must match character for
 * character.
 */
package app.billing;

import java.util.ArrayList;

/**
 * What the billing service says the account owns, as product ids.
 */
public class Inventory {
    public ArrayList<String> ownedSkus = new ArrayList<>();

    public boolean hasPurchase(String sku) {
        return ownedSkus.contains(sku);
    }
}
