package app.calvinia;

import com.calvinia.R;

public final class NetworkErrorListener implements c.a.c.q.a_2 {
    public final VipMatchFragment owner;

    public NetworkErrorListener(VipMatchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void a(c.a.c.u error) {
        b.n.b.m fragment = this.owner;
        b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(fragment.s0());
        String title = fragment.G(R.string.app_name);
        builder.a.e = title;
        String message = fragment.G(R.string.network_offline);
        builder.a.g = message;
        builder.b(fragment.G(R.string.ok), DismissErrorListener2.INSTANCE);
        builder.c();
    }
}
