/*
 * Dialog button handler that closes the dialog and then refetches user info with the userId stored
 * by PurchaseConsumeListener. The cast requires the fragment's host to be an AppCompatActivity.
 */
package app.calvinia;

import android.content.DialogInterface;

import app.calvinia.data.PrefsManager;

public final class StoreRefreshListener implements DialogInterface.OnClickListener {
    public final StoreFragment store;

    public StoreRefreshListener(StoreFragment storeFragment) {
        this.store = storeFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int response) {
        dialog.dismiss();
        PrefsManager.fetchUserInfo((androidx.appcompat.app.AppCompatActivity) store.requireContext(), store.userId, "0");
    }
}
