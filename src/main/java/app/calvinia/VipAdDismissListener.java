/*
 * Dialog button handler that closes both the clicked dialog and VipDetailFragment's own dialog,
 * then refetches user info for the stored uuid. It then replaces the mainframe container with a
 * new VipMatchFragment whose arguments carry vipType under the key vipad.
 */
package app.calvinia;

import android.content.DialogInterface;

import com.calvinia.R;

import app.calvinia.data.PrefsManager;

public final class VipAdDismissListener implements DialogInterface.OnClickListener {
    public final VipDetailFragment vipDetailFragment;

    public VipAdDismissListener(VipDetailFragment vipDetailFragment) {
        this.vipDetailFragment = vipDetailFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int response) {
        dialog.dismiss();
        vipDetailFragment.dialog.dismiss();
        PrefsManager.fetchUserInfo((androidx.appcompat.app.AppCompatActivity) vipDetailFragment.requireContext(), PrefsManager.getInstance(vipDetailFragment.getContext()).preferences.getString("uuid", ""), "0");
        vipDetailFragment.childFragment = new VipMatchFragment();
        // putString changes the savedArgs Bundle held by VipDetailFragment itself, and that same
        // Bundle is then given to the new fragment as its arguments.
        vipDetailFragment.savedArgs.putString("vipad", vipDetailFragment.vipType);
        vipDetailFragment.childFragment.setArguments(vipDetailFragment.savedArgs);
        // The cast fails with ClassCastException unless the fragment is hosted by an
        // AppCompatActivity.
        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) vipDetailFragment.requireContext();
        androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.mainframe, vipDetailFragment.childFragment);
        transaction.commit();
    }
}
