package c.a.a.a;

import com.android.billingclient.api.SkuDetails;

// Stand-in for the store billing library (not served here); written from the app's calls.
// Purchase flow parameters: the product to buy, made by the builder a_2.
public class f_2 {
    public final SkuDetails a;

    public f_2(SkuDetails skuDetails) {
        this.a = skuDetails;
    }

    public static class a_2 {
        public SkuDetails a;

        public a_2 b(SkuDetails skuDetails) {
            this.a = skuDetails;
            return this;
        }

        public f_2 a() {
            return new f_2(a);
        }
    }
}
