/*
 * Binds paid tips to RecyclerView rows and drives the purchase flow. Each bind fills the row the
 * way the free list does, then looks up the match id in the local table of bought tips. Bought
 * rows reveal the tip; other rows keep it hidden and wire the show button to
 * ShowPaidDialogListener. That listener stores the purchase dialog in the dialog field.
 * PurchaseConfirmListener later fills coinAmount and userId, records the purchase, sends it to the
 * server and dismisses that same dialog.
 */
package app.garnera;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.calvinia.data.UsersDatabaseHelper;
import app.calvinia.model.FixtureItem;

import com.calvinia.R;

import java.util.List;

import com.bumptech.glide.Glide;

public class PaidMatchAdapter extends RecyclerView.Adapter {
    /**
     * Price of the tip being bought, set by PurchaseConfirmListener just before it builds the
     * request body.
     */
    public String coinAmount;
    public Context context;
    /**
     * The purchase dialog currently shown. Each show-button click replaces it, and both of the
     * dialog's buttons dismiss whatever this field holds.
     */
    public Dialog dialog;
    public List<FixtureItem> matches;
    /**
     * Filled from the stored uuid when a purchase is sent; PurchaseResponseListener reads it to
     * refresh user info.
     */
    public String userId;

    /**
     * Besides the text and image views, this holds the three containers whose visibility switches
     * between the locked and bought states, plus the button container that receives the click
     * listener.
     */
    public class PaidMatchViewHolder extends RecyclerView.ViewHolder {
        public TextView awayTeamView;
        public ImageView awayLogoView;
        public TextView homeTeamView;
        public ImageView homeLogoView;
        public TextView leagueView;
        public ImageView leagueLogoView;
        public TextView oddsView;
        public LinearLayout predictionContainer;
        public TextView predictionView;
        public TextView resultView;
        public LinearLayout resultContainer;
        public TextView scoreView;
        public LinearLayout showButtonContainer;
        public LinearLayout statusContainer;
        public TextView timeView;

        public PaidMatchViewHolder(View view) {
            super(view);
            this.homeTeamView = view.findViewById(R.id.ev);
            this.awayTeamView = view.findViewById(R.id.deplasman);
            this.predictionView = view.findViewById(R.id.tahmin);
            this.timeView = view.findViewById(R.id.saat);
            this.oddsView = view.findViewById(R.id.oran);
            this.scoreView = view.findViewById(R.id.iyms);
            this.leagueView = view.findViewById(R.id.ligad);
            this.resultView = view.findViewById(R.id.sonuc);
            this.homeLogoView = view.findViewById(R.id.evres);
            this.awayLogoView = view.findViewById(R.id.depres);
            this.leagueLogoView = view.findViewById(R.id.ligres);
            this.predictionContainer = view.findViewById(R.id.paidac);
            this.resultContainer = view.findViewById(R.id.th);
            this.statusContainer = view.findViewById(R.id.durum);
            this.showButtonContainer = view.findViewById(R.id.goster);
        }
    }

    public PaidMatchAdapter(Context context, List<FixtureItem> list) {
        this.context = context;
        this.matches = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PaidMatchViewHolder(LayoutInflater.from(this.context).inflate(R.layout.paid_match_layout, null));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TextView textView;
        String color;
        PaidMatchViewHolder paidMatchViewHolder = (PaidMatchViewHolder) viewHolder;
        FixtureItem fixtureItem = this.matches.get(i);
        paidMatchViewHolder.homeTeamView.setText(fixtureItem.homeTeam);
        paidMatchViewHolder.awayTeamView.setText(fixtureItem.awayTeam);
        paidMatchViewHolder.predictionView.setText(fixtureItem.prediction);
        // Unlike the free list, the date comes before the time, separated by one space.
        paidMatchViewHolder.timeView.setText(fixtureItem.date + " " + fixtureItem.time);
        paidMatchViewHolder.oddsView.setText(fixtureItem.odds);
        paidMatchViewHolder.scoreView.setText(fixtureItem.halfTimeScore + " / " + fixtureItem.fullTimeScore);
        paidMatchViewHolder.leagueView.setText(fixtureItem.league);
        paidMatchViewHolder.resultView.setText(fixtureItem.result);
        Glide.with(this.context).load(fixtureItem.homeLogo).into(paidMatchViewHolder.homeLogoView);
        Glide.with(this.context).load(fixtureItem.awayLogo).into(paidMatchViewHolder.awayLogoView);
        Glide.with(this.context).load(fixtureItem.leagueFlag).into(paidMatchViewHolder.leagueLogoView);
        // Result colour: green for a won tip, red for a lost one, amber otherwise
        if (fixtureItem.result.equals("Won") || fixtureItem.result.equals("Kazand\u0131") || fixtureItem.result.equals("Gagn\u00e9") || fixtureItem.result.equals("Ha vinto") || fixtureItem.result.equals("\u0412\u044b\u0438\u0433\u0440\u0430\u043b") || fixtureItem.result.equals("Ganhou") || fixtureItem.result.equals("Gewonnen")) {
            textView = paidMatchViewHolder.resultView;
            color = "#64DD17";
        } else if (fixtureItem.result.equals("Lose") || fixtureItem.result.equals("Kaybetti") || fixtureItem.result.equals("Perdre") || fixtureItem.result.equals("Verlieren") || fixtureItem.result.equals("Perdere") || fixtureItem.result.equals("Perder") || fixtureItem.result.equals("\u0422\u0435\u0440\u044f\u0442\u044c")) {
            textView = paidMatchViewHolder.resultView;
            color = "#F44336";
        } else {
            textView = paidMatchViewHolder.resultView;
            color = "#ad8700";
        }
        textView.setTextColor(Color.parseColor(color));
        // A new helper is created on each bind and handed to the click listeners, so the purchase
        // insert goes through this same helper.
        UsersDatabaseHelper usersDatabaseHelper = new UsersDatabaseHelper(this.context);
        String matchId = fixtureItem.id;
        // An already bought tip is shown directly; otherwise the purchase dialog is offered
        if (usersDatabaseHelper.getReadableDatabase().rawQuery("SELECT * FROM table_paidlogs WHERE match_id=?", new String[]{String.valueOf(matchId)}).moveToFirst()) {
            // Visibility 8 is View.GONE and 0 is View.VISIBLE: a bought row hides the prediction
            // container and shows the result and status containers.
            paidMatchViewHolder.predictionContainer.setVisibility(8);
            paidMatchViewHolder.resultContainer.setVisibility(0);
            paidMatchViewHolder.statusContainer.setVisibility(0);
            // On a bought row the button only shows a toast, so it cannot start a second purchase.
            paidMatchViewHolder.showButtonContainer.setOnClickListener(new ShowMacToastListener(this));
        } else {
            // Both branches set every view state because rows are recycled between bought and
            // unbought matches.
            paidMatchViewHolder.predictionContainer.setVisibility(0);
            paidMatchViewHolder.resultContainer.setVisibility(8);
            paidMatchViewHolder.statusContainer.setVisibility(8);
            // The holder is passed along so that a completed purchase can switch this row to the
            // bought state without a rebind.
            paidMatchViewHolder.showButtonContainer.setOnClickListener(new ShowPaidDialogListener(this, fixtureItem, usersDatabaseHelper, paidMatchViewHolder));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.matches.size();
    }
}
