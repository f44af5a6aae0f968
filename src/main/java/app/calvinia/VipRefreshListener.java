/*
 * Dialog button handler that closes the clicked dialog and VipDetailFragment's own dialog. It then
 * refetches user info for the uuid saved in preferences, or an empty string when none was saved.
 * The cast needs the fragment's host to be an AppCompatActivity.
 */
package app.calvinia;

import android.content.DialogInterface;

import app.calvinia.data.PrefsManager;

public final class VipRefreshListener implements DialogInterface.OnClickListener {
    public final VipDetailFragment vipDetailFragment;

    public VipRefreshListener(VipDetailFragment vipDetailFragment) {
        this.vipDetailFragment = vipDetailFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int response) {
        dialog.dismiss();
        vipDetailFragment.dialog.dismiss();
        PrefsManager.fetchUserInfo((androidx.appcompat.app.AppCompatActivity) vipDetailFragment.requireContext(), PrefsManager.getInstance(vipDetailFragment.getContext()).preferences.getString("uuid", ""), "0");
    }
}
