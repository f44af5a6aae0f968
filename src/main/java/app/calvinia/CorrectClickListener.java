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
            vipFragment.optionFragment = new VipDetailFragment();
            vipFragment.arguments.putString("vipad", "crs");
            vipFragment.optionFragment.setArguments(vipFragment.arguments);
            androidx.fragment.app.FragmentTransaction fragmentTransaction = ((androidx.appcompat.app.AppCompatActivity) vipFragment.getContext()).getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.mainframe, vipFragment.optionFragment);
            fragmentTransaction.commit();
        } else {
            vipFragment.optionFragment = new VipMatchFragment();
            vipFragment.arguments.putString("vipad", "correct");
            vipFragment.optionFragment.setArguments(vipFragment.arguments);
            androidx.fragment.app.FragmentTransaction fragmentTransaction = ((androidx.appcompat.app.AppCompatActivity) vipFragment.getContext()).getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.mainframe, vipFragment.optionFragment);
            fragmentTransaction.commit();
        }
    }
}
