package c.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

// Stand-in for the store billing library (not served here); written from the app's calls.
// Purchases listener: what a purchase flow ends with.
public interface j {
    void b(g_2 result, List<Purchase> purchases);
}
