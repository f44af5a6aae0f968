/*
 * Tests of the coin store screen, driven through the billing client's static maps in c.a.a.a.d_2:
 * products fills the package grid, paying makes a purchase flow end paid, and the fake server's
 * user record and the owned list show what verification did. store() opens the screen from the
 * shop button and pins its package count. buy50 stocks two coin SKUs, marks coins_50 paid and taps
 * the first package, so each test starts from a finished purchase and reads the alert that
 * follows.
 */
package com.calvinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import app.calvinia.StoreFragment;

import org.junit.Test;

public class StoreTest extends AppTest {
    /**
     * The count is asserted only once the grid has an adapter, so a count of 0 means an empty grid
     * was shown, not that none was set yet.
     */
    private StoreFragment store(MainActivity activity, int packages) throws Exception {
        click(activity.getWindow().getDecorView(), R.id.shop);
        StoreFragment store = (StoreFragment) shown(activity);
        idleUntil(() -> store.gridView.getAdapter() != null);
        assertEquals(packages, store.gridView.getAdapter().getCount());
        return store;
    }

    @Test
    public void storeSellsNothingUntilTheStoreKnowsProducts() throws Exception {
        StoreFragment store = store(main(), 0);
        // coinIds keeps both SKUs, in this order, even while the client knows no product for
        // either.
        assertEquals(java.util.Arrays.asList("coins_50", "coins_120"), store.coinIds);
    }

    private StoreFragment buy50(MainActivity activity) throws Exception {
        // Prices must be in place before store() runs, because the client's details query returns
        // only SKUs found in products; a missing price would drop its cell.
        c.a.a.a.d_2.products.put("coins_50", "€0.99");
        c.a.a.a.d_2.products.put("coins_120", "€1.99");
        c.a.a.a.d_2.paying.add("coins_50");
        StoreFragment store = store(activity, 2);
        ListAdapter grid = store.gridView.getAdapter();
        View first = grid.getView(0, null, store.gridView);
        assertEquals("50 Coin", ((TextView) first.findViewById(R.id.tAmount)).getText().toString());
        assertEquals("€0.99", ((TextView) first.findViewById(R.id.price)).getText().toString());
        first.findViewById(R.id.lyt_kredi_1).performClick();
        return store;
    }

    @Test
    public void boughtCoinsAreConsumedAndCredited() throws Exception {
        MainActivity activity = main();
        buy50(activity);
        assertEquals(app.getString(R.string.payment_verified), nextAlert(null));
        // The credit reaches user 1 on the server before the alert is dismissed, and the purchase
        // has left the owned list, which among the billing classes only the consume callable x
        // does.
        assertEquals("75", server.users.get("1").getString("coin"));
        assertTrue(c.a.a.a.d_2.owned.isEmpty());
        ok(latestDialog());
        // The ucoin preference is read only after a wait, so the test does not assume when the
        // stored balance catches up with the server's.
        idleUntil(() -> "75".equals(pref("ucoin")));
        assertEquals("75", pref("ucoin"));
    }

    @Test
    public void refusedOrUnsentPaymentShowsItsDialog() throws Exception {
        MainActivity activity = main();
        // With user 1 gone from the server the paid purchase cannot be credited, so the alert is
        // payment_unverified.
        server.users.remove("1");
        buy50(activity);
        assertEquals(app.getString(R.string.payment_unverified), nextAlert(null));
        ok(latestDialog());
        // Once offline, tapping the first cell's amount text brings up the offline alert.
        offline();
        StoreFragment store = (StoreFragment) shown(activity);
        store.gridView.getAdapter().getView(0, null, store.gridView).findViewById(R.id.tAmount).performClick();
        assertEquals(app.getString(R.string.network_offline), nextAlert(latestDialog()));
    }
}
