/*
 * Runs on the UI thread after VipFetchTask and fills VipDetailFragment's priceList and labelList
 * for the package named by its vipad argument. It blanks the title, then walks the vipcoinler
 * array. For each entry whose vid equals vipad, it adds one price and label for a SUPER DEAL
 * entry, or three for any other entry.
 */
package app.calvinia;

import com.calvinia.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VipPriceUpdater implements Runnable {
    public final VipDetailFragment.VipFetchTask task;

    public VipPriceUpdater(VipDetailFragment.VipFetchTask vipFetchTask) {
        this.task = vipFetchTask;
    }

    @Override
    public void run() {
        try {
            this.task.fragment.adTitleView.setText(" ");
            // With no response, the lists are left as they were; this updater only ever appends to
            // them.
            if (this.task.response == null) return;
            JSONArray array = this.task.response.getJSONArray("vipcoinler");
            for (int i = 0; i < array.length(); i++) {
                // A missing key throws JSONException, which ends the loop silently and keeps the
                // entries already added.
                JSONObject object = array.getJSONObject(i);
                if (object.getString("vid").equals(this.task.fragment.arguments.getString("vipad"))) {
                    // A SUPER DEAL entry contributes only its yillik price with the vipyil label.
                    // Other entries add aylik, saylik and yillik with vipay, vipsay and vipyil in
                    // matching order, so both lists stay index-aligned.
                    if (object.getString("vad").equals("SUPER DEAL")) {
                        this.task.fragment.priceList.add(object.getString("yillik"));
                        this.task.fragment.labelList.add(this.task.fragment.getResources().getString(R.string.vipyil));
                    } else {
                        this.task.fragment.priceList.add(object.getString("aylik"));
                        this.task.fragment.priceList.add(object.getString("saylik"));
                        this.task.fragment.priceList.add(object.getString("yillik"));
                        this.task.fragment.labelList.add(this.task.fragment.getResources().getString(R.string.vipay));
                        this.task.fragment.labelList.add(this.task.fragment.getResources().getString(R.string.vipsay));
                        this.task.fragment.labelList.add(this.task.fragment.getResources().getString(R.string.vipyil));
                    }
                }
            }
        } catch (JSONException e) {
        }
    }
}
