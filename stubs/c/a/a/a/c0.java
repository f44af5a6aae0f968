package c.a.a.a;

import app.calvinia.PurchaseResultHandler;

// Stand-in for the store billing library (not served here); written from the app's calls.
// The purchases query timed out.
public class c0 implements Runnable {
    public final PurchaseResultHandler listener;

    public c0(PurchaseResultHandler listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.handlePurchases(r.j, c.g.a.b.g.i.l.g);
    }
}
