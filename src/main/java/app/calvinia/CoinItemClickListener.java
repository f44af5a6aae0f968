/*
 * Click handler for a coin tile's price text. It builds launch parameters from the SkuDetails at
 * its position and passes them, with the activity, to the store's billingClient.b. It then records
 * the index as selectedIndex and the detail's a() value as price, and PurchaseConsumeListener
 * reads both later.
 */
package app.calvinia;

import android.view.View;

public final class CoinItemClickListener implements View.OnClickListener {
    public final StoreFragment.CoinAdapter adapter;
    public final int position;

    public CoinItemClickListener(StoreFragment.CoinAdapter coinAdapter, int i) {
        this.adapter = coinAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        StoreFragment.CoinAdapter coinAdapter = this.adapter;
        int i = this.position;
        c.a.a.a.f_2.a_2 builder = new c.a.a.a.f_2.a_2();
        builder.b(coinAdapter.skuList.get(i));
        c.a.a.a.f_2 params = builder.a();
        StoreFragment storeFragment = coinAdapter.getFragment();
        storeFragment.billingClient.b(storeFragment.getActivity(), params);
        StoreFragment storeFragment2 = coinAdapter.getFragment();
        storeFragment2.selectedIndex = i;
        storeFragment2.price = coinAdapter.skuList.get(i).a();
    }
}
