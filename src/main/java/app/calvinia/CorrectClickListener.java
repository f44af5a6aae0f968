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
        VipFragment vipFragment = this.host;
        if (vipFragment.correctEnabled.equals("false")) {
            vipFragment.parentFragment = new VipDetailFragment();
            vipFragment.arguments.putString("vipad", "crs");
            vipFragment.parentFragment.setArguments(vipFragment.arguments);
            androidx.fragment.app.FragmentTransaction fragmentTransaction = ((androidx.appcompat.app.AppCompatActivity) vipFragment.getContext()).getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.mainframe, vipFragment.parentFragment);
            fragmentTransaction.commit();
        } else {
            vipFragment.parentFragment = new VipMatchFragment();
            vipFragment.arguments.putString("vipad", "correct");
            vipFragment.parentFragment.setArguments(vipFragment.arguments);
            androidx.fragment.app.FragmentTransaction fragmentTransaction = ((androidx.appcompat.app.AppCompatActivity) vipFragment.getContext()).getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.mainframe, vipFragment.parentFragment);
            fragmentTransaction.commit();
        }
    }
}
