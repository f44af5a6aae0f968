/*
 * Runs on the UI thread after FreeFragment's fetch task finishes and rebuilds the match list from
 * the task's JSON response. It first empties the fragment's matches list and detaches the adapter.
 * It then walks the "maclar" array and keeps only entries whose app field equals "betgo", copying
 * their string fields into FixtureItem objects. Each kept item creates a fresh MatchAdapter over
 * the whole list and makes the RecyclerView visible.
 */
package app.calvinia;

import android.view.View;
import app.calvinia.model.FixtureItem;
import app.garnera.MatchAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FixturesUpdater implements Runnable {
    public final FreeFragment.FreeFetchTask task;

    public FixturesUpdater(FreeFragment.FreeFetchTask freeFetchTask) {
        this.task = freeFetchTask;
    }

    @Override
    public void run() {
        try {
            this.task.fragment.matches.clear();
            this.task.fragment.recyclerView.setAdapter(null);
            // A null response leaves the list empty and the RecyclerView with no adapter. This
            // happens when the task got no body or unparsable JSON.
            if (this.task.response == null) return;
            JSONArray array = this.task.response.getJSONArray("maclar");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                FixtureItem fixtureItem = new FixtureItem();
                // Entries for any other app are skipped, so if none match, the RecyclerView stays
                // hidden or empty.
                if (object.getString("app").equals("betgo")) {
                    // Every field is read with getString, so a missing key throws JSONException.
                    // That ends the loop silently and keeps the items already shown.
                    fixtureItem.homeTeam = object.getString("ev");
                    fixtureItem.awayTeam = object.getString("konuk");
                    fixtureItem.homeLogo = object.getString("evl");
                    fixtureItem.awayLogo = object.getString("konukl");
                    fixtureItem.leagueFlag = object.getString("ligf");
                    fixtureItem.league = object.getString("lig");
                    fixtureItem.prediction = object.getString("tahmin");
                    fixtureItem.odds = object.getString("oran");
                    fixtureItem.halfTimeScore = object.getString("iy");
                    fixtureItem.fullTimeScore = object.getString("ms");
                    fixtureItem.result = object.getString("durum");
                    fixtureItem.time = object.getString("saat");
                    this.task.fragment.matches.add(fixtureItem);
                    MatchAdapter matchAdapter = new MatchAdapter(this.task.fragment.getContext(), this.task.fragment.matches);
                    this.task.fragment.recyclerView.setVisibility(View.VISIBLE);
                    this.task.fragment.recyclerView.setAdapter(matchAdapter);
                    matchAdapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
        }
    }
}
