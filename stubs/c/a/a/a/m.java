package c.a.a.a;

import app.calvinia.PurchaseResultHandler;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Stand-in for the store billing library (not served here); written from the app's calls.
// The purchases query: hands the purchases the user holds to the app's handler (coins are
// consumed as soon as they are bought, so what stays owned are the subscriptions).
public class m implements Callable<Void> {
    public final d_2 client;
    public final String type;
    public final PurchaseResultHandler listener;

    public m(d_2 client, String type, PurchaseResultHandler listener) {
        this.client = client;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public Void call() {
        // type is ignored here, while Play Billing returns only the purchases of the asked type.
        List<Purchase> purchases = new ArrayList<>(d_2.owned);
        client.handler.post(() -> listener.handlePurchases(r.k, purchases));
        return null;
    }
}
