// Stand-in for the in-app billing helper's purchase record: just the sku bought.
package com.tormetia.noodle.maker.util;

public class Purchase {
    private final String mSku;

    public Purchase(String sku) {
        mSku = sku;
    }

    public String getSku() {
        return mSku;
    }
}
