/*
 * Called from StoreFragment.b with a result and a purchase token. If the purchase's b() list
 * contains the coin id at the store's selectedIndex, it posts the id, coin amount, signature,
 * response data, price and stored uuid as JSON in an AuthJsonRequest. PaymentVerifiedListener and
 * StoreNetworkErrorListener take the reply.
 */
package app.calvinia;

import com.android.billingclient.api.Purchase;
import com.calvinia.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import app.calvinia.data.PrefsManager;

public class PurchaseConsumeListener implements c.a.a.a.i {
    public final StoreFragment store;
    public final Purchase purchase;

    public PurchaseConsumeListener(StoreFragment storeFragment, Purchase purchase) {
        this.store = storeFragment;
        this.purchase = purchase;
    }

    @Override
    public void a(c.a.a.a.g_2 billingResult, String purchaseToken) {
        ArrayList<String> skus = this.purchase.b();
        // selectedIndex must still point at the tapped coin. An index past the end of coinIds
        // throws IndexOutOfBoundsException.
        if (skus.contains(this.store.coinIds.get(this.store.selectedIndex))) {
            StoreFragment storeFragment = this.store;
            String sku = storeFragment.coinIds.get(storeFragment.selectedIndex);
            String coinAmount = storeFragment.coinAmounts.get(storeFragment.selectedIndex);
            String signature = this.purchase.b;
            String responseData = this.purchase.a;
            String url = storeFragment.getString(R.string.analyst_api) + "betgucoin.php";
            // A new request queue is built for each report instead of reusing a shared one.
            com.android.volley.RequestQueue queue = com.android.volley.toolbox.Volley.newRequestQueue(storeFragment.requireContext());
            // report the consumed coin purchase to the server
            HashMap hashMap = new HashMap();
            // Reading uuid also stores it in the fragment's userId, which StoreRefreshListener
            // later passes to fetchUserInfo. A missing preference gives an empty string.
            hashMap.put("id", storeFragment.userId = PrefsManager.getInstance(storeFragment.getContext()).preferences.getString("uuid", ""));
            hashMap.put("is_sku", sku);
            hashMap.put("coin", coinAmount);
            hashMap.put("signature", signature);
            hashMap.put("responsedata", responseData);
            hashMap.put("tip", "arti");
            hashMap.put("price", storeFragment.price);
            hashMap.put("app", "betgo");
            JSONObject jSONObject = new JSONObject(hashMap);
            com.android.volley.Request request = new AuthJsonRequest(storeFragment, 1, url, jSONObject, new PaymentVerifiedListener(storeFragment), new StoreNetworkErrorListener(storeFragment));
            // DefaultRetryPolicy takes initial timeout in milliseconds, maximum retries and
            // backoff multiplier, here 0, 1 and 1.0.
            request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0F));
            queue.add(request);
        }
    }
}
