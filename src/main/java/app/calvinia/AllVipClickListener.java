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
            vipFragment.parentFragment = new VipDetailFragment();
            vipFragment.arguments.putString("vipad", "all");
            vipFragment.parentFragment.setArguments(vipFragment.arguments);
            androidx.fragment.app.FragmentTransaction fragmentTransaction = ((androidx.appcompat.app.AppCompatActivity) vipFragment.getContext()).getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.mainframe, vipFragment.parentFragment);
            fragmentTransaction.commit();
        } else {
            vipFragment.parentFragment = new VipMatchFragment();
            vipFragment.arguments.putString("vipad", "all");
            vipFragment.parentFragment.setArguments(vipFragment.arguments);
            androidx.fragment.app.FragmentTransaction fragmentTransaction = ((androidx.appcompat.app.AppCompatActivity) vipFragment.getContext()).getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.mainframe, vipFragment.parentFragment);
            fragmentTransaction.commit();
        }
    }
}
