/*
 * Click handler for one row of the store's coin list. It builds flow parameters from that row's
 * skuList entry and passes them, with the activity, to the fragment's billingClient.b. It then
 * records the row on the fragment.
 */
package app.calvinia;

import android.view.View;

public final class CoinAmountClickListener implements View.OnClickListener{
    public final StoreFragment.CoinAdapter adapter;
    /**
     * Must stay a valid index into adapter.skuList, or get throws IndexOutOfBoundsException.
     */
    public final int position;

    public CoinAmountClickListener(StoreFragment.CoinAdapter adapterArgument, int positionArgument) {
        adapter=adapterArgument;
        position=positionArgument;
    }

    @Override public final void onClick(View v) {
        c.a.a.a.f_2.a_2 builder = new c.a.a.a.f_2.a_2();
        builder.b(adapter.skuList.get(position));
        c.a.a.a.f_2 flowParams = builder.a();
        StoreFragment fragment = adapter.getFragment();
        fragment.billingClient.b(fragment.getActivity(), flowParams);
        fragment.selectedIndex = position;
        fragment.price = adapter.skuList.get(position).a();
    }
}
