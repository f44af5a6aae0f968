/*
 * Click handler bound to one position of VipDetailFragment's SkuAdapter. It hands launch
 * parameters built from that item's detail to billingClient.b, then records the position in
 * selectedIndex and the item's a() value in selectedName on the fragment.
 */
package app.calvinia;

import android.view.View;

public final class PackageSelectListener implements View.OnClickListener {
    public final VipDetailFragment.SkuAdapter holder;
    public final int position;

    public PackageSelectListener(VipDetailFragment.SkuAdapter skuAdapter, int i) {
        this.holder = skuAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        VipDetailFragment.SkuAdapter skuAdapter = this.holder;
        int i = this.position;
        c.a.a.a.f_2.a_2 builder = new c.a.a.a.f_2.a_2();
        builder.b(skuAdapter.skus.get(i));
        c.a.a.a.f_2 params = builder.a();
        VipDetailFragment vipDetailFragment = skuAdapter.fragment;
        // billingClient must already be assigned, by BillingStartClickListener in the shown code,
        // before any item is clicked.
        vipDetailFragment.billingClient.b(vipDetailFragment.getActivity(), params);
        VipDetailFragment vipDetailFragment2 = skuAdapter.fragment;
        vipDetailFragment2.selectedIndex = i;
        vipDetailFragment2.selectedName = skuAdapter.skus.get(i).a();
    }
}
