/*
 * Tests of the VIP section: the six category cards, the tips of one category or all of them, the
 * phone number dialog that must be filled first, the package list of a locked category, and a
 * subscription bought through the billing client. with() passes the category in the vipad
 * argument, which the package and tips screens name differently, for example crs against correct.
 * Subscriptions use the same paying set and fake server as the coin store. Unlike coins, a
 * verified subscription stays owned and acknowledged.
 */
package com.calvinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.calvinia.VipDetailFragment;
import app.calvinia.VipFragment;
import app.calvinia.VipMatchFragment;

import com.hbb20.CountryCodePicker;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class VipTest extends AppTest {
    /**
     * Preference keys that mark each category open; openCards sets all six to one value, so each
     * card is tried with every category open or every one locked.
     */
    private static final String[] FLAGS = {"iscorrect_enabled", "isfixed_enabled", "isover_enabled", "ishtft_enabled", "ispremium_enabled", "isall_enabled"};
    /**
     * Card ids, in the order the expected strings of the first test list them.
     */
    private static final int[] CARDS = {R.id.correct, R.id.fixc, R.id.overc, R.id.htc, R.id.prec, R.id.allvip};

    /**
     * The fragments read their category from vipad, so the argument must be set before
     * showFragment.
     */
    private static Fragment with(Fragment fragment, String vipad) {
        Bundle arguments = new Bundle();
        arguments.putString("vipad", vipad);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Shows VipFragment afresh for each card, so every tap starts from the card screen, and
     * records ClassName:vipad of what opened, space-separated; with all flags false, the first
     * card gives VipDetailFragment:crs.
     */
    private String openCards(MainActivity activity, String flag) {
        StringBuilder opened = new StringBuilder();
        for (int i = 0; i < CARDS.length; i++) {
            for (String key : FLAGS) {
                pref(key, flag);
            }
            activity.showFragment(new VipFragment());
            click(shown(activity).getView(), CARDS[i]);
            Fragment next = shown(activity);
            opened.append(next.getClass().getSimpleName()).append(':').append(next.getArguments().getString("vipad")).append(' ');
        }
        return opened.toString().trim();
    }

    @Test
    public void lockedCategoriesOpenTheirPackagesAndOpenOnesTheirTips() throws Exception {
        MainActivity activity = main();
        click(activity.getWindow().getDecorView(), R.id.vip);
        ImageView correct = shown(activity).getView().findViewById(R.id.correct);
        // Checked before openCards sets any flag, so this is the card's image in the state main()
        // leaves.
        assertEquals(R.drawable.crsbp, shadowOf(correct.getDrawable()).getCreatedFromResId());
        // A locked card opens the packages with one key and an open card opens the tips with
        // another; over pairs with under, and ht pairs with htft.
        assertEquals("VipDetailFragment:crs VipDetailFragment:fixed VipDetailFragment:over VipDetailFragment:ht "
                + "VipDetailFragment:pre VipDetailFragment:all", openCards(activity, "false"));
        assertEquals("VipMatchFragment:correct VipMatchFragment:fixed VipMatchFragment:under VipMatchFragment:htft "
                + "VipMatchFragment:premium VipMatchFragment:all", openCards(activity, "true"));
    }

    @Test
    public void vipTipsOfTheCategoryOrAll() throws Exception {
        MainActivity activity = main();
        // With a phone number stored the tips load directly; phoneNumberComesFirst covers the case
        // without one.
        pref("utel", "+90 555 111 22 33");
        activity.showFragment(with(new VipMatchFragment(), "correct"));
        expectRows("Bayern", ((VipMatchFragment) shown(activity)).recyclerView, R.id.ev);
        activity.showFragment(with(new VipMatchFragment(), "all"));
        // all lists the tips of every category, five here, led by correct's Bayern.
        expectRows("Bayern,Lille,Leeds,Getafe,Feyenoord", ((VipMatchFragment) shown(activity)).recyclerView, R.id.ev);
    }

    @Test
    public void phoneNumberComesFirst() throws Exception {
        MainActivity activity = main();
        activity.showFragment(with(new VipMatchFragment(), "under"));
        VipMatchFragment tips = (VipMatchFragment) shown(activity);
        // Without utel the tips screen opens the phone dialog first, and its tips show only after
        // a valid number is saved.
        Dialog phone = latestDialog();
        ((CountryCodePicker) phone.findViewById(R.id.ccp)).setCountryForNameCode("US");
        ((EditText) phone.findViewById(R.id.editText_carrierNumber)).setText("12");
        // Two digits are refused with a toast and the dialog stays open.
        click(phone.getWindow().getDecorView(), R.id.txt_ok);
        assertEquals("Wrong Number", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.isShowing());
        ((EditText) phone.findViewById(R.id.editText_carrierNumber)).setText("6502530000");
        // A valid US number closes the dialog and loads under's tips. The number is saved in
        // international format on the server and in utel, and the wait lets the preference update
        // land before the asserts.
        click(phone.getWindow().getDecorView(), R.id.txt_ok);
        assertTrue(!phone.isShowing());
        expectRows("Leeds", tips.recyclerView, R.id.ev);
        idleUntil(() -> !"false".equals(pref("utel")));
        assertEquals("+1 650-253-0000", server.users.get("1").getString("tel"));
        assertEquals("+1 650-253-0000", pref("utel"));
    }

    @Test
    public void phoneUpdateOfflineShowsTheOfflineDialog() throws Exception {
        MainActivity activity = main();
        activity.showFragment(with(new VipMatchFragment(), "under"));
        shown(activity);
        Dialog phone = latestDialog();
        ((CountryCodePicker) phone.findViewById(R.id.ccp)).setCountryForNameCode("US");
        ((EditText) phone.findViewById(R.id.editText_carrierNumber)).setText("6502530000");
        // Going offline after a valid number is typed but before OK makes the save fail with the
        // offline alert.
        offline();
        click(phone.getWindow().getDecorView(), R.id.txt_ok);
        assertEquals(app.getString(R.string.network_offline), nextAlert(phone));
    }

    /**
     * Waits until priceList holds count SKU ids, the packages the detail screen offers for vipad.
     */
    private VipDetailFragment packages(MainActivity activity, String vipad, int count) throws Exception {
        activity.showFragment(with(new VipDetailFragment(), vipad));
        VipDetailFragment detail = (VipDetailFragment) shown(activity);
        idleUntil(() -> detail.priceList.size() == count);
        return detail;
    }

    @Test
    public void superDealHasTheYearlyPackageOnly() throws Exception {
        MainActivity activity = main();
        // all offers only the yearly SKU, while crs has monthly, three-month and yearly ones with
        // matching labels.
        VipDetailFragment all = packages(activity, "all", 1);
        assertEquals(Arrays.asList("vip_all_12m"), all.priceList);
        assertEquals(Arrays.asList("12 months"), all.labelList);
        VipDetailFragment correct = packages(activity, "crs", 3);
        assertEquals(Arrays.asList("vip_crs_1m", "vip_crs_3m", "vip_crs_12m"), correct.priceList);
        assertEquals(Arrays.asList("1 month", "3 months", "12 months"), correct.labelList);
        assertEquals(R.drawable.crsa, shadowOf(correct.adImage.getDrawable()).getCreatedFromResId());
    }

    /** Opens the package grid of the correct-score category and taps the monthly package. */
    private VipDetailFragment buyMonthly(MainActivity activity) throws Exception {
        // Only the 1m and 12m SKUs get prices, so the grid shows 2 packages while priceList holds
        // 3; the client returns no details for the 3m one.
        c.a.a.a.d_2.products.put("vip_crs_1m", "€4.99");
        c.a.a.a.d_2.products.put("vip_crs_12m", "€39.99");
        VipDetailFragment detail = packages(activity, "crs", 3);
        // The package grid belongs to detail.dialog, which appears only after buttonLayout is
        // tapped, hence the wait.
        detail.buttonLayout.performClick();
        idleUntil(() -> detail.dialog != null);
        ListAdapter grid = detail.gridView.getAdapter();
        assertEquals(2, grid.getCount());
        TextView price = grid.getView(0, null, detail.gridView).findViewById(R.id.aylikc);
        assertEquals("€4.99", price.getText().toString());
        // aylik is the monthly cell that starts the purchase; aylikc holds its price.
        grid.getView(0, null, detail.gridView).findViewById(R.id.aylik).performClick();
        return detail;
    }

    @Test
    public void boughtSubscriptionIsVerifiedAndOpensTheTips() throws Exception {
        MainActivity activity = main();
        pref("utel", "+90 555 111 22 33");
        // The SKU must be in paying before the tap for the flow to end paid.
        c.a.a.a.d_2.paying.add("vip_crs_1m");
        VipDetailFragment detail = buyMonthly(activity);
        assertEquals(app.getString(R.string.payment_verified), nextAlert(detail.dialog));
        // Verification sets the category's flag for user 1 on the server and acknowledges the
        // purchase rather than consuming it, so it is still owned, at index 0.
        assertEquals("true", server.users.get("1").getString("correct"));
        assertTrue(c.a.a.a.d_2.owned.get(0).c.getBoolean("acknowledged"));
        ok(latestDialog());
        // After OK the package dialog closes and the tips open for correct, the tips key that
        // matches the crs package.
        assertTrue(!detail.dialog.isShowing());
        Fragment tips = shown(activity);
        assertEquals("correct", tips.getArguments().getString("vipad"));
        expectRows("Bayern", ((VipMatchFragment) tips).recyclerView, R.id.ev);
        idleUntil(() -> "true".equals(pref("iscorrect_enabled")));
        assertEquals("true", pref("iscorrect_enabled"));
    }

    @Test
    public void unpaidOrRefusedSubscriptionChangesNothing() throws Exception {
        MainActivity activity = main();
        VipDetailFragment detail = buyMonthly(activity);
        // Without paying the flow ends cancelled: no alert beyond the package dialog, and nothing
        // is owned.
        settle();
        assertEquals(detail.dialog, latestDialog());
        assertTrue(c.a.a.a.d_2.owned.isEmpty());

        c.a.a.a.d_2.paying.add("vip_crs_1m");
        // Paid this time, but with user 1 removed from the server verification fails; the dialog
        // closes and the package screen stays.
        server.users.remove("1");
        detail.gridView.getAdapter().getView(0, null, detail.gridView).findViewById(R.id.aylik).performClick();
        assertEquals(app.getString(R.string.payment_unverified), nextAlert(detail.dialog));
        ok(latestDialog());
        assertTrue(!detail.dialog.isShowing());
        assertTrue(shown(activity) instanceof VipDetailFragment);
    }
}
