/*
 * Billing setup callback for VipDetailFragment. On response code 0 it queries subscription details
 * for every SKU in priceList; when that query also returns 0, it runs ShowVipGridDialog on the UI
 * thread. Any other setup code is shown as a toast.
 */
package app.calvinia;

import android.widget.Toast;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

public class SkuQueryListener implements c.a.a.a.e_2 {
    public final VipDetailFragment owner;

    public SkuQueryListener(VipDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void b(c.a.a.a.g_2 result) {
        int responseCode = result.a;
        // 0 is OK
        if (responseCode == 0) {
            // Nothing happens when owner.billingClient.a() returns false.
            if (owner.billingClient.a()) {
                // A copy is passed, so the query keeps its list even if priceList changes later.
                final ArrayList<String> skuList = new ArrayList<>(owner.priceList);
                c.a.a.a.k params = new c.a.a.a.k();
                params.a = "subs";
                params.b = skuList;
                owner.billingClient
                        .c(params, new SkuListListener() {
                            @Override
                            public void a(c.a.a.a.g_2 result, List<SkuDetails> skuDetailsList) {
                                if (result.a == 0) {
                                    // this is the anonymous SkuListListener, whose outer field
                                    // leads ShowVipGridDialog back to this listener.
                                    owner.requireActivity().runOnUiThread(new ShowVipGridDialog(this, skuDetailsList));
                                }
                            }
                        });
            }
        } else {
            Toast.makeText(owner.getContext(), "" + result.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void a() {
    }

    /**
     * outer exposes the enclosing SkuQueryListener to code that holds only the inner listener.
     */
    public abstract class SkuListListener implements c.a.a.a.l {
        public final SkuQueryListener outer = SkuQueryListener.this;
    }
}
