/*
 * Click handler that replaces the host's main frame with a fragment chosen by host.correctEnabled.
 * If it is exactly "false", VipDetailFragment opens; otherwise VipMatchFragment opens. Each branch
 * writes its own vipad value into the shared arguments.
 */
package app.calvinia;

import android.view.View;

import com.calvinia.R;

public final class CorrectClickListener implements View.OnClickListener {
    public final VipFragment host;
    public CorrectClickListener(VipFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        if (host.correctEnabled.equals("false")) {
            host.optionFragment = new VipDetailFragment();
            // In this branch vipad is crs, while the other branch writes correct.
            host.arguments.putString("vipad", "crs");
            host.optionFragment.setArguments(host.arguments);
            // The host must be attached to an AppCompatActivity for the cast. commit schedules the
            // replace rather than running it at once.
            androidx.fragment.app.FragmentTransaction fragmentTransaction = ((androidx.appcompat.app.AppCompatActivity) host.getContext()).getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.mainframe, host.optionFragment);
            fragmentTransaction.commit();
        } else {
            host.optionFragment = new VipMatchFragment();
            host.arguments.putString("vipad", "correct");
            host.optionFragment.setArguments(host.arguments);
            androidx.fragment.app.FragmentTransaction fragmentTransaction = ((androidx.appcompat.app.AppCompatActivity) host.getContext()).getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.mainframe, host.optionFragment);
            fragmentTransaction.commit();
        }
    }
}
