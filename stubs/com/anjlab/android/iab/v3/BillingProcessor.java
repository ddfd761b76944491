// Stand-in for anjlab's Play billing wrapper (com.anjlab.android.iab.v3): the service answers, owns nothing and sells nothing, so the app stays unpaid.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingProcessor {
    public interface IBillingHandler {
        void onProductPurchased(String productId, PurchaseInfo details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    public interface IPurchasesResponseListener {
        void onPurchasesSuccess();

        void onPurchasesError();
    }

    public interface ISkuDetailsResponseListener {
        void onSkuDetailsResponse(List<SkuDetails> products);

        void onSkuDetailsError(String error);
    }

    private static final int BILLING_UNAVAILABLE = 3;
    private static final Set<String> ownedProducts = new HashSet<>();
    private static final Set<String> ownedSubscriptions = new HashSet<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IBillingHandler handler;
    private boolean connected = true;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
        mainHandler.post(handler::onBillingInitialized);
    }

    /** Only a test may own something: it names the products and subscriptions the account holds. */
    public static void setOwnedForTest(Collection<String> products, Collection<String> subscriptions) {
        ownedProducts.clear();
        ownedProducts.addAll(products);
        ownedSubscriptions.clear();
        ownedSubscriptions.addAll(subscriptions);
    }

    public static boolean isIabServiceAvailable(Context context) {
        // Always true here, whatever the device; the library checks that the Play Store is
        // installed.
        return true;
    }

    public boolean isConnected() {
        return connected;
    }

    public void release() {
        connected = false;
    }

    public void loadOwnedPurchasesFromGoogleAsync(IPurchasesResponseListener listener) {
        mainHandler.post(listener::onPurchasesSuccess);
    }

    public List<String> listOwnedProducts() {
        return new ArrayList<>(ownedProducts);
    }

    public List<String> listOwnedSubscriptions() {
        return new ArrayList<>(ownedSubscriptions);
    }

    public PurchaseInfo getPurchaseInfo(String productId) {
        return ownedProducts.contains(productId) ? new PurchaseInfo(new PurchaseData()) : null;
    }

    public PurchaseInfo getSubscriptionPurchaseInfo(String productId) {
        return ownedSubscriptions.contains(productId) ? new PurchaseInfo(new PurchaseData()) : null;
    }

    public boolean isSubscribed(String productId) {
        return ownedSubscriptions.contains(productId);
    }

    public boolean purchase(Activity activity, String productId) {
        // Never opens a purchase flow. It posts onBillingError with BILLING_UNAVAILABLE and
        // returns false, where the library launches Google Play's purchase screen.
        return refuse(productId);
    }

    public boolean subscribe(Activity activity, String productId) {
        return refuse(productId);
    }

    public void getPurchaseListingDetailsAsync(String productId, ISkuDetailsResponseListener listener) {
        // Answers an empty list on the main thread, where the library asks Google Play for the
        // product's listing.
        mainHandler.post(() -> listener.onSkuDetailsResponse(new ArrayList<>()));
    }

    public void getSubscriptionListingDetailsAsync(String productId, ISkuDetailsResponseListener listener) {
        mainHandler.post(() -> listener.onSkuDetailsResponse(new ArrayList<>()));
    }

    private boolean refuse(String productId) {
        mainHandler.post(() -> handler.onBillingError(BILLING_UNAVAILABLE,
                new IllegalStateException("Billing unavailable: " + productId + " cannot be bought here")));
        return false;
    }
}
