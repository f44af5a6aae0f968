package app.calvinia;

import com.calvinia.R;

public final class NetworkErrorDialogListener implements c.a.c.q.a_2 {
    public final VipDetailFragment fragment;

    public NetworkErrorDialogListener(VipDetailFragment vipDetailFragment) {
        this.fragment = vipDetailFragment;
    }

    @Override
    public final void a(c.a.c.u volleyError) {
        b.n.b.m fragment2 = this.fragment;
        b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(fragment2.s0());
        builder.a.e = fragment2.G(R.string.app_name);
        builder.a.g = fragment2.G(R.string.network_offline);
        builder.b(fragment2.G(R.string.ok), H2DismissListener.INSTANCE);
        builder.c();
    }
}
