// Stand-in for anjlab billing's purchase details (com.anjlab.android.iab.v3.PurchaseData): an owned item is a completed purchase.
package com.anjlab.android.iab.v3;

public class PurchaseData {
    public final PurchaseState purchaseState = PurchaseState.PurchasedSuccessfully;
}
