/*
 * Base class for every app test. Before each test it signs the package and starts TipsServer at
 * the address the app reads from R.string.analyst_api. It also resets the static preference,
 * sign-in and purchase state, so no test sees another's leftovers; after each test it stops the
 * server. Server replies arrive from other threads and only reach the UI when the Robolectric main
 * looper runs. For that reason the helpers poll with idleUntil rather than assert at once. Tests
 * usually call main() or launch first, then read screens through shown, bound, rows and the dialog
 * helpers.
 */
package com.calvinia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.calvinia.data.PrefsManager;

import com.google.firebase.auth.FirebaseAuth;

import java.io.InputStream;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tipsserver.TipsServer;

/** Starts the tips server stand-in for each test and gives the app a clean device. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;
    protected TipsServer server;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        installCertificate(app);
        // Because the server listens at the address from the app's own resources, the app's code
        // reaches it unchanged. Tests later edit server.data and server.users to steer its
        // replies.
        server = TipsServer.start(app.getString(R.string.analyst_api), TipsServer.DATA);
        // Dropping the static instance stops a PrefsManager built in an earlier test, tied to that
        // test's Application, from being reused.
        PrefsManager.instance = null;
        FirebaseAuth.getInstance().b();
        // These static lists outlive a single test, so they are emptied here. Tests that need a
        // purchase add one to owned themselves.
        c.a.a.a.d_2.products.clear();
        c.a.a.a.d_2.paying.clear();
        c.a.a.a.d_2.owned.clear();
    }

    @After
    public void stopServer() {
        // server is null here after offline(), so it is not stopped twice.
        if (server != null) {
            server.stop();
        }
    }

    /** The tips server goes away. */
    protected void offline() {
        server.stop();
        server = null;
    }

    /** As on a device, the installed package carries its signing certificate. */
    public static void installCertificate(Context context) throws Exception {
        try (InputStream in = AppTest.class.getResourceAsStream("/cert.der")) {
            // The certificate bytes are written into the shadow package manager's mutable package
            // info, so later package lookups for this app carry that signature.
            shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                    .signatures = new Signature[]{new Signature(in.readAllBytes())};
        }
    }

    /** Runs the main looper until cond holds, 10 s at most. */
    public static void idleUntil(BooleanSupplier cond) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        // The condition is checked before each idle, so the loop returns at once if it already
        // holds. The sleep gives background threads time to post results. A timeout does not fail
        // here; callers assert afterwards.
        while (!cond.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs whatever was posted by the work that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets running tasks and requests finish (half a second). */
    protected static void settle() throws InterruptedException {
        // The condition depends only on time, so settle always waits about 500 ms while running
        // the looper.
        long end = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    protected void pref(String key, String value) {
        PrefsManager.getInstance(app).savePref(key, value);
    }

    protected String pref(String key) {
        // A missing key reads as null, which lets tests tell "never saved" apart from any saved
        // value.
        return PrefsManager.getInstance(app).preferences.getString(key, null);
    }

    /** MainActivity of a signed-in user with these prefs. */
    protected MainActivity main() throws Exception {
        // uuid "1" matches user "1" on the server. The wait ends when that user's 25 coins have
        // been saved, which shows the user info reply was handled.
        pref("uuid", "1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> "25".equals(pref("ucoin")));
        return activity;
    }

    protected Fragment shown(MainActivity activity) {
        // Idling first commits any pending fragment transaction before the lookup in
        // R.id.mainframe.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainframe);
    }

    /** A view holder of the list, bound to this position. */
    protected static RecyclerView.ViewHolder bound(RecyclerView list, int position) {
        // A new holder of view type 0 is created and bound on each call, independent of which rows
        // the RecyclerView has laid out itself.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder;
    }

    /** The row drawn 360dp wide, as the list draws it: each team name has room for the whole name. */
    protected static void namesShowWhole(RecyclerView list, int position) {
        View row = bound(list, position).itemView;
        // For example, at density 2.0, 360dp becomes 720 px. AT_MOST lets the row be narrower than
        // that but never wider.
        int width = Math.round(360 * row.getResources().getDisplayMetrics().density);
        row.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
        for (int id : new int[]{R.id.ev, R.id.deplasman}) {
            TextView name = row.findViewById(id);
            // A name fits when its measured width is at least the width its paint needs for the
            // full text.
            org.junit.Assert.assertTrue(name.getMeasuredWidth() >= name.getPaint().measureText(name.getText().toString()));
        }
    }

    /** Texts of the list rows' view id, joined by commas. */
    protected static String rows(RecyclerView list, int id) {
        StringBuilder texts = new StringBuilder();
        // A missing adapter yields an empty string. PaidTest relies on this when it expects no
        // rows.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            // For example, two rows bound with "Napoli" and "Valencia" give "Napoli,Valencia".
            texts.append(i == 0 ? "" : ",").append(((TextView) bound(list, i).itemView.findViewById(id)).getText());
        }
        return texts.toString();
    }

    /** Waits until the list shows these texts in view id. */
    protected static void expectRows(String expected, RecyclerView list, int id) throws InterruptedException {
        idleUntil(() -> expected.equals(rows(list, id)));
        // Asserting again after the wait makes a timeout fail with the expected and actual texts
        // side by side.
        org.junit.Assert.assertEquals(expected, rows(list, id));
    }

    protected static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Waits for an alert other than previous and gives its message. */
    protected static String nextAlert(Dialog previous) throws InterruptedException {
        // Comparing with previous skips a dialog that was already shown. Only the appcompat
        // AlertDialog type counts, so other dialogs, such as a purchase dialog, keep the wait
        // going.
        idleUntil(() -> latestDialog() != previous && latestDialog() instanceof androidx.appcompat.app.AlertDialog);
        return message(latestDialog());
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the dialog's OK button. */
    protected static void ok(Dialog dialog) {
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the click runs the button's handler and the dialog's dismissal before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
