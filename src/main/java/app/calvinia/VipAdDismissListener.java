package app.calvinia;

import android.content.DialogInterface;

import com.calvinia.R;

import app.calvinia.data.PrefsManager;

public final class VipAdDismissListener implements DialogInterface.OnClickListener {
    public final VipDetailFragment holder;

    public VipAdDismissListener(VipDetailFragment vipDetailFragment) {
        this.holder = vipDetailFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int response) {
        VipDetailFragment vipDetailFragment = this.holder;
        dialog.dismiss();
        vipDetailFragment.dialog.dismiss();
        PrefsManager.fetchUserInfo((b.b.c.j) vipDetailFragment.s0(), PrefsManager.getInstance(vipDetailFragment.o()).preferences.getString("uuid", ""), "0");
        vipDetailFragment.childFragment = new VipMatchFragment();
        vipDetailFragment.savedArgs.putString("vipad", vipDetailFragment.vipType);
        vipDetailFragment.childFragment.x0(vipDetailFragment.savedArgs);
        b.b.c.j activity = (b.b.c.j) vipDetailFragment.s0();
        b.n.b.c0 fragmentManager = activity.u();
        b.n.b.a_2 transaction = new b.n.b.a_2(fragmentManager);
        transaction.e(R.id.mainframe, vipDetailFragment.childFragment);
        transaction.c();
    }
}
