/*
 * Click handler for the over/under VIP option of VipFragment. When overEnabled is "false" it opens
 * the VipDetailFragment offer tagged vipad=over. Otherwise it opens VipMatchFragment tagged
 * vipad=under. Either screen replaces the contents of mainframe.
 */
package app.calvinia;

import android.view.View;

import com.calvinia.R;

public final class OverClickListener implements View.OnClickListener {
    public final VipFragment vipFragment;

    public OverClickListener(VipFragment vipFragment) {
        this.vipFragment = vipFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only the exact string "false" reaches the offer screen. Any other value opens the match
        // list, and a null flag throws here.
        if (vipFragment.overEnabled.equals("false")) {
            vipFragment.optionFragment = new VipDetailFragment();
            // The offer screen maps "over" to vipType "under", which is the same tag the match
            // screen receives on the other branch.
            vipFragment.arguments.putString("vipad", "over");
            vipFragment.optionFragment.setArguments(vipFragment.arguments);
            // The cast requires VipFragment to be attached to an AppCompatActivity; once detached,
            // getContext is null and this fails.
            androidx.fragment.app.FragmentTransaction transaction = ((androidx.appcompat.app.AppCompatActivity) vipFragment.getContext()).getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.mainframe, vipFragment.optionFragment);
            transaction.commit();
            return;
        }
        vipFragment.optionFragment = new VipMatchFragment();
        vipFragment.arguments.putString("vipad", "under");
        vipFragment.optionFragment.setArguments(vipFragment.arguments);
        androidx.fragment.app.FragmentTransaction transaction = ((androidx.appcompat.app.AppCompatActivity) vipFragment.getContext()).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.mainframe, vipFragment.optionFragment);
        transaction.commit();
    }
}
