// Stand-in for anjlab billing's purchase record (com.anjlab.android.iab.v3.PurchaseInfo).
package com.anjlab.android.iab.v3;

public class PurchaseInfo {
    public final PurchaseData purchaseData;

    public PurchaseInfo(PurchaseData purchaseData) {
        this.purchaseData = purchaseData;
    }
}
