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
        VipFragment vipFragment = this.host;
        if (vipFragment.allEnabled.equals("false")) {
            vipFragment.optionFragment = new VipDetailFragment();
            vipFragment.arguments.putString("vipad", "all");
            vipFragment.optionFragment.setArguments(vipFragment.arguments);
            androidx.fragment.app.FragmentTransaction fragmentTransaction = ((androidx.appcompat.app.AppCompatActivity) vipFragment.getContext()).getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.mainframe, vipFragment.optionFragment);
            fragmentTransaction.commit();
        } else {
            vipFragment.optionFragment = new VipMatchFragment();
            vipFragment.arguments.putString("vipad", "all");
            vipFragment.optionFragment.setArguments(vipFragment.arguments);
            androidx.fragment.app.FragmentTransaction fragmentTransaction = ((androidx.appcompat.app.AppCompatActivity) vipFragment.getContext()).getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.mainframe, vipFragment.optionFragment);
            fragmentTransaction.commit();
        }
    }
}
