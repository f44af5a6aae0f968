/*
 * Runs on the UI thread after CoinLoadTask finishes. It appends each "coinler" entry to
 * coinAmounts and coinIds in step, so index i of both lists describes the same entry. It then
 * creates a client, stores it in billingClient and starts it with a BillingSetupListener. A null
 * response ends the run with nothing changed.
 */
package app.calvinia;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoinListParser implements Runnable {
    public final StoreFragment.CoinLoadTask holder;

    public CoinListParser(StoreFragment.CoinLoadTask coinTask) {
        this.holder = coinTask;
    }

    @Override
    public void run() {
        try {
            // response stays null when the fetch or JSON parsing failed in doInBackground.
            if (this.holder.response == null) return;
            JSONArray array = this.holder.response.getJSONArray("coinler");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                this.holder.fragment.coinAmounts.add(object.getString("miktar"));
                this.holder.fragment.coinIds.add(object.getString("cid"));
            }
            StoreFragment storeFragment = this.holder.fragment;
            Context context = storeFragment.getContext();
            if (context != null) {
                c.a.a.a.d_2 client = new c.a.a.a.d_2(null, true, context, storeFragment);
                storeFragment.billingClient = client;
                client.d(new BillingSetupListener(storeFragment));
            } else {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
        } catch (JSONException e) {
        }
    }
}
