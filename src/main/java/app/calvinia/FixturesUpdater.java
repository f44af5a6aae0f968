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
            if (this.task.response == null) return;
            JSONArray jSONArray = this.task.response.getJSONArray("maclar");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                FixtureItem fixtureItem = new FixtureItem();
                if (jSONObject.getString("app").equals("betgo")) {
                    fixtureItem.homeTeam = jSONObject.getString("ev");
                    fixtureItem.awayTeam = jSONObject.getString("konuk");
                    fixtureItem.homeLogo = jSONObject.getString("evl");
                    fixtureItem.awayLogo = jSONObject.getString("konukl");
                    fixtureItem.leagueFlag = jSONObject.getString("ligf");
                    fixtureItem.league = jSONObject.getString("lig");
                    fixtureItem.prediction = jSONObject.getString("tahmin");
                    fixtureItem.odds = jSONObject.getString("oran");
                    fixtureItem.halfTimeScore = jSONObject.getString("iy");
                    fixtureItem.fullTimeScore = jSONObject.getString("ms");
                    fixtureItem.result = jSONObject.getString("durum");
                    fixtureItem.time = jSONObject.getString("saat");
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
