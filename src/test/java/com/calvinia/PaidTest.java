/*
 * Tests buying paid tips from PaidFragment. It checks the price in the dialog, the coin deduction,
 * the record in table_paidlogs, and the prediction revealed afterwards. It also covers refusing a
 * purchase when coins are too few and showing the offline alert on server errors. row opens the
 * paid tab lazily once per test and waits for the two served matches, so all helpers in a test
 * share one activity and fragment.
 */
package com.calvinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.calvinia.PaidFragment;
import app.calvinia.StoreFragment;
import app.calvinia.data.UsersDatabaseHelper;
import app.garnera.PaidMatchAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PaidTest extends AppTest {
    private MainActivity activity;
    private PaidFragment paid;

    private PaidMatchAdapter.PaidMatchViewHolder row(int position) throws Exception {
        // JUnit makes a new instance for each test, so activity is null on the first call of every
        // test.
        if (activity == null) {
            activity = main();
            click(activity.getWindow().getDecorView(), R.id.paid);
            paid = (PaidFragment) shown(activity);
            // Waiting for both home team names means later binds see loaded data.
            expectRows("Napoli,Valencia", paid.recyclerView, R.id.ev);
        }
        return (PaidMatchAdapter.PaidMatchViewHolder) bound(paid.recyclerView, position);
    }

    private Dialog show(int position) throws Exception {
        PaidMatchAdapter.PaidMatchViewHolder holder = row(position);
        // A row not yet bought shows the prediction container with its show button and hides the
        // result.
        assertEquals(View.VISIBLE, holder.predictionContainer.getVisibility());
        assertEquals(View.GONE, holder.resultContainer.getVisibility());
        holder.showButtonContainer.performClick();
        // The adapter keeps the dialog it last showed in a field, which is how the test reaches
        // it.
        return ((PaidMatchAdapter) paid.recyclerView.getAdapter()).dialog;
    }

    private static boolean bought(MainActivity activity, String id) {
        // moveToFirst is true when at least one log row exists for the match id, meaning it was
        // bought.
        return new UsersDatabaseHelper(activity).getReadableDatabase()
                .rawQuery("SELECT * FROM table_paidlogs WHERE match_id=?", new String[]{id}).moveToFirst();
    }

    @Test
    public void buyingATipSpendsCoinsAndShowsIt() throws Exception {
        Dialog dialog = show(0);
        namesShowWhole(paid.recyclerView, 0);
        // Row 0 is priced at 10 coins.
        assertTrue(((TextView) dialog.findViewById(R.id.txt)).getText().toString().startsWith("Napoli-Roma\n\nPrice : 10 Coin"));
        click(dialog.getWindow().getDecorView(), R.id.txt_ok);
        assertTrue(!dialog.isShowing());
        assertTrue(bought(activity, "101"));
        // 25 - 10 = 15, both in the preferences and on the server.
        idleUntil(() -> "15".equals(pref("ucoin")));
        assertEquals("15", server.users.get("1").getString("coin"));
        PaidMatchAdapter.PaidMatchViewHolder holder = row(0);
        assertEquals(View.GONE, holder.predictionContainer.getVisibility());
        assertEquals(View.VISIBLE, holder.resultContainer.getVisibility());
        // The bought row now shows its prediction "1". Tapping it again gives the alinan_mac toast
        // instead of a new dialog.
        assertEquals("1", holder.predictionView.getText().toString());
        holder.showButtonContainer.performClick();
        assertEquals(app.getString(R.string.alinan_mac), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tooFewCoinsOffersTheStore() throws Exception {
        // With 25 coins, confirming row 1 opens the prices dialog instead of buying.
        click(show(1).getWindow().getDecorView(), R.id.txt_ok);
        Dialog store = latestDialog();
        assertEquals(app.getString(R.string.prices), ((TextView) store.findViewById(R.id.txt)).getText().toString());
        assertTrue(!bought(activity, "102"));
        click(store.getWindow().getDecorView(), R.id.txt_ok);
        assertTrue(shown(activity) instanceof StoreFragment);
        // The refused purchase leaves the server's coins unchanged at 25.
        assertEquals("25", server.users.get("1").getString("coin"));
    }

    @Test
    public void serverErrorsShowTheOfflineDialog() throws Exception {
        Dialog dialog = show(0);
        // The app still holds 25 coins locally and so sends the purchase, but the server now has
        // only 5. The outcome is the offline alert.
        server.users.get("1").put("coin", "5");
        click(dialog.getWindow().getDecorView(), R.id.txt_ok);
        assertEquals(app.getString(R.string.network_offline), nextAlert(dialog));
        Dialog refused = latestDialog();
        offline();
        // 100 local coins make sure the purchase is attempted while the server is gone.
        pref("ucoin", "100");
        click(show(1).getWindow().getDecorView(), R.id.txt_ok);
        assertEquals(app.getString(R.string.network_offline), nextAlert(refused));
        // A fresh fragment loaded offline shows no rows, which rows reports as an empty string.
        activity.showFragment(new PaidFragment());
        expectRows("", ((PaidFragment) shown(activity)).recyclerView, R.id.ev);
    }
}
