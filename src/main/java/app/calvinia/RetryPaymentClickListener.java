/*
 * Dialog button handler used after a "Failed" payment status: it closes the dialog, then calls
 * PrefsManager.fetchUserInfo with the StoreFragment's userId and "0" to reload the user.
 */
package app.calvinia;

import android.content.DialogInterface;

import app.calvinia.data.PrefsManager;

public final class RetryPaymentClickListener implements DialogInterface.OnClickListener {
    public final StoreFragment owner;

    public RetryPaymentClickListener(StoreFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // requireContext() must return a androidx.appcompat.app.AppCompatActivity, or the cast throws.
        PrefsManager.fetchUserInfo((androidx.appcompat.app.AppCompatActivity) owner.requireContext(), owner.userId, "0");
    }
}
