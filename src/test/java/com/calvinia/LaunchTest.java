/*
 * Drives the launcher activity giris against the local server and covers several cases. These are
 * what a signed-out user sees, handing a signed-in user on to MainActivity, the update prompt, and
 * offline handling. They also cover signing in with an account picked from AccountManager, and how
 * the login and user info replies set preferences. Tests change server.data, server.users or the
 * owned purchases before launching, then read the result from preferences, the next started
 * activity, dialogs and toasts.
 */
package com.calvinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import app.calvinia.LoginResponseListener;
import app.calvinia.data.PrefsManager;
import app.calvinia.data.UserInfoResponseListener;

import com.android.billingclient.api.Purchase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LaunchTest extends AppTest {
    private giris launch() throws Exception {
        giris activity = Robolectric.buildActivity(giris.class).setup().get();
        // Launch has settled once one of three things happens: settings were saved (whatsapp_nr is
        // set), the activity is finishing, or any dialog appeared.
        idleUntil(() -> pref("whatsapp_nr") != null || activity.isFinishing() || latestDialog() != null);
        return activity;
    }

    @Test
    public void signedOutUserSeesSignIn() throws Exception {
        giris activity = launch();
        assertEquals(View.VISIBLE, activity.signInButton.getVisibility());
        assertEquals(View.VISIBLE, activity.privacyCheckBox.getVisibility());
        // Both values come from the settings the server returns.
        assertEquals("905551112233", pref("whatsapp_nr"));
        assertEquals("1", pref("whatsapp_onf"));
        // The coin preference can still be unset when launch returns, so it gets its own wait. A
        // signed-out user ends with "0".
        idleUntil(() -> pref("ucoin") != null);
        assertEquals("0", pref("ucoin"));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void signedInUserGoesToMain() throws Exception {
        // Giving FirebaseAuth a current user before launch sends giris straight on to
        // MainActivity.
        FirebaseAuth.getInstance().f = new FirebaseUser("fan@example.com");
        giris activity = launch();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newVersionOffersTheStore() throws Exception {
        // Changing bgver in the served settings makes launch show the update dialog instead of
        // continuing.
        server.data.getJSONObject("settings").put("bgver", "2.1");
        giris activity = launch();
        assertEquals(app.getString(R.string.update_avaiblale), message(latestDialog()));
        ok(latestDialog());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.calvinia", store.getDataString());
        assertTrue(activity.isFinishing());
        // The update path stops before any settings are saved, so whatsapp_nr stays null.
        assertEquals(null, pref("whatsapp_nr"));
    }

    @Test
    public void offlineLaunchShowsOfflineDialog() throws Exception {
        offline();
        launch();
        assertEquals(app.getString(R.string.network_offline), message(latestDialog()));
    }

    private giris tickPrivacyAndSignIn(String account, boolean online) throws Exception {
        // A single account means the picker has exactly one item, at index 0.
        shadowOf(AccountManager.get(app)).addAccount(new Account(account, "com.google"));
        giris activity = launch();
        // Tapping the privacy text opens a dialog whose OK ticks the checkbox, which the sign-in
        // needs.
        click(activity.getWindow().getDecorView(), R.id.privacytext);
        ok(latestDialog());
        assertTrue(activity.privacyCheckBox.isChecked());
        activity.signInButton.performClick();
        // Going offline after the button tap but before the account is picked means only the
        // registration request fails.
        if (!online) {
            offline();
        }
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        return activity;
    }

    @Test
    public void signInRegistersAndOpensMain() throws Exception {
        giris activity = tickPrivacyAndSignIn("new@example.com", true);
        // The server gives the new user id "2", the next one after the existing user "1".
        idleUntil(() -> "2".equals(pref("uuid")));
        assertTrue(PrefsManager.getInstance(app).preferences.getBoolean("is_signed", false));
        assertEquals("new@example.com", server.users.get("2").getString("mail"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineSignInToasts() throws Exception {
        tickPrivacyAndSignIn("new@example.com", false);
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.network_offline), ShadowToast.getTextOfLatestToast());
        assertEquals(null, pref("uuid"));
    }

    @Test
    public void failedOrBrokenLoginShowsDialog() throws Exception {
        giris activity = launch();
        // A real ProgressDialog lets the test check that the listener dismisses it on failure.
        ProgressDialog progress = ProgressDialog.show(activity, "", "");
        new LoginResponseListener(activity, progress).onResponse(new JSONObject().put("status", "Failed"));
        assertEquals(app.getString(R.string.login_failed), message(latestDialog()));
        assertTrue(!progress.isShowing());
        // A reply with no status field still gives login_failed, followed by a space and further
        // text.
        new LoginResponseListener(activity, progress).onResponse(new JSONObject());
        assertTrue(message(latestDialog()).startsWith(app.getString(R.string.login_failed) + " "));
        assertEquals(null, pref("uuid"));
    }

    @Test
    public void launchKeepsTheSubscribedCategories() throws Exception {
        // The server enables both correct and over. Only a vip_crs_1m purchase is owned, however,
        // so only iscorrect stays true and isover is saved as false.
        server.users.get("1").put("correct", "true").put("over", "true");
        c.a.a.a.d_2.owned.add(new Purchase("{\"productId\":\"vip_crs_1m\",\"purchaseToken\":\"t1\"}", ""));
        pref("uuid", "1");
        launch();
        idleUntil(() -> pref("iscorrect_enabled") != null);
        assertEquals("true", pref("iscorrect_enabled"));
        assertEquals("false", pref("isover_enabled"));
    }

    @Test
    public void launchWithoutSubscriptionTurnsVipOff() throws Exception {
        // With no owned purchase, correct is saved as false even though the server reports true,
        // while the coins still arrive as 25.
        server.users.get("1").put("correct", "true");
        pref("uuid", "1");
        launch();
        idleUntil(() -> pref("iscorrect_enabled") != null);
        assertEquals("false", pref("iscorrect_enabled"));
        assertEquals("25", pref("ucoin"));
    }

    @Test
    public void badUserInfoToastsAndFinishes() throws Exception {
        giris activity = launch();
        // The reply lacks the correct field. The lookup's exception message is toasted and the
        // activity finishes.
        new UserInfoResponseListener(activity).onResponse(new JSONObject().put("coin", "5"));
        assertEquals("No value for correct", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
