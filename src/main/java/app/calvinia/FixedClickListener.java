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
            vipFragment2.parentFragment = new VipDetailFragment();
            vipFragment2.arguments.putString("vipad", "fixed");
            vipFragment2.parentFragment.x0(vipFragment2.arguments);
            b.n.b.a_2 transaction = new b.n.b.a_2(((b.b.c.j) vipFragment2.o()).u());
            transaction.e(R.id.mainframe, vipFragment2.parentFragment);
            transaction.c();
            return;
        }
        vipFragment2.parentFragment = new VipMatchFragment();
        vipFragment2.arguments.putString("vipad", "fixed");
        vipFragment2.parentFragment.x0(vipFragment2.arguments);
        b.n.b.a_2 transaction = new b.n.b.a_2(((b.b.c.j) vipFragment2.o()).u());
        transaction.e(R.id.mainframe, vipFragment2.parentFragment);
        transaction.c();
    }
}
