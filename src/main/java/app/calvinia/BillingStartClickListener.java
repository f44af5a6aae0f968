/*
 * Click handler that builds a new client object for VipDetailFragment and stores it in the
 * fragment's billingClient field, then calls d with a SkuQueryListener. Each click replaces the
 * previous client. A detached fragment with no context raises IllegalArgumentException.
 */
package app.calvinia;

import android.content.Context;
import android.view.View;

public final class BillingStartClickListener implements View.OnClickListener {
    public final VipDetailFragment vipDetailFragment;

    public BillingStartClickListener(VipDetailFragment vipDetailFragment) {
        this.vipDetailFragment = vipDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        Context context = vipDetailFragment.getContext();
        if (context != null) {
            c.a.a.a.d_2 client = new c.a.a.a.d_2(null, true, context, vipDetailFragment);
            vipDetailFragment.billingClient = client;
            client.d(new SkuQueryListener(vipDetailFragment));
        } else {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
    }
}
