/*
 * Runnable that rebuilds ResultsFragment's items from the JSON a ResultsLoadTask fetched and binds
 * them to the RecyclerView through MatchAdapter. It works on views, so it must run on the UI
 * thread, which onPostExecute arranges through runOnUiThread. Only rows whose app is betgo are
 * kept. When the stored utel preference is not exactly "false", a row must also have vis equal to
 * "1".
 */
package app.calvinia;

import android.view.View;

import app.garnera.MatchAdapter;
import app.calvinia.data.PrefsManager;
import app.calvinia.model.FixtureItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultsParser implements Runnable {

    public final ResultsFragment.ResultsLoadTask task;

    public ResultsParser(ResultsFragment.ResultsLoadTask task) {this.task=task;}

    @Override
    public void run() {
        try{
            // Clearing first makes each run replace earlier results. A null json leaves the list
            // empty with no adapter bound.
            task.fragment.items.clear();
            task.fragment.recyclerView.setAdapter(null);
            if(task.json!=null) {
                // A reply without maclar throws here, and the catch ends the run with an empty
                // list.
                JSONArray arr = task.json.getJSONArray("maclar");
                for (int i = 0; i < arr.length(); i++) {
                    // The preference is read again for every row. An unset utel gives the default
                    // empty string, which is not "false", so the stricter vis filter applies.
                    if(PrefsManager.getInstance(task.fragment.getContext()).preferences.getString("utel", "").equals("false")) {
                        JSONObject object = arr.getJSONObject(i);
                        FixtureItem item = new FixtureItem();
                        // getString converts non-string values, so an app or vis sent as a number
                        // is compared as its text; for example, 1 becomes "1".
                        if (object.getString("app").equals("betgo")) {
                            // If any of these keys is missing, a JSONException stops the loop, and
                            // rows added before it stay bound.
                            item.homeTeam = object.getString("ev");
                            item.awayTeam = object.getString("konuk");
                            item.homeLogo = object.getString("evl");
                            item.awayLogo = object.getString("konukl");
                            item.leagueFlag = object.getString("ligf");
                            item.league = object.getString("lig");
                            item.prediction = object.getString("tahmin");
                            item.odds = object.getString("oran");
                            item.halfTimeScore = object.getString("iy");
                            item.fullTimeScore = object.getString("ms");
                            item.result = object.getString("durum");
                            item.time = object.getString("saat");
                            task.fragment.items.add(item);

                            // A new adapter over the whole list is bound after each kept row, so
                            // if rows 0 and 2 pass the filter, the final adapter shows both.
                            MatchAdapter adapter = new MatchAdapter(task.fragment.getContext(), task.fragment.items);
                            task.fragment.recyclerView.setVisibility(View.VISIBLE);
                            task.fragment.recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }else{
                        JSONObject object = arr.getJSONObject(i);
                        // Example: with utel set to true, a row with vis "0", or with an app other
                        // than betgo, is skipped without error.
                        if (object.getString("vis").equals("1")) {
                            FixtureItem item = new FixtureItem();
                            if (object.getString("app").equals("betgo")) {
                                item.homeTeam = object.getString("ev");
                                item.awayTeam = object.getString("konuk");
                                item.homeLogo = object.getString("evl");
                                item.awayLogo = object.getString("konukl");
                                item.leagueFlag = object.getString("ligf");
                                item.league = object.getString("lig");
                                item.prediction = object.getString("tahmin");
                                item.odds = object.getString("oran");
                                item.halfTimeScore = object.getString("iy");
                                item.fullTimeScore = object.getString("ms");
                                item.result = object.getString("durum");
                                item.time = object.getString("saat");
                                task.fragment.items.add(item);

                                MatchAdapter adapter = new MatchAdapter(task.fragment.getContext(), task.fragment.items);
                                task.fragment.recyclerView.setVisibility(View.VISIBLE);
                                task.fragment.recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }catch(JSONException ignored){}
    }
}
