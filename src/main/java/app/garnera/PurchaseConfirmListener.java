/*
 * Handles the OK button of the purchase dialog by comparing the tip price with the coin balance
 * stored in preferences. If the price is higher, it opens a second dialog that offers the store.
 * Otherwise it records the match as bought locally, posts the spend through an
 * AuthenticatedJsonRequest and switches the row to the bought state. In both cases it then
 * dismisses the purchase dialog held by the adapter.
 */
package app.garnera;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.calvinia.data.PrefsManager;
import app.calvinia.data.UsersDatabaseHelper;
import app.calvinia.model.FixtureItem;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.calvinia.R;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

public final class PurchaseConfirmListener implements View.OnClickListener {
    public final PaidMatchAdapter adapter;
    public final FixtureItem fixtureItem;
    public final UsersDatabaseHelper databaseHelper;
    public final PaidMatchAdapter.PaidMatchViewHolder viewHolder;

    public PurchaseConfirmListener(PaidMatchAdapter paidMatchAdapter, FixtureItem fixtureItem, UsersDatabaseHelper usersDatabaseHelper, PaidMatchAdapter.PaidMatchViewHolder paidMatchViewHolder) {
        this.adapter = paidMatchAdapter;
        this.fixtureItem = fixtureItem;
        this.databaseHelper = usersDatabaseHelper;
        this.viewHolder = paidMatchViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PaidMatchAdapter adapter = this.adapter;
        FixtureItem fixtureItem = this.fixtureItem;
        PaidMatchAdapter.PaidMatchViewHolder paidMatchViewHolder = this.viewHolder;
        // Both values are parsed as integers, e.g. price "30" with balance "50" buys, while price
        // "60" with balance "50" opens the store dialog. An empty or non-numeric value makes
        // parseInt throw NumberFormatException.
        if (Integer.parseInt(fixtureItem.price) > Integer.parseInt(PrefsManager.getInstance(adapter.context).preferences.getString("ucoin", ""))) {
            // Not enough coins: offer to open the store instead
            Dialog dialog = new Dialog(adapter.context, android.R.style.Theme_Light);
            // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_paid);
            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            // A transparent ColorDrawable lets the layout's own background show in place of the
            // theme's window background.
            window.setBackgroundDrawable(new ColorDrawable(0));
            ((TextView) dialog.findViewById(R.id.txt)).setText(adapter.context.getResources().getString(R.string.prices));
            TextView cancelView = (TextView) dialog.findViewById(R.id.txt_cancel);
            cancelView.setText(adapter.context.getResources().getString(R.string.cancel));
            TextView okView = (TextView) dialog.findViewById(R.id.txt_ok);
            okView.setText(adapter.context.getResources().getString(R.string.ok));
            cancelView.setOnClickListener(new DialogCancelListener(dialog));
            // This dialog is local and not stored in the adapter; only its own buttons close it,
            // while the purchase dialog is closed at the end of onClick.
            okView.setOnClickListener(new OpenFragmentListener(adapter, dialog));
            dialog.show();
        } else {
            // This is stored on the adapter first because the request body below reads it back as
            // the coin value.
            adapter.coinAmount = fixtureItem.price;
            String matchId = fixtureItem.id;
            SQLiteDatabase writableDatabase = this.databaseHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("match_id", matchId);
            // The local row is written before the request is sent, so the next bind shows this tip
            // as bought whatever the server replies.
            writableDatabase.insert("table_paidlogs", null, contentValues);
            writableDatabase.close();
            String url = adapter.context.getString(R.string.analyst_api) + "betgucoin.php";
            RequestQueue requestQueue = Volley.newRequestQueue(adapter.context);
            HashMap hashMap = new HashMap();
            // The assignment also stores the uuid on the adapter, where PurchaseResponseListener
            // reads it once the reply arrives.
            hashMap.put("id", adapter.userId = PrefsManager.getInstance(adapter.context).preferences.getString("uuid", ""));
            hashMap.put("coin", adapter.coinAmount);
            hashMap.put("tip", "eksi");
            hashMap.put("app", "betgo");
            JSONObject requestBody = new JSONObject(hashMap);
            // Method 1 is Volley's POST.
            AuthenticatedJsonRequest authenticatedJsonRequest = new AuthenticatedJsonRequest(adapter, 1, url, requestBody, new PurchaseResponseListener(adapter), new PurchaseErrorListener(adapter));
            // The retry policy sets an initial timeout of 0 ms, at most one retry, and a backoff
            // multiplier of 1.0.
            authenticatedJsonRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
            requestQueue.add(authenticatedJsonRequest);
            // The row switches to the bought state at once, before any reply, which matches what
            // the next bind reads from the local table.
            paidMatchViewHolder.predictionContainer.setVisibility(8);
            paidMatchViewHolder.resultContainer.setVisibility(0);
            paidMatchViewHolder.statusContainer.setVisibility(0);
        }
        // Both branches reach this line, so the purchase dialog set by ShowPaidDialogListener
        // closes even when the store dialog opens.
        adapter.dialog.dismiss();
    }
}
