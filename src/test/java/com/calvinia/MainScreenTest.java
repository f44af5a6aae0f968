/*
 * Tests MainActivity for a signed-in user. The bottom tabs swap fragments in R.id.mainframe along
 * with their icons, and a banned user gets an alert after a delay. The two BoomMenuButton menus
 * open the user dialog, mail, rating, about and sign-out, and the chat button and chat activity
 * are exercised too. Apps and intent filters are registered on the shadow package manager so that
 * started intents resolve as on a device. Every test starts from main(), so user "1" is signed in
 * with 25 coins unless the server data is changed first.
 */
package com.calvinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.calvinia.AboutFragment;
import app.calvinia.FreeFragment;
import app.calvinia.ResultsFragment;
import app.calvinia.LiveMatchFragment;
import app.calvinia.PaidFragment;
import app.calvinia.StoreFragment;
import app.calvinia.VipFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.nightonke.boommenu.BoomMenuButton;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

public class MainScreenTest extends AppTest {
    private static int icon(MainActivity activity, int id) {
        // getCreatedFromResId returns the drawable resource the ImageView was given, so icon state
        // can be compared with R.drawable ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Taps a tab once the tasks started so far have loaded, as a user who looks at each tab. */
    private static void tab(MainActivity activity, int id) throws InterruptedException {
        // The serial executor runs tasks in order, so the latch reaches zero only after every task
        // queued before it has ended.
        CountDownLatch loaded = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(loaded::countDown);
        idleUntil(() -> loaded.getCount() == 0);
        click(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void tabsSwapFragmentsAndIcons() throws Exception {
        MainActivity activity = main();
        assertTrue(shown(activity) instanceof FreeFragment);
        tab(activity, R.id.paid);
        assertTrue(shown(activity) instanceof PaidFragment);
        // Selecting a tab gives it its drawable ending in m, and the tab left behind gets the one
        // ending in mp. For example, after paid is tapped, paid shows paidm and free shows freemp.
        assertEquals(R.drawable.paidm, icon(activity, R.id.paid));
        assertEquals(R.drawable.freemp, icon(activity, R.id.free));
        tab(activity, R.id.vip);
        assertTrue(shown(activity) instanceof VipFragment);
        assertEquals(R.drawable.vipm, icon(activity, R.id.vip));
        assertEquals(R.drawable.paidmp, icon(activity, R.id.paid));
        tab(activity, R.id.success);
        assertTrue(shown(activity) instanceof ResultsFragment);
        assertEquals(R.drawable.successm, icon(activity, R.id.success));
        tab(activity, R.id.shop);
        assertTrue(shown(activity) instanceof StoreFragment);
        tab(activity, R.id.cmaclar);
        assertTrue(shown(activity) instanceof LiveMatchFragment);
        tab(activity, R.id.free);
        assertTrue(shown(activity) instanceof FreeFragment);
        assertEquals(R.drawable.freem, icon(activity, R.id.free));
        // Back on the main screen leaves the activity running.
        activity.onBackPressed();
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void bannedUserGetsTheBannedDialogAfterFiveSeconds() throws Exception {
        main();
        // For a user who is not banned, no alert appears even after five seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        server.users.get("1").put("ban", "true");
        // A second main() is built after the ban flag is set. The wait for uban makes the five
        // seconds count from the handled reply.
        main();
        idleUntil(() -> "true".equals(pref("uban")));
        // Idling four seconds and then one more shows the alert appears at five seconds and not
        // earlier.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AlertDialog banned = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.banned), shadowOf(banned).getMessage().toString());
    }

    private static Dialog menuPiece(BoomMenuButton menu, int index) {
        menu.performClick();
        // Each menu is expected to open five pieces. index picks the piece to tap, and whatever
        // dialog is latest afterwards is returned; callers whose piece starts an activity ignore
        // it.
        assertEquals(5, menu.z0.size());
        menu.z0.get(index).b().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return latestDialog();
    }

    @Test
    public void userDialogShowsAccountAndOpensVip() throws Exception {
        // With a premium value set, the user dialog shows it in upre, and ucrc shows abone_p.
        server.users.get("1").put("premium", "2027-01-31");
        MainActivity activity = main();
        Dialog user = menuPiece(activity.boomMenuLeft, 0);
        assertEquals("UA-USR-1", ((TextView) user.findViewById(R.id.umail)).getText().toString());
        assertEquals("25", ((TextView) user.findViewById(R.id.ucoin)).getText().toString());
        assertEquals("2027-01-31", ((TextView) user.findViewById(R.id.upre)).getText().toString());
        assertEquals(app.getString(R.string.abone_p), ((TextView) user.findViewById(R.id.ucrc)).getText().toString());
        // Tapping upre leaves the dialog open, while ucrc closes it and switches to VipFragment.
        click(user.getWindow().getDecorView(), R.id.upre);
        assertTrue(user.isShowing());
        click(user.getWindow().getDecorView(), R.id.ucrc);
        assertTrue(!user.isShowing());
        assertTrue(shown(activity) instanceof VipFragment);
        // The right menu's first piece opens a dialog that its cls view closes.
        user = menuPiece(activity.boomMenu, 0);
        click(user.getWindow().getDecorView(), R.id.cls);
        assertTrue(!user.isShowing());
    }

    /** Installs an app whose activity takes this action on this scheme. */
    private void installApp(String packageName, String action, String scheme) {
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        IntentFilter filter = new IntentFilter(action);
        filter.addDataScheme(scheme);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void menusRateAboutAndSignOut() throws Exception {
        FirebaseAuth.getInstance().f = new FirebaseUser("fan@example.com");
        MainActivity activity = main();
        // An app that takes SENDTO on mailto gives the contact chooser a target to wrap.
        installApp("mail.app", Intent.ACTION_SENDTO, "mailto");
        menuPiece(activity.boomMenuLeft, 1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the mail intent, whose mailto part carries the contact address.
        assertEquals("contact@mail.example", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData().getSchemeSpecificPart());
        menuPiece(activity.boomMenuLeft, 2);
        assertEquals("https://play.google.com/store/apps/details?id=com.calvinia",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // From here on, starting an intent that no installed app resolves fails. The https viewer
        // is installed next so the store link can open.
        shadowOf(app).checkActivities(true);
        installApp("web.app", Intent.ACTION_VIEW, "https");
        // The right menu's third piece opens the same store page as the left menu's second.
        menuPiece(activity.boomMenu, 2);
        assertEquals("https://play.google.com/store/apps/details?id=com.calvinia",
                shadowOf(activity).getNextStartedActivity().getDataString());
        menuPiece(activity.boomMenu, 3);
        assertTrue(shown(activity) instanceof AboutFragment);
        assertEquals(app.getString(R.string.about_text),
                ((TextView) shown(activity).getView()).getText().toString());
        // The last piece signs out, which clears the current user and returns to giris.
        menuPiece(activity.boomMenu, 4);
        assertNull(FirebaseAuth.getInstance().f);
        assertEquals(giris.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chatButtonOnlyWhenSwitchedOnAndChatGoesBack() throws Exception {
        // whatsapp_onf "0" hides the chat button and "1" shows it. Each main() reads the
        // preference when it is built.
        pref("whatsapp_onf", "0");
        assertEquals(View.GONE, main().findViewById(R.id.chat).getVisibility());
        pref("whatsapp_onf", "1");
        MainActivity activity = main();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.chat).getVisibility());
        click(activity.getWindow().getDecorView(), R.id.chat);
        assertEquals(chat.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // With this package installed, the wp button opens a send link built from whatsappNumber
        // as the phone parameter.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        activity.whatsappNumber = "905551112233";
        click(activity.getWindow().getDecorView(), R.id.wp);
        assertEquals("https://api.whatsapp.com/send?phone=905551112233", shadowOf(activity).getNextStartedActivity().getDataString());

        chat screen = Robolectric.buildActivity(chat.class).setup().get();
        ShadowWebView web = shadowOf(screen.webView);
        assertEquals(screen.chatUrl, web.getLastLoadedUrl());
        // The chat WebView has both file and content access turned off.
        assertTrue(!screen.webView.getSettings().getAllowFileAccess() && !screen.webView.getSettings().getAllowContentAccess());
        // A link off the chat host returns true and opens outside the app, leaving the WebView on
        // chatUrl. A link on the chat host is loaded inside the WebView.
        assertTrue(screen.webClient.shouldOverrideUrlLoading(screen.webView, "https://example.com/offer"));
        assertEquals(screen.chatUrl, web.getLastLoadedUrl());
        assertEquals("https://example.com/offer", shadowOf(screen).getNextStartedActivity().getDataString());
        screen.webClient.shouldOverrideUrlLoading(screen.webView, "https://tawk.to/chat/help");
        assertEquals("https://tawk.to/chat/help", web.getLastLoadedUrl());
        // The progress bar shows while a page loads and hides once it has finished.
        screen.webClient.onPageStarted(screen.webView, screen.chatUrl, null);
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
        screen.webClient.onPageFinished(screen.webView, screen.chatUrl);
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        // bck starts MainActivity rather than only finishing the chat screen.
        click(screen.getWindow().getDecorView(), R.id.bck);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
