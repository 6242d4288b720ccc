// Stand-in for the in-app billing helper's inventory: the purchases owned, by sku
// (always empty here, since the stand-in store sells nothing).
package com.tormetia.noodle.maker.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    private final Map<String, Purchase> mPurchases = new HashMap<String, Purchase>();

    Inventory() {
    }

    public Purchase getPurchase(String sku) {
        return mPurchases.get(sku);
    }
}
