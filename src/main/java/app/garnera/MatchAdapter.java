/*
 * Binds fixtures with tips to RecyclerView rows. Each row shows the teams, predicted outcome,
 * kick-off time, odds, half-time and full-time scores, league, result text and logos. The result
 * text also takes its colour from an exact match against a fixed set of result strings, so only
 * those exact strings are coloured as a win or a loss.
 */
package app.garnera;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.calvinia.model.FixtureItem;

import com.calvinia.R;

import java.util.List;

import com.bumptech.glide.Glide;

public class MatchAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<FixtureItem> matches;

    /**
     * Holds the row's text and image views, looked up once when the row is inflated.
     */
    public class MatchViewHolder extends RecyclerView.ViewHolder {
        public TextView awayTeamView;
        public ImageView awayLogoView;
        public TextView homeTeamView;
        public ImageView homeLogoView;
        public TextView leagueView;
        public ImageView leagueLogoView;
        public TextView oddsView;
        public TextView predictionView;
        public TextView resultView;
        public TextView scoreView;
        public TextView timeView;

        public MatchViewHolder(View view) {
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
        }
    }

    public MatchAdapter(Context context, List<FixtureItem> list) {
        this.context = context;
        this.matches = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The layout is inflated with a null parent, so the XML root's layout params are not
        // applied against the RecyclerView.
        return new MatchViewHolder(LayoutInflater.from(this.context).inflate(R.layout.match_layout, null));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TextView textView;
        String color;
        MatchViewHolder matchViewHolder = (MatchViewHolder) viewHolder;
        FixtureItem fixtureItem = this.matches.get(i);
        matchViewHolder.homeTeamView.setText(fixtureItem.homeTeam);
        matchViewHolder.awayTeamView.setText(fixtureItem.awayTeam);
        matchViewHolder.predictionView.setText(fixtureItem.prediction);
        matchViewHolder.timeView.setText(fixtureItem.time);
        matchViewHolder.oddsView.setText(fixtureItem.odds);
        // Example: halfTimeScore "0-0" and fullTimeScore "2-1" give "0-0 / 2-1".
        matchViewHolder.scoreView.setText(fixtureItem.halfTimeScore + " / " + fixtureItem.fullTimeScore);
        matchViewHolder.leagueView.setText(fixtureItem.league);
        matchViewHolder.resultView.setText(fixtureItem.result);
        Glide.with(this.context).load(fixtureItem.homeLogo).into(matchViewHolder.homeLogoView);
        Glide.with(this.context).load(fixtureItem.awayLogo).into(matchViewHolder.awayLogoView);
        Glide.with(this.context).load(fixtureItem.leagueFlag).into(matchViewHolder.leagueLogoView);
        // Result colour: green for a won tip, red for a lost one, amber otherwise
        if (fixtureItem.result.equals("Won") || fixtureItem.result.equals("Kazand\u0131") || fixtureItem.result.equals("Gagn\u00e9") || fixtureItem.result.equals("Ha vinto") || fixtureItem.result.equals("\u0412\u044b\u0438\u0433\u0440\u0430\u043b") || fixtureItem.result.equals("Ganhou") || fixtureItem.result.equals("Gewonnen")) {
            textView = matchViewHolder.resultView;
            color = "#64DD17";
        } else if (fixtureItem.result.equals("Lose") || fixtureItem.result.equals("Kaybetti") || fixtureItem.result.equals("Perdre") || fixtureItem.result.equals("Verlieren") || fixtureItem.result.equals("Perdere") || fixtureItem.result.equals("Perder") || fixtureItem.result.equals("\u0422\u0435\u0440\u044f\u0442\u044c")) {
            textView = matchViewHolder.resultView;
            color = "#F44336";
        } else {
            textView = matchViewHolder.resultView;
            color = "#ad8700";
        }
        // The colour is set on every bind in all three branches, so a recycled row never keeps the
        // previous match's colour.
        textView.setTextColor(Color.parseColor(color));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.matches.size();
    }
}
