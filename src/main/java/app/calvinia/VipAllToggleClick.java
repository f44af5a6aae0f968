package app.calvinia;

import android.view.View;

import com.calvinia.R;

public final class VipAllToggleClick implements View.OnClickListener {
    public final VipFragment host;
    public VipAllToggleClick(VipFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void onClick(View v) {
        VipFragment vipFragment = this.host;
        if (vipFragment.allEnabled.equals("false")) {
            vipFragment.parentFragment = new VipDetailFragment();
            vipFragment.arguments.putString("vipad", "all");
            vipFragment.parentFragment.x0(vipFragment.arguments);
            b.n.b.a_2 fragmentTransaction = new b.n.b.a_2(((b.b.c.j) vipFragment.o()).u());
            fragmentTransaction.e(R.id.mainframe, vipFragment.parentFragment);
            fragmentTransaction.c();
        } else {
            vipFragment.parentFragment = new VipMatchFragment();
            vipFragment.arguments.putString("vipad", "all");
            vipFragment.parentFragment.x0(vipFragment.arguments);
            b.n.b.a_2 fragmentTransaction = new b.n.b.a_2(((b.b.c.j) vipFragment.o()).u());
            fragmentTransaction.e(R.id.mainframe, vipFragment.parentFragment);
            fragmentTransaction.c();
        }
    }
}
