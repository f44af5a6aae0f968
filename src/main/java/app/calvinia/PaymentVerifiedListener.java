package app.calvinia;

import android.content.DialogInterface;
import android.util.Log;

import com.calvinia.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the payment-verification reply for StoreFragment into one of three dialogs.
 */
public final class PaymentVerifiedListener implements c.a.c.q.b_2 {
    public final StoreFragment owner;

    public PaymentVerifiedListener(StoreFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object result) {
        StoreFragment fragment = this.owner;
        // The request must deliver a JSONObject, or this cast throws.
        JSONObject response = (JSONObject) result;

        try {
            Log.d("yeni", response.toString());
            b.b.c.g_2.a_2 builder;
            String message;
            DialogInterface.OnClickListener listener;
            String title;
            // A status containing "Success" anywhere counts as verified. OK then runs
            // UuidResetListener.
            if (response.getString("status").contains("Success")) {
                builder = new b.b.c.g_2.a_2(fragment.s0());
                title = fragment.G(R.string.app_name);
                builder.a.e = title;
                message = fragment.G(R.string.payment_verified);
                builder.a.g = message;
                builder.b(fragment.G(R.string.ok), new UuidResetListener(fragment));
                builder.c();
            } else {
                // Only the exact status "Failed" offers a retry. Any other status shows the
                // offline message.
                if (response.getString("status").equals("Failed")) {
                    builder = new b.b.c.g_2.a_2(fragment.s0());
                    title = fragment.G(R.string.app_name);
                    builder.a.e = title;
                    message = fragment.G(R.string.payment_unverified);
                    builder.a.g = message;
                    listener = new RetryPaymentClickListener(fragment);
                } else {
                    builder = new b.b.c.g_2.a_2(fragment.s0());
                    title = fragment.G(R.string.app_name);
                    builder.a.e = title;
                    message = fragment.G(R.string.network_offline);
                    builder.a.g = message;
                    listener = FreeDialogDismissListener.instance;
                }

                builder.b(fragment.G(R.string.ok), listener);
                builder.c();
            }
        } catch (JSONException e) {
            b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(fragment.s0());
            String title = fragment.G(R.string.app_name);
            builder.a.e = title;
            String message = fragment.G(R.string.network_offline);
            builder.a.g = message;
            builder.b(fragment.G(R.string.ok), DismissDialogListener2.INSTANCE);
            builder.c();
        }

    }
}
