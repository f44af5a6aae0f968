package c.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

// Stand-in for the store billing library (not served here); written from the app's calls.
// SKU details listener.
public interface l {
    void a(g_2 result, List<SkuDetails> skuDetails);
}
