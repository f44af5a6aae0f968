package c.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

// Stand-in for the store billing library (not served here); written from the app's calls.
// Consume: the purchase leaves the owned list, so it can be bought again.
public class x implements Callable<Void> {
    public final d_2 client;
    public final h_2 params;
    public final i listener;

    public x(d_2 client, h_2 params, i listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        Purchase purchase = d_2.find(params.a);
        g_2 result = purchase != null && d_2.owned.remove(purchase) ? r.k : r.n;
        client.handler.post(() -> listener.a(result, params.a));
        return null;
    }
}
