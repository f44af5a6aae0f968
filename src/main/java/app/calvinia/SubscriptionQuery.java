/*
 * Implements e_2 for a giris activity. a() is empty and all work happens in b(), which needs
 * activity.apiClient to be a d_2 instance.
 */
package app.calvinia;

import android.text.TextUtils;

import com.calvinia.giris;

public class SubscriptionQuery implements c.a.a.a.e_2 {
    public final giris activity;
    public SubscriptionQuery(giris activity) {
        this.activity = activity;
    }
    @Override
    public void a() {
    }

    // Once billing setup has finished, queries the active subscriptions and hands them to the result handler
    @Override
    public void b(c.a.a.a.g_2 result) {
        c.a.a.a.c_2 billingClient = activity.apiClient;
        PurchaseResultHandler listener = new PurchaseResultHandler(this);
        // The cast throws ClassCastException if apiClient is any other implementation of c_2.
        c.a.a.a.d_2 clientImpl = (c.a.a.a.d_2) billingClient;
        String type = "subs";
        c.a.a.a.g_2 queryResult;
        if (!clientImpl.a()) {
            queryResult = c.a.a.a.r.l;
        } else if (TextUtils.isEmpty(type)) {
            c.g.a.b.g.i.a_2.f("BillingClient", "Please provide a valid SKU type.");
            queryResult = c.a.a.a.r.f;
        } else {
            // A non-null return from h ends the method, so handlePurchases below runs only when
            // one of the first two branches ran or h returned null.
            if (clientImpl.h(new c.a.a.a.m(clientImpl, type, listener), 30000L, new c.a.a.a.c0(listener), clientImpl.e()) != null) {
                return;
            }
            queryResult = clientImpl.g();
        }

        c.g.a.b.g.i.m<Object> emptyPurchases = c.g.a.b.g.i.k.e;
        listener.handlePurchases(queryResult, c.g.a.b.g.i.l.g);
    }
}
