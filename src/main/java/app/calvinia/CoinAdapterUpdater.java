/*
 * Runnable posted to the UI thread. It wraps the returned detail list in a new CoinAdapter and
 * installs that adapter on the store's grid.
 */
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
        StoreFragment.CoinAdapter coinAdapter = holder.new CoinAdapter(this.skuList);
        // Detaching first makes the grid drop views built for the previous adapter before the new
        // one is set.
        holder.gridView.setAdapter(null);
        holder.gridView.setAdapter(coinAdapter);
    }
}
