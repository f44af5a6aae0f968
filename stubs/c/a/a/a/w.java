package c.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

import org.json.JSONException;

// Stand-in for the store billing library (not served here); written from the app's calls.
// Acknowledge: marks the owned purchase acknowledged.
public class w implements Callable<Void> {
    public final d_2 client;
    public final a_2 params;
    public final b_2 listener;

    public w(d_2 client, a_2 params, b_2 listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() throws JSONException {
        Purchase purchase = d_2.find(params.a);
        if (purchase != null) {
            // Changes the held Purchase in place, while Play Billing leaves it unchanged and
            // acknowledges on its server.
            purchase.c.put("acknowledged", true);
        }
        g_2 result = purchase != null ? r.k : r.n;
        client.handler.post(() -> listener.a(result));
        return null;
    }
}
