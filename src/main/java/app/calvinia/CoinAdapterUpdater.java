package app.calvinia;

import java.util.List;

public final class CoinAdapterUpdater implements Runnable {
    public final StoreFragment holder;
    public final List skuList;

    public CoinAdapterUpdater(StoreFragment storeFragment, List list) {
        this.holder = storeFragment;
        this.skuList = list;
    }

    @Override
    public final void run() {
        StoreFragment storeFragment = this.holder;
        StoreFragment.CoinAdapter coinAdapter = storeFragment.new CoinAdapter(this.skuList);
        storeFragment.gridView.setAdapter(null);
        storeFragment.gridView.setAdapter(coinAdapter);
    }
}
