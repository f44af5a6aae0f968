package app.calvinia;

import android.view.View;

public final class PaidItemClickListener implements View.OnClickListener{
    public final CoinFragment.CoinAdapter adapter;
    public final int position;

    public PaidItemClickListener(CoinFragment.CoinAdapter adapterArgument, int positionArgument) {
        adapter=adapterArgument;
        position=positionArgument;
    }

    @Override public final void onClick(View v) {
        c.a.a.a.f_2.a_2 builder = new c.a.a.a.f_2.a_2();
        builder.b(adapter.skuDetailsList.get(position));
        c.a.a.a.f_2 flowParams = builder.a();
        CoinFragment fragment = adapter.this$0;
        fragment.billingClient.b(fragment.k(), flowParams);
        fragment.selectedPosition = position;
        fragment.selectedSku = adapter.skuDetailsList.get(position).a();
    }
}
