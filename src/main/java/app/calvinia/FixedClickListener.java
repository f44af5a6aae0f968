package app.calvinia;

import android.view.View;

import com.calvinia.R;

public final class FixedClickListener implements View.OnClickListener {
    public final VipFragment vipFragment;

    public FixedClickListener(VipFragment vipFragment2) {
        this.vipFragment = vipFragment2;
    }

    @Override
    public final void onClick(View view) {
        VipFragment vipFragment2 = this.vipFragment;
        if (vipFragment2.fixEnabled.equals("false")) {
            vipFragment2.optionFragment = new VipDetailFragment();
            vipFragment2.arguments.putString("vipad", "fixed");
            vipFragment2.optionFragment.setArguments(vipFragment2.arguments);
            androidx.fragment.app.FragmentTransaction transaction = ((androidx.appcompat.app.AppCompatActivity) vipFragment2.getContext()).getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.mainframe, vipFragment2.optionFragment);
            transaction.commit();
            return;
        }
        vipFragment2.optionFragment = new VipMatchFragment();
        vipFragment2.arguments.putString("vipad", "fixed");
        vipFragment2.optionFragment.setArguments(vipFragment2.arguments);
        androidx.fragment.app.FragmentTransaction transaction = ((androidx.appcompat.app.AppCompatActivity) vipFragment2.getContext()).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.mainframe, vipFragment2.optionFragment);
        transaction.commit();
    }
}
