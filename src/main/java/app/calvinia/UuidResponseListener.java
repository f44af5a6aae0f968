package app.calvinia;

import android.util.Log;

import app.calvinia.data.PrefsManager;

import com.calvinia.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply for VipMatchFragment: on success it fetches user info again, otherwise it
 * shows the offline dialog.
 */
public final class UuidResponseListener implements c.a.c.q.b_2 {
    public UuidResponseListener(VipMatchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object result) {
        b.n.b.m fragment = this.owner;
        JSONObject response = (JSONObject) result;

        try {
            Log.d("yeni", response.toString());
            // A status containing "Success" anywhere triggers a fetch with the stored "uuid" and
            // "0".
            if (response.getString("status").contains("Success")) {
                // s0() must return a b.b.c.j, or the cast throws.
                b.b.c.j activity = (b.b.c.j) fragment.s0();
                String uuid = PrefsManager.getInstance(fragment.o()).prefs.getString("uuid", "");
                PrefsManager.fetchUserInfo(activity, uuid, "0");
            } else {
                // Any other status shows the offline dialog, which PaidDialogDismissListener
                // closes.
                b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(fragment.s0());
                String title = fragment.G(R.string.app_name);
                builder.a.e = title;
                String message = fragment.G(R.string.network_offline);
                builder.a.g = message;
                builder.b(fragment.G(R.string.ok), PaidDialogDismissListener.instance);
                builder.c();
            }
        } catch (JSONException e) {
            // A reply without "status" shows the same message, closed by DismissErrorListener
            // instead.
            b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(fragment.s0());
            String title = fragment.G(R.string.app_name);
            builder.a.e = title;
            String message = fragment.G(R.string.network_offline);
            builder.a.g = message;
            builder.b(fragment.G(R.string.ok), DismissErrorListener.INSTANCE);
            builder.c();
        }

    }

    public final VipMatchFragment owner;
}
