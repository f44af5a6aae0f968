/*
 * Offer screen for one VIP package. onCreateView reads the vipad argument set by the VipFragment
 * click listeners, chooses vipType and a banner image, starts VipFetchTask and wires the purchase
 * button. VipFetchTask posts the device language in the background, and VipPriceUpdater fills
 * priceList and labelList from the reply. SkuAdapter shows one row per SkuDetails, labelled from
 * labelList, and starts a purchase flow through billingClient when a row is tapped. Purchase
 * updates arrive in b, which forwards each unacknowledged purchase token with a
 * PurchaseVerifyListener to billingClient.
 */
package app.calvinia;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.calvinia.data.HttpHelper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.calvinia.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class VipDetailFragment extends androidx.fragment.app.Fragment implements c.a.a.a.j {
    public TextView adTitleView;
    /**
     * onCreateView replaces this with getArguments(), so the empty default bundle only lasts until
     * then.
     */
    public Bundle arguments = new Bundle();
    /**
     * Used by row taps and by b; b casts it to c.a.a.a.d_2, so it must hold that type before a
     * purchase update arrives.
     */
    public c.a.a.a.c_2 billingClient;
    public androidx.fragment.app.Fragment childFragment;
    public Dialog dialog;
    public GridView gridView;
    public HttpHelper httpClient = new HttpHelper();
    public ImageView adImage;
    /**
     * Filled in parallel by VipPriceUpdater; entry i of labelList is the label for row i of
     * SkuAdapter.
     */
    public List<String> priceList = new ArrayList<>();
    public ArrayList<String> labelList = new ArrayList<>();
    public String responseText;
    public Bundle savedArgs = new Bundle();
    /**
     * Set on each row tap to that row's position and to the a() value of its SkuDetails.
     */
    public int selectedIndex;
    public String selectedName;
    public ImageView closeButton;
    public LinearLayout buttonLayout;
    /**
     * Mapped from vipad: pre becomes premium, crs becomes correct, over becomes under, ht becomes
     * htft, and all and fixed stay as they are. Any other value leaves it null.
     */
    public String vipType;

    public VipDetailFragment() {
    }

    /**
     * Scans purchases only when the result's field a is 0 and the list is non-null; otherwise the
     * update is ignored.
     */
    @Override
    public void b(c.a.a.a.g_2 billingResult, List<Purchase> list) {
        int i;
        if (billingResult.a == 0 && list != null) {
            for (Purchase purchase : list) {
                // purchaseState defaults to 1 when missing. Only 4 maps to i=2, so every other
                // state, such as 0 or 1, counts as i=1 and may go on to be acknowledged.
                int optInt = purchase.c.optInt("purchaseState", 1);
                if (optInt != 4) {
                    i = 1;
                } else {
                    i = 2;
                }
                // acknowledged defaults to true, so a purchase whose JSON lacks the flag is
                // skipped.
                if (i == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                    String token = purchase.a();
                    // A null token throws out of the callback, so any purchases after it in the
                    // list are not processed.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    c.a.a.a.a_2 ackParams = new c.a.a.a.a_2();
                    ackParams.a = token;
                    c.a.a.a.d_2 billingImpl = (c.a.a.a.d_2) this.billingClient;
                    PurchaseVerifyListener listener = new PurchaseVerifyListener(this, purchase);
                    // The checks run in this order, and each failing one reports its own c.a.a.a.r
                    // constant to the listener without calling h. Only when all pass does h get a
                    // c.a.a.a.w with a 30000 value, and a null return from h reports
                    // billingImpl.g() instead.
                    if (!billingImpl.a()) {
                        listener.a(c.a.a.a.r.l);
                    } else if (TextUtils.isEmpty(ackParams.a)) {
                        c.g.a.b.g.i.a_2.f("BillingClient", "Please provide a valid purchase token.");
                        listener.a(c.a.a.a.r.i);
                    } else if (!billingImpl.k) {
                        listener.a(c.a.a.a.r.b);
                    } else if (billingImpl.h(new c.a.a.a.w(billingImpl, ackParams, listener), 30000L, new c.a.a.a.v(listener), billingImpl.e()) == null) {
                        listener.a(billingImpl.g());
                    }
                }
            }
        }
    }

    @Override
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.vipdetay, viewGroup, false);
        this.adTitleView = rootView.findViewById(R.id.vipad);
        this.adImage = rootView.findViewById(R.id.vipres);
        this.buttonLayout = rootView.findViewById(R.id.button);
        // Fragments created by the VipFragment click listeners always carry a bundle here; a null
        // bundle would fail on the next line.
        this.arguments = this.getArguments();
        // Each branch compares with Objects.equals, so a missing vipad key matches nothing and
        // leaves the default image and a null vipType.
        if (Objects.equals(this.arguments.getString("vipad"), "pre")) {
            this.vipType = "premium";
            this.adImage.setImageDrawable(getResources().getDrawable(R.drawable.elitea));
        } else if (Objects.equals(this.arguments.getString("vipad"), "crs")) {
            this.vipType = "correct";
            this.adImage.setImageDrawable(getResources().getDrawable(R.drawable.crsa));
        } else if (Objects.equals(this.arguments.getString("vipad"), "over")) {
            this.vipType = "under";
            this.adImage.setImageDrawable(getResources().getDrawable(R.drawable.mega));
        } else if (Objects.equals(this.arguments.getString("vipad"), "ht")) {
            this.vipType = "htft";
            this.adImage.setImageDrawable(getResources().getDrawable(R.drawable.htfta));
        } else if (Objects.equals(this.arguments.getString("vipad"), "all")) {
            this.vipType = "all";
            this.adImage.setImageDrawable(getResources().getDrawable(R.drawable.bdisa));
        } else if (Objects.equals(this.arguments.getString("vipad"), "fixed")) {
            this.vipType = "fixed";
            this.adImage.setImageDrawable(getResources().getDrawable(R.drawable.surea));
        }
        // The fetch starts before the button is wired, and the price lists stay empty until
        // VipPriceUpdater has run.
        new VipFetchTask().execute();
        this.buttonLayout.setOnClickListener(new BillingStartClickListener(this));
        return rootView;
    }

    /**
     * Grid adapter over a list of SkuDetails; getItem returns null and getItemId returns 0 for
     * every row, so rows are told apart only by position.
     */
    public class SkuAdapter extends BaseAdapter {
        public List<SkuDetails> skus;
        final VipDetailFragment fragment = VipDetailFragment.this;

        public SkuAdapter(List<SkuDetails> list) {
            this.skus = list;
        }

        @Override
        public int getCount() {
            // The count comes from skus, but getView also indexes labelList with the same
            // position, so labelList needs at least as many entries as skus.
            return this.skus.size();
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
            LayoutInflater layoutInflater = VipDetailFragment.this.getLayoutInflater();
            if (layoutInflater == null) {
                layoutInflater = VipDetailFragment.this.onGetLayoutInflater(null);
            }
            // Inflating with a null parent drops the layout parameters of vip_layout's root view.
            View itemView = layoutInflater.inflate(R.layout.vip_layout, null);
            TextView priceView = itemView.findViewById(R.id.aylikc);
            TextView labelView = itemView.findViewById(R.id.aytext);
            // A tap builds flow parameters for this row's SkuDetails and calls billingClient.b
            // with the activity. It then records the row index and name, after that call returns.
            itemView.findViewById(R.id.aylik).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    c.a.a.a.f_2.a_2 builder = new c.a.a.a.f_2.a_2();
                    builder.b(SkuAdapter.this.skus.get(i));
                    c.a.a.a.f_2 flowParams = builder.a();
                    VipDetailFragment.this.billingClient.b(VipDetailFragment.this.getActivity(), flowParams);
                    VipDetailFragment.this.selectedIndex = i;
                    VipDetailFragment.this.selectedName = SkuAdapter.this.skus.get(VipDetailFragment.this.selectedIndex).a();
                }
            });
            // The label and price views get their own listeners, each carrying this row's
            // position.
            labelView.setOnClickListener(new PackageClickListener(this, i));
            priceView.setOnClickListener(new PackageSelectListener(this, i));
            labelView.setText(VipDetailFragment.this.labelList.get(i));
            // The price text is the SkuDetails a() value, the same value stored as selectedName
            // when the row is tapped.
            priceView.setText(this.skus.get(i).a());
            return itemView;
        }
    }

    /**
     * Same shape as FreeFragment's task: a background POST with only the dlang parameter, whose
     * reply is kept in responseText and parsed into response.
     */
    public class VipFetchTask extends AsyncTask<Void, Void, Void> {
        final VipDetailFragment fragment = VipDetailFragment.this;
        public JSONObject response;

        @Override
        public void onPreExecute() {
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            ArrayList pairs = new ArrayList();
            pairs.add(new BasicNameValuePair("dlang", Locale.getDefault().getLanguage() + ""));
            VipDetailFragment.this.responseText = VipDetailFragment.this.httpClient.execute(VipDetailFragment.this.getString(R.string.analyst_api) + "vipcoins.php", "POST", pairs, 20000);
            try {
                // A null or invalid body leaves response null, and VipPriceUpdater then only
                // blanks the title.
                this.response = new JSONObject(VipDetailFragment.this.responseText);
            } catch (JSONException | NullPointerException e) {
            }
            Log.d("HTTP POST CEVAP:", "" + this.response);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // Skipped once the fragment is detached, so the price lists stay empty.
            if (VipDetailFragment.this.getActivity() != null) {
                VipDetailFragment.this.getActivity().runOnUiThread(new VipPriceUpdater(this));
            }
        }
    }
}
