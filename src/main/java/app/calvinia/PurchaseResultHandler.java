/*
 * Reports a purchase query result to the server through PrefsManager.fetchUserInfo, using the uuid
 * stored in preferences, which is empty when none is saved.
 */
package app.calvinia;

import android.util.Log;

import app.calvinia.data.PrefsManager;

import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.Objects;

public final class PurchaseResultHandler  {

    public final SubscriptionQuery owner;

    public PurchaseResultHandler(SubscriptionQuery owner) {
        this.owner = owner;
    }

    public final void handlePurchases(c.a.a.a.g_2 billingResult, List purchases) {
        SubscriptionQuery owner2 = this.owner;
        Objects.requireNonNull(owner2);

        // Field a must be 0 for any call. An empty list sends 1 as the last argument once, and a
        // list of n purchases makes n calls, each with that purchase's b() text. Any other a does
        // nothing, and purchases is not touched then, so it may be null.
        if (billingResult.a == 0 && purchases.isEmpty()) {
            PrefsManager.fetchUserInfo(owner2.activity, PrefsManager.getInstance(owner2.activity.getBaseContext()).preferences.getString("uuid", ""), "1");
        } else if (billingResult.a == 0) {
            for (int i = 0; i < purchases.size(); i++) {

                Log.d("billingpc", ((Purchase) purchases.get(i)).b().toString());
                PrefsManager.fetchUserInfo(owner2.activity, PrefsManager.getInstance(owner2.activity.getBaseContext()).preferences.getString("uuid", ""), ((Purchase) purchases.get(i)).b().toString());
            }
        }
    }
}
