/*
 * Runnable that turns the live-match JSON held by a LiveMatchFragment.FetchLiveTask into
 * FixtureItem rows in the fragment's matches list. It binds those rows to the fragment's
 * RecyclerView through LiveMatchAdapter. Because it touches views, it has to run on the UI thread.
 * The list and adapter are reset first, so each run replaces earlier rows instead of adding to
 * them.
 */
package app.calvinia;

import android.view.View;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.calvinia.model.FixtureItem;
import app.garnera.LiveMatchAdapter;

public class LiveMatchParser implements Runnable {
    public final LiveMatchFragment.FetchLiveTask holder;

    public LiveMatchParser(LiveMatchFragment.FetchLiveTask fetchLiveTask) {
        this.holder = fetchLiveTask;
    }

    @Override
    public void run() {
        try {
            this.holder.fragment.matches.clear();
            this.holder.fragment.recyclerView.setAdapter(null);
            // With no json, the list stays empty and the RecyclerView keeps no adapter.
            if (this.holder.json == null) return;
            JSONArray array = this.holder.json.getJSONArray("maclar");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                FixtureItem item = new FixtureItem();
                // getString throws when a key is missing. The catch below then ends parsing, so
                // rows already added stay on screen.
                item.homeTeam = object.getString("ev");
                item.awayTeam = object.getString("konuk");
                item.homeLogo = object.getString("evl");
                item.awayLogo = object.getString("konukl");
                item.leagueFlag = object.getString("ligf");
                item.league = object.getString("lig");
                item.minute = object.getString("dk");
                item.halfTimeScore = object.getString("iy");
                item.fullTimeScore = object.getString("ms");
                item.homeGoals = object.getString("evgol");
                item.awayGoals = object.getString("konukgol");
                this.holder.fragment.matches.add(item);
                // The adapter is rebuilt after every row, so after three rows the bound adapter
                // holds all three.
                LiveMatchAdapter adapter = new LiveMatchAdapter(this.holder.fragment.getContext(), this.holder.fragment.matches);
                this.holder.fragment.recyclerView.setVisibility(View.VISIBLE);
                this.holder.fragment.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
        }
    }
}
