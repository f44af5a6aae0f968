/*
 * Receives a billing result and purchase list for a giris activity but ignores both; the
 * constructor keeps no state.
 */
package app.calvinia;

import com.android.billingclient.api.Purchase;
import com.calvinia.giris;

import java.util.List;

public class BillingStubListener implements c.a.a.a.j {
    public BillingStubListener(giris activity) {
    }

    @Override
    public void b(c.a.a.a.g_2 billingResult, List<Purchase> list) {
    }
}
