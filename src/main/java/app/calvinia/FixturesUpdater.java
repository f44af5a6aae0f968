package app.calvinia;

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
            JSONArray jSONArray = this.task.response.getJSONArray("maclar");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                Fixtures.FixtureItem fixtureItem = new Fixtures.FixtureItem();
                if (jSONObject.getString("app").equals("betgo")) {
                    fixtureItem.homeTeam = jSONObject.getString("ev");
                    fixtureItem.awayTeam = jSONObject.getString("konuk");
                    fixtureItem.homeLogo = jSONObject.getString("evl");
                    fixtureItem.awayLogo = jSONObject.getString("konukl");
                    fixtureItem.leagueFlag = jSONObject.getString("ligf");
                    fixtureItem.league = jSONObject.getString("lig");
                    fixtureItem.prediction = jSONObject.getString("tahmin");
                    fixtureItem.odds = jSONObject.getString("oran");
                    fixtureItem.halfTime = jSONObject.getString("iy");
                    fixtureItem.fullTime = jSONObject.getString("ms");
                    fixtureItem.status = jSONObject.getString("durum");
                    fixtureItem.time = jSONObject.getString("saat");
                    this.task.fragment.matches.add(fixtureItem);
                    MatchAdapter matchAdapter = new MatchAdapter(this.task.fragment.o(), this.task.fragment.matches);
                    this.task.fragment.recyclerView.setVisibility(0);
                    this.task.fragment.recyclerView.setAdapter(matchAdapter);
                    matchAdapter.a.b();
                }
            }
        } catch (JSONException e) {
        }
    }
}
