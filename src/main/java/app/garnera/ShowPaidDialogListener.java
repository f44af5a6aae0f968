/*
 * Click handler for the show button of a tip not yet bought. It builds the purchase dialog and
 * stores it in the adapter's dialog field, then fills it with the match, its price and a notice.
 * It wires cancel to DialogCloseListener and OK to PurchaseConfirmListener. Both of those close
 * the dialog through the adapter field, so the field must be set before either can run.
 */
package app.garnera;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.calvinia.data.UsersDatabaseHelper;
import app.calvinia.model.FixtureItem;

import com.calvinia.R;

import java.util.Objects;

public final class ShowPaidDialogListener implements View.OnClickListener {
    public final PaidMatchAdapter adapter;
    public final FixtureItem fixtureItem;
    public final UsersDatabaseHelper databaseHelper;
    public final PaidMatchAdapter.PaidMatchViewHolder viewHolder;

    public ShowPaidDialogListener(PaidMatchAdapter paidMatchAdapter, FixtureItem fixtureItem, UsersDatabaseHelper usersDatabaseHelper, PaidMatchAdapter.PaidMatchViewHolder paidMatchViewHolder) {
        this.adapter = paidMatchAdapter;
        this.fixtureItem = fixtureItem;
        this.databaseHelper = usersDatabaseHelper;
        this.viewHolder = paidMatchViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each click replaces the field, and the buttons dismiss whatever dialog the field holds
        // when they are tapped.
        adapter.dialog = new Dialog(adapter.context, android.R.style.Theme_Light);
        adapter.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adapter.dialog.setContentView(R.layout.dialog_paid);
        Window window = adapter.dialog.getWindow();
        // requireNonNull fails with NullPointerException here if the dialog has no window, before
        // setBackgroundDrawable is reached.
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) adapter.dialog.findViewById(R.id.txt)).setText(fixtureItem.homeTeam + "-" + fixtureItem.awayTeam + "\n\n" + adapter.context.getResources().getString(R.string.price) + " : " + fixtureItem.price + " Coin\n\n" + adapter.context.getResources().getString(R.string.ths));
        TextView cancelView = adapter.dialog.findViewById(R.id.txt_cancel);
        cancelView.setText(adapter.context.getResources().getString(R.string.cancel));
        TextView okView = adapter.dialog.findViewById(R.id.txt_ok);
        okView.setText(adapter.context.getResources().getString(R.string.ok));
        cancelView.setOnClickListener(new DialogCloseListener(adapter));
        // The helper and holder are handed on so the confirm step can insert the local record and
        // switch this row to the bought state.
        okView.setOnClickListener(new PurchaseConfirmListener(adapter, fixtureItem, this.databaseHelper, this.viewHolder));
        adapter.dialog.show();
    }
}
