/*
 * Fills VipMatchFragment's list from the JSON that FetchMatchesTask fetched, and must run on the
 * UI thread because it touches the RecyclerView. It empties the shared matches list and detaches
 * the adapter, reads the maclar array, keeps only entries that pass the filter chosen by the
 * fragment's vipad argument, copies each kept entry into a FixtureItem and shows the list.
 */
package app.calvinia;

import android.view.View;

import app.garnera.MatchAdapter;
import app.calvinia.model.FixtureItem;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShowMatchesTask implements Runnable {
    public final VipMatchFragment.FetchMatchesTask owner;
    public ShowMatchesTask(VipMatchFragment.FetchMatchesTask owner) {
        this.owner = owner;
    }

    @Override
    public void run(){
        try {
            owner.fragment.matches.clear();
            // Clearing first means a null or unusable reply leaves an empty list instead of the
            // previous results.
            owner.fragment.recyclerView.setAdapter(null);
            if (owner.json == null) return;
            JSONArray jsonArray = owner.json.getJSONArray("maclar");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                FixtureItem fixture = new FixtureItem();
                // When vipad is anything but all, an entry is kept only if its tip equals vipad
                // and its app is betgo. For example, vipad x keeps {tip: x, app: betgo} and drops
                // {tip: y, app: betgo}. A missing vipad is null, matches no tip and keeps nothing.
                if (!Objects.equals(owner.fragment.arguments.getString("vipad"), "all")) {
                    if (object.getString("tip").equals(owner.fragment.arguments.getString("vipad")) && object.getString("app").equals("betgo")) {

                        // getString throws JSONException for any missing key, which ends the whole
                        // loop; entries added before it stay in the list.
                        fixture.id = object.getString("id");
                        fixture.homeTeam = object.getString("ev");
                        fixture.awayTeam = object.getString("konuk");
                        fixture.homeLogo = object.getString("evl");
                        fixture.awayLogo = object.getString("konukl");
                        fixture.leagueFlag = object.getString("ligf");
                        fixture.league = object.getString("lig");
                        fixture.prediction = object.getString("tahmin");
                        fixture.odds = object.getString("oran");
                        fixture.halfTimeScore = object.getString("iy");
                        fixture.fullTimeScore = object.getString("ms");
                        fixture.result = object.getString("durum");
                        fixture.date = object.getString("tarih");
                        fixture.time = object.getString("saat");

                        owner.fragment.matches.add(fixture);

                        // A new adapter is set after every kept entry, so once the loop ends the
                        // last one covers all kept matches.
                        MatchAdapter adapter = new MatchAdapter(
                                owner.fragment.getContext(), owner.fragment.matches
                        );

                        owner.fragment.recyclerView.setVisibility(View.VISIBLE);
                        owner.fragment.recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();


                    }

                } else if (!object.getString("tip").equals("paid") && object.getString("app").equals("betgo")) {

                    fixture.id = object.getString("id");
                    fixture.homeTeam = object.getString("ev");
                    fixture.awayTeam = object.getString("konuk");
                    fixture.homeLogo = object.getString("evl");
                    fixture.awayLogo = object.getString("konukl");
                    fixture.leagueFlag = object.getString("ligf");
                    fixture.league = object.getString("lig");
                    fixture.prediction = object.getString("tahmin");
                    fixture.odds = object.getString("oran");
                    fixture.halfTimeScore = object.getString("iy");
                    fixture.fullTimeScore = object.getString("ms");
                    fixture.result = object.getString("durum");
                    fixture.date = object.getString("tarih");
                    fixture.time = object.getString("saat");

                    owner.fragment.matches.add(fixture);

                    MatchAdapter adapter = new MatchAdapter(
                            owner.fragment.getContext(), owner.fragment.matches
                    );

                    owner.fragment.recyclerView.setVisibility(View.VISIBLE);
                    owner.fragment.recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                }
            }

        } catch (JSONException ignored) {

        }
    }
}
