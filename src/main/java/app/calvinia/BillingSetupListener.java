/*
 * Callback passed to billingClient.d by CoinListParser. When the reported code is 0 and
 * billingClient.a() returns true, it asks the client for details of every id in store.coinIds with
 * type "inapp". A reply with code 0 goes to CoinAdapterUpdater on the UI thread. Any other setup
 * code is shown as a short toast.
 */
package app.calvinia;

import android.widget.Toast;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

public class BillingSetupListener implements c.a.a.a.e_2 {
    public final StoreFragment store;

    public BillingSetupListener(StoreFragment storeFragment) {
        this.store = storeFragment;
    }

    @Override
    public void a() {
    }

    @Override
    public void b(c.a.a.a.g_2 billingResult) {
        if (billingResult.a == 0) {
            if (store.billingClient.a()) {
                List<String> coinIds = store.coinIds;
                // Copying coinIds means later appends to the fragment's list do not change the
                // list already handed to the query.
                ArrayList<String> skuList = new ArrayList<>(coinIds);
                c.a.a.a.k params = new c.a.a.a.k();
                params.a = "inapp";
                params.b = skuList;
                store.billingClient.c(params, new c.a.a.a.l() {
                    @Override
                    public void a(c.a.a.a.g_2 result, List<SkuDetails> list) {
                        if (result.a == 0) {
                            store.requireActivity().runOnUiThread(new CoinAdapterUpdater(store, list));
                        }
                    }
                });
            }
        } else {
            Toast.makeText(store.getContext(), "" + billingResult.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
