// Stand-in for anjlab billing's purchase states (com.anjlab.android.iab.v3.PurchaseState).
package com.anjlab.android.iab.v3;

public enum PurchaseState {
    PurchasedSuccessfully
}
