/*
 * Binds a list of fixtures to RecyclerView rows for matches in progress. Each row shows both
 * teams, the current minute, the half-time score followed by the live goal tally, the league name,
 * and three logos loaded by Glide. The adapter reads the caller's list directly, so a caller that
 * changes the list must notify the adapter itself.
 */
package app.garnera;

import android.content.Context;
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

public class LiveMatchAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<FixtureItem> matches;

    /**
     * Holds the row's views, found once per inflated row so that binding never searches the layout
     * again.
     */
    public class LiveMatchViewHolder extends RecyclerView.ViewHolder {
        public TextView awayTeamView;
        public ImageView awayLogoView;
        public TextView homeTeamView;
        public ImageView homeLogoView;
        public TextView halfTimeScoreView;
        public TextView leagueView;
        public ImageView leagueLogoView;
        public TextView minuteView;

        public LiveMatchViewHolder(View view) {
            super(view);
            this.homeTeamView = view.findViewById(R.id.ev);
            this.awayTeamView = view.findViewById(R.id.deplasman);
            this.minuteView = view.findViewById(R.id.dk);
            this.halfTimeScoreView = view.findViewById(R.id.iyms);
            this.leagueView = view.findViewById(R.id.ligad);
            this.homeLogoView = view.findViewById(R.id.evres);
            this.awayLogoView = view.findViewById(R.id.depres);
            this.leagueLogoView = view.findViewById(R.id.ligres);
        }
    }

    public LiveMatchAdapter(Context context, List<FixtureItem> list) {
        this.context = context;
        this.matches = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The layout is inflated with a null parent, so the XML root's layout params are not
        // resolved against the RecyclerView.
        return new LiveMatchViewHolder(LayoutInflater.from(this.context).inflate(R.layout.live_layout, null));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LiveMatchViewHolder liveMatchViewHolder = (LiveMatchViewHolder) viewHolder;
        FixtureItem fixtureItem = this.matches.get(i);
        liveMatchViewHolder.homeTeamView.setText(fixtureItem.homeTeam);
        liveMatchViewHolder.awayTeamView.setText(fixtureItem.awayTeam);
        // An apostrophe is appended to the minute, e.g. minute 67 shows as 67'.
        liveMatchViewHolder.minuteView.setText(fixtureItem.minute + "'");
        // Example: halfTimeScore "1-0" with homeGoals 2 and awayGoals 1 gives "1-0 / 2-1".
        liveMatchViewHolder.halfTimeScoreView.setText(fixtureItem.halfTimeScore + " / " + fixtureItem.homeGoals + "-" + fixtureItem.awayGoals);
        liveMatchViewHolder.leagueView.setText(fixtureItem.league);
        // Glide ties each load to its target view, so a recycled row's earlier image request is
        // replaced rather than left to overwrite the new logo.
        Glide.with(this.context).load(fixtureItem.homeLogo).into(liveMatchViewHolder.homeLogoView);
        Glide.with(this.context).load(fixtureItem.awayLogo).into(liveMatchViewHolder.awayLogoView);
        Glide.with(this.context).load(fixtureItem.leagueFlag).into(liveMatchViewHolder.leagueLogoView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // The row count is read from the list on every call.
        return this.matches.size();
    }
}
