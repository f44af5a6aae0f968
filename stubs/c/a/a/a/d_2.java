/*
 * Unlike the Play Billing client, which binds to the Play Store billing service and shows the
 * store's purchase screen, this stub is ready the moment d() is called and answers SKU queries
 * from the static products map. b() ends with no screen: paid, with a new unacknowledged purchase
 * carrying an empty signature, for a SKU in paying, and cancelled otherwise.
 */
package c.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for the store billing library (not served here); written from the app's calls.
// The client. It answers unpaid: it knows no products and no purchases, and a purchase flow ends
// cancelled, until a test's own call fills products (SKU id -> price text), paying (SKUs whose
// flow ends paid) or owned (purchases the user already holds).
public class d_2 extends c_2 {
    public static final Map<String, String> products = new LinkedHashMap<>();
    public static final Set<String> paying = new HashSet<>();
    public static final List<Purchase> owned = Collections.synchronizedList(new ArrayList<>());
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    public final j listener;
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    // acknowledgement is supported
    public boolean k = true;
    public boolean ready;

    public d_2(String unused, boolean enablePendingPurchases, Context context, j listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean a() {
        return ready;
    }

    @Override
    public void d(e_2 setupListener) {
        ready = true;
        handler.post(() -> setupListener.b(r.k));
    }

    @Override
    public void c(k params, l detailsListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.b) {
            if (products.containsKey(sku)) {
                try {
                    found.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.a)
                            .put("price", products.get(sku)).toString()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        handler.post(() -> detailsListener.a(r.k, found));
    }

    @Override
    public g_2 b(Activity activity, f_2 params) {
        String sku = params.a.b.optString("productId");
        if (!paying.contains(sku)) {
            handler.post(() -> listener.b(r.c, null));
            return r.k;
        }
        try {
            Purchase purchase = new Purchase(new JSONObject().put("orderId", "GPA." + UUID.randomUUID())
                    .put("packageName", context.getPackageName()).put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                    .put("purchaseToken", UUID.randomUUID().toString()).put("acknowledged", false).toString(), "");
            owned.add(purchase);
            handler.post(() -> listener.b(r.k, Collections.singletonList(purchase)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return r.k;
    }

    // Runs task off the main thread; onTimeout runs on handler if it has not finished in time.
    public Future<?> h(Callable<?> task, long timeout, Runnable onTimeout, Handler handler) {
        Future<?> future = worker.submit(task);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeout);
        return future;
    }

    public Handler e() {
        return handler;
    }

    // The result for a task that could not be started.
    public g_2 g() {
        return ready ? r.k : r.l;
    }

    static Purchase find(String token) {
        synchronized (owned) {
            for (Purchase purchase : owned) {
                if (purchase.a().equals(token)) {
                    return purchase;
                }
            }
        }
        return null;
    }
}
