/*
 * Billing callback that runs when the purchase matches the SKU picked in VipDetailFragment. It
 * posts the purchase data as a JSON body to betguserupdate.php under the analyst_api base URL.
 * VipRequest builds the request with the owner fragment; replies go to PaymentVerifyHandler and
 * failures go to NetworkErrorDialogListener.
 */
package app.calvinia;

import com.android.billingclient.api.Purchase;
import com.calvinia.R;

import app.calvinia.data.PrefsManager;

import java.util.HashMap;

import org.json.JSONObject;

public class PurchaseVerifyListener implements c.a.a.a.b_2 {
    public final VipDetailFragment owner;
    public final Purchase purchase;

    public PurchaseVerifyListener(VipDetailFragment owner, Purchase purchase) {
        this.owner = owner;
        this.purchase = purchase;
    }

    @Override
    public void a(c.a.a.a.g_2 billingResult) {
        // billingResult is never inspected; the only check is whether purchase.b() contains the
        // priceList entry at selectedIndex.
        if (purchase.b().contains(owner.priceList.get(owner.selectedIndex))) {
            String verifyUrl;
            final String is_sku = owner.priceList.get(owner.selectedIndex);
            final String signature = purchase.b;
            final String responsedata = purchase.a;
            verifyUrl = owner.getString(R.string.analyst_api) + "betguserupdate.php";
            // A new request queue is created on every matching callback.
            com.android.volley.RequestQueue rq = com.android.volley.toolbox.Volley.newRequestQueue(owner.requireContext());
            HashMap<String, String> params = new HashMap<>();
            // A missing stored uuid sends an empty id.
            params.put("id", PrefsManager.getInstance(owner.getContext()).preferences.getString("uuid", ""));
            params.put("is_sku", is_sku);
            params.put("signature", signature);
            params.put("responsedata", responsedata);
            params.put("vip", owner.arguments.getString("vipad"));
            params.put("price", owner.selectedName);
            params.put("app", "betgo");
            JSONObject obj = new JSONObject(params);
            // 1 is POST
            com.android.volley.Request request = new VipRequest(
                    owner,
                    1, verifyUrl,
                    obj,
                    new PaymentVerifyHandler(owner),
                    new NetworkErrorDialogListener(owner)
            );
            // DefaultRetryPolicy takes the initial timeout in milliseconds (0 here), the maximum
            // retry count (1) and the backoff multiplier (1.0).
            request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));
            rq.add(request);
        }
    }
}
