/*
 * Coin store screen. onCreateView starts CoinLoadTask, which fetches the coin list off the main
 * thread. CoinListParser fills coinIds and coinAmounts and starts billingClient;
 * BillingSetupListener then queries details, and CoinAdapterUpdater fills the grid. A tile click
 * records selectedIndex and price. b receives a result with a list of Purchase objects, consumes
 * each qualifying one and lets PurchaseConsumeListener report it. All these classes share this
 * fragment's public fields, and getView pairs index i of the detail list with index i of
 * coinAmounts, so the two must be in the same order.
 */
package app.calvinia;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.calvinia.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import app.calvinia.data.HttpHelper;

public class StoreFragment extends androidx.fragment.app.Fragment implements c.a.a.a.j {
    public GridView gridView;
    public String responseText;
    public String userId;
    /**
     * The clicked detail's a() text, sent as price in the purchase report.
     */
    public String price;
    /**
     * Null until CoinListParser assigns it; each load replaces it with a new client.
     */
    public c.a.a.a.c_2 billingClient;
    /**
     * Index into coinIds and coinAmounts of the last clicked tile; 0 until a click.
     */
    public int selectedIndex;
    public HttpHelper httpClient = new HttpHelper();
    /**
     * Appended by CoinListParser in the same order as coinAmounts; neither list is cleared before
     * appending.
     */
    public List<String> coinIds = new ArrayList<>();
    public ArrayList<String> coinAmounts = new ArrayList<>();

    @Override
    public void b(c.a.a.a.g_2 billingResult, List<Purchase> list) {
        // Does nothing unless the code is 0 and a list was given.
        if (billingResult.a == 0 && list != null) {
            for (Purchase purchase : list) {
                // Trace: purchaseState 4 gives i = 2 and the purchase is skipped. Any other state,
                // or a missing key that defaults to 1, gives i = 1 and the purchase is consumed.
                int optInt = purchase.c.optInt("purchaseState", 1);
                int i = 2;
                if (optInt != 4) {
                    i = 1;
                }
                if (i == 1) {
                    String token = purchase.a();
                    // A purchase without a token throws and stops the loop, so later purchases in
                    // the same list are not handled.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    c.a.a.a.h_2 consumeParams = new c.a.a.a.h_2();
                    consumeParams.a = token;
                    PurchaseConsumeListener consumeListener = new PurchaseConsumeListener(this, purchase);
                    // The cast needs billingClient to hold the d_2 object that CoinListParser
                    // creates.
                    c.a.a.a.d_2 client = (c.a.a.a.d_2) this.billingClient;
                    c.a.a.a.g_2 result;
                    // When a() returns false, the listener is called at once with r.l, so
                    // PurchaseConsumeListener still runs its check and report.
                    if (!client.a()) {
                        result = c.a.a.a.r.l;
                    } else {
                        // a started consume task reports back through the listener itself
                        if (client.h(new c.a.a.a.x(client, consumeParams, consumeListener), 30000L, new c.a.a.a.b0(consumeListener, consumeParams), client.e()) != null) {
                            continue;
                        }
                        // When h returns null, the result from g() is delivered on this thread
                        // through the call below.
                        result = client.g();
                    }
                    consumeListener.a(result, consumeParams.a);
                }
            }
        }
    }

    public StoreFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.magaza, viewGroup, false);
        this.gridView = rootView.findViewById(R.id.grid);
        // The load runs each time the view is created, and CoinListParser appends to the existing
        // lists rather than replacing them.
        new CoinLoadTask().execute();
        return rootView;
    }

    /**
     * Grid adapter over the SkuDetails list. getItem and getItemId return fixed placeholders, so
     * click handlers read skuList and coinAmounts by position instead.
     */
    public class CoinAdapter extends BaseAdapter {
        public List<SkuDetails> skuList;

        public CoinAdapter(List<SkuDetails> list) {
            this.skuList = list;
        }

        @Override
        public int getCount() {
            return this.skuList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            LayoutInflater layoutInflater = StoreFragment.this.getLayoutInflater();
            if (layoutInflater == null) {
                layoutInflater = StoreFragment.this.onGetLayoutInflater(null);
            }
            // A fresh view is inflated on every call; the recycled view argument is not used.
            View itemView = layoutInflater.inflate(R.layout.coin_layout, null);
            TextView priceView = itemView.findViewById(R.id.price);
            TextView amountView = itemView.findViewById(R.id.tAmount);
            // The whole tile, the price text and the amount text each get their own handler. The
            // inline one does the same launch and the same index and price update as
            // CoinItemClickListener.
            itemView.findViewById(R.id.lyt_kredi_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    c.a.a.a.f_2.a_2 builder = new c.a.a.a.f_2.a_2();
                    builder.b(CoinAdapter.this.skuList.get(i));
                    c.a.a.a.f_2 params = builder.a();
                    StoreFragment storeFragment = StoreFragment.this;
                    storeFragment.billingClient.b(storeFragment.getActivity(), params);
                    CoinAdapter coinAdapter = CoinAdapter.this;
                    StoreFragment fragment = coinAdapter.getFragment();
                    fragment.selectedIndex = i;
                    fragment.price = coinAdapter.skuList.get(fragment.selectedIndex).a();
                }
            });
            priceView.setOnClickListener(new CoinItemClickListener(this, i));
            amountView.setOnClickListener(new CoinAmountClickListener(this, i));
            priceView.setText(this.skuList.get(i).a());
            // coinAmounts.get(i) throws if the detail list is longer than coinAmounts, so both
            // lists must have at least getCount entries.
            amountView.setText(StoreFragment.this.coinAmounts.get(i) + " Coin");
            return itemView;
        }

        final StoreFragment getFragment() {
            return StoreFragment.this;
        }
    }

    /**
     * AsyncTask that posts the device language as dlang to the coins endpoint and parses the body
     * into response. onPostExecute hands the result to CoinListParser.
     */
    public class CoinLoadTask extends AsyncTask<Void, Void, Void> {
        final StoreFragment fragment = StoreFragment.this;
        public JSONObject response;

        @Override
        public void onPreExecute() {
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            ArrayList pairs = new ArrayList();
            pairs.add(new BasicNameValuePair("dlang", Locale.getDefault().getLanguage()));
            StoreFragment.this.responseText = StoreFragment.this.httpClient.execute(StoreFragment.this.getString(R.string.analyst_api) + "coins.php", "POST", pairs, 20000);
            try {
                this.response = new JSONObject(StoreFragment.this.responseText);
            } catch (JSONException | NullPointerException unused) {
            }
            Log.d("HTTP POST CEVAP:", "" + this.response);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // getActivity is null once the fragment is detached, and parsing is then skipped.
            // onPostExecute already runs on the main thread, so runOnUiThread runs the parser
            // immediately.
            if (StoreFragment.this.getActivity() != null) {
                StoreFragment.this.getActivity().runOnUiThread(new CoinListParser(this));
            }
        }
    }
}
