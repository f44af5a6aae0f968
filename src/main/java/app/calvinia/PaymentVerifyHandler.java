package app.calvinia;

import android.util.Log;

import com.calvinia.R;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentVerifyHandler implements c.a.c.q.b_2 {
    public final VipDetailFragment fragment;
    public PaymentVerifyHandler(VipDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void a(Object o) {
        VipDetailFragment vipDetailFragment = this.fragment;
        JSONObject response = (JSONObject) o;
        Objects.requireNonNull(vipDetailFragment);

        try {
            Log.d("yeni", response.toString());
                    if (response.getString("status").contains("Success")) {
                        b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(vipDetailFragment.s0());
                        builder.a.e = vipDetailFragment.G(R.string.app_name);
                        builder.a.g = vipDetailFragment.G(R.string.payment_verified);
                        builder.b(vipDetailFragment.G(R.string.ok), new VipAdDismissListener(vipDetailFragment));
                        builder.c();

                    } else if (response.getString("status").equals("Failed")) {
                        b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(vipDetailFragment.s0());
                        builder.a.e = vipDetailFragment.G(R.string.app_name);
                        builder.a.g = vipDetailFragment.G(R.string.payment_unverified);
                        builder.b(vipDetailFragment.G(R.string.ok), new HomeDismissListener(vipDetailFragment));
                        builder.c();


                    } else {
                        b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(vipDetailFragment.s0());
                        builder.a.e = vipDetailFragment.G(R.string.app_name);
                        builder.a.g = vipDetailFragment.G(R.string.network_offline);
                        builder.b(vipDetailFragment.G(R.string.ok), NoOpDismissListener.INSTANCE);
                        builder.c();

                    }

        } catch (JSONException ex) {

            b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(vipDetailFragment.s0());
            builder.a.e = vipDetailFragment.G(R.string.app_name);
            builder.a.g = vipDetailFragment.G(R.string.network_offline);
            builder.b(vipDetailFragment.G(R.string.ok), DismissClick.DISMISS_LISTENER);
            builder.c();
        }
    }
}
