// Stand-in for the in-app billing helper: Google Play's billing service cannot be had here. It answers
// unpaid: no SKU is owned unless a test's own call marks it, and every purchase flow ends in a failure.
package inapp.ark.iapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class IabHelper {

    private static final Set<String> ownedSkus = new HashSet<>();

    public IabHelper(Context context) {
    }

    /** For tests only: records that the store holds a purchase of this SKU. */
    public static void markOwnedForTest(String sku) {
        ownedSkus.add(sku);
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        // Reports success synchronously. The real setup binds to billing asynchronously.
        listener.onIabSetupFinished(new IabResult(true, "Setup successful."));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(new IabResult(true, "Inventory refreshed."), new Inventory(new HashSet<>(ownedSkus)));
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String payload)
            throws IabAsyncInProgressException {
        // Fails at once, unlike the real helper, which opens Play's purchase flow.
        listener.onIabPurchaseFinished(new IabResult(false, "Billing is unavailable; " + sku + " was not bought."), sku);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, String sku);
    }

    public static class IabAsyncInProgressException extends Exception {
    }

    public static class IabResult {
        private final boolean success;
        private final String message;

        IabResult(boolean success, String message) {
            this.success = success;
            this.message = message;
        }

        public boolean isFailure() {
            return !success;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class Inventory {
        private final Set<String> skus;

        Inventory(Set<String> skus) {
            this.skus = skus;
        }

        public boolean hasPurchase(String sku) {
            return skus.contains(sku);
        }
    }
}
