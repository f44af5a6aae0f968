/*
 * Runs after PaidLoadTask finishes and rebuilds the fragment's paid list. It first clears
 * paidItems and detaches the adapter. Then, for each "maclar" entry whose tip is "paid" and whose
 * app equals the fixed value, it copies fifteen fields into a FixtureItem and adds it. The list is
 * shown through a PaidMatchAdapter over paidItems. A null response leaves the list empty.
 */
package app.calvinia;

import android.view.View;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.calvinia.model.FixtureItem;
import app.garnera.PaidMatchAdapter;

public class PaidMatchParser implements Runnable {
    public final PaidFragment.PaidLoadTask holder;

    public PaidMatchParser(PaidFragment.PaidLoadTask paidTask) {
        this.holder = paidTask;
    }

    @Override
    public void run() {
        try {
            // Clearing comes before the null check, so a failed load still removes items shown by
            // an earlier run.
            this.holder.fragment.paidItems.clear();
            this.holder.fragment.recyclerView.setAdapter(null);
            if (this.holder.json == null) return;
            JSONArray array = this.holder.json.getJSONArray("maclar");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                FixtureItem item = new FixtureItem();
                // Entries failing either test are skipped before their other keys are read, so a
                // missing key in a skipped entry causes no exception.
                if (object.getString("tip").equals("paid") && object.getString("app").equals("betgo")) {
                    item.id = object.getString("id");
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
                    item.date = object.getString("tarih");
                    item.time = object.getString("saat");
                    item.price = object.getString("coin");
                    this.holder.fragment.paidItems.add(item);
                    // The adapter is rebuilt after every match. With 3 matches it is set 3 times,
                    // and the last one covers all 3 items. With no matches the view keeps its
                    // earlier visibility and has no adapter.
                    PaidMatchAdapter adapter = new PaidMatchAdapter(this.holder.fragment.getContext(), this.holder.fragment.paidItems);
                    this.holder.fragment.recyclerView.setVisibility(View.VISIBLE);
                    this.holder.fragment.recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
        }
    }
}
