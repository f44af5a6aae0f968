/*
 * Click handler that swaps the host VipFragment's main frame for another fragment. When
 * host.allEnabled is exactly the string "false" it opens VipDetailFragment; any other value, such
 * as "False" or "true", opens VipMatchFragment. Both fragments get vipad set to all.
 */
package app.calvinia;

import android.view.View;

import com.calvinia.R;

public final class AllVipClickListener implements View.OnClickListener {
    public final VipFragment host;
    public AllVipClickListener(VipFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (host.allEnabled.equals("false")) {
            host.optionFragment = new VipDetailFragment();
            // host.arguments is reused rather than copied. vipad overwrites any value another
            // listener wrote, and any other keys already in the bundle carry over to the new
            // fragment.
            host.arguments.putString("vipad", "all");
            host.optionFragment.setArguments(host.arguments);
            // The host must be attached to an AppCompatActivity for this cast to succeed.
            androidx.fragment.app.FragmentTransaction fragmentTransaction = ((androidx.appcompat.app.AppCompatActivity) host.getContext()).getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.mainframe, host.optionFragment);
            fragmentTransaction.commit();
        } else {
            host.optionFragment = new VipMatchFragment();
            host.arguments.putString("vipad", "all");
            host.optionFragment.setArguments(host.arguments);
            androidx.fragment.app.FragmentTransaction fragmentTransaction = ((androidx.appcompat.app.AppCompatActivity) host.getContext()).getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.mainframe, host.optionFragment);
            fragmentTransaction.commit();
        }
    }
}
