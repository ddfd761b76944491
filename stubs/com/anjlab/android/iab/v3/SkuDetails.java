// Stand-in for anjlab billing's product listing (com.anjlab.android.iab.v3.SkuDetails); the stand-in service lists none.
package com.anjlab.android.iab.v3;

public class SkuDetails {
    public final String productId;
    public final String priceText;

    public SkuDetails(String productId, String priceText) {
        this.productId = productId;
        this.priceText = priceText;
    }
}
