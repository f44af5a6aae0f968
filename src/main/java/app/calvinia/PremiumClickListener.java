/*
 * Click handler for the premium VIP option of VipFragment. When premiumEnabled is "false" it opens
 * the VipDetailFragment offer tagged vipad=pre. Otherwise it opens VipMatchFragment tagged
 * vipad=premium. Either screen is committed into mainframe.
 */
package app.calvinia;

import android.view.View;

import com.calvinia.R;

public final class PremiumClickListener implements View.OnClickListener {
    public final VipFragment vipFragment;

    public PremiumClickListener(VipFragment vipFragment) {
        this.vipFragment = vipFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only the exact string "false" reaches the offer screen. Any other value opens the match
        // list, and a null flag throws here.
        if (vipFragment.premiumEnabled.equals("false")) {
            vipFragment.optionFragment = new VipDetailFragment();
            // VipDetailFragment maps "pre" to vipType "premium", and VipPriceUpdater matches "pre"
            // against each entry's vid.
            vipFragment.arguments.putString("vipad", "pre");
            vipFragment.optionFragment.setArguments(vipFragment.arguments);
            // The cast requires VipFragment to be attached to an AppCompatActivity; once detached,
            // getContext is null and this fails.
            androidx.fragment.app.FragmentTransaction transaction = ((androidx.appcompat.app.AppCompatActivity) vipFragment.getContext()).getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.mainframe, vipFragment.optionFragment);
            transaction.commit();
            return;
        }
        vipFragment.optionFragment = new VipMatchFragment();
        vipFragment.arguments.putString("vipad", "premium");
        vipFragment.optionFragment.setArguments(vipFragment.arguments);
        androidx.fragment.app.FragmentTransaction transaction = ((androidx.appcompat.app.AppCompatActivity) vipFragment.getContext()).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.mainframe, vipFragment.optionFragment);
        transaction.commit();
    }
}
