/*
 * Volley success callback for the payment check: it reads the "status" field of the JSON reply and
 * picks one of four dialogs, each titled with the app name. A status containing "Success" confirms
 * the payment, exactly "Failed" offers a retry, and any other status shows the offline message. A
 * reply without a string status lands in the JSONException branch with the same offline text. Each
 * case attaches a different OK handler.
 */
package app.calvinia;

import android.content.DialogInterface;
import android.util.Log;

import com.calvinia.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentVerifiedListener implements com.android.volley.Response.Listener {
    public final StoreFragment owner;

    public PaymentVerifiedListener(StoreFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object result) {
        // The cast assumes the request delivers a JSONObject; any other type throws
        // ClassCastException before a dialog appears.
        JSONObject response = (JSONObject) result;

        try {
            Log.d("yeni", response.toString());
            androidx.appcompat.app.AlertDialog.Builder builder;
            String message;
            DialogInterface.OnClickListener listener;
            String title;
            // A status containing "Success" anywhere counts as verified. OK then runs
            // StoreRefreshListener.
            if (response.getString("status").contains("Success")) {
                builder = new androidx.appcompat.app.AlertDialog.Builder(owner.requireContext());
                title = owner.getString(R.string.app_name);
                builder.setTitle(title);
                message = owner.getString(R.string.payment_verified);
                builder.setMessage(message);
                builder.setPositiveButton(owner.getString(R.string.ok), new StoreRefreshListener(owner));
                builder.show();
            } else {
                // contains is case-sensitive, so "success" fails the first test and, not being
                // exactly "Failed", reaches the offline branch.
                if (response.getString("status").equals("Failed")) {
                    builder = new androidx.appcompat.app.AlertDialog.Builder(owner.requireContext());
                    title = owner.getString(R.string.app_name);
                    builder.setTitle(title);
                    message = owner.getString(R.string.payment_unverified);
                    builder.setMessage(message);
                    // RetryPaymentClickListener dismisses this dialog and calls fetchUserInfo
                    // again with the owner's userId.
                    listener = new RetryPaymentClickListener(owner);
                } else {
                    builder = new androidx.appcompat.app.AlertDialog.Builder(owner.requireContext());
                    title = owner.getString(R.string.app_name);
                    builder.setTitle(title);
                    message = owner.getString(R.string.network_offline);
                    builder.setMessage(message);
                    listener = PaymentOfflineDismissListener.INSTANCE;
                }

                // Both non-success branches share this step; only the message and the listener
                // differ.
                builder.setPositiveButton(owner.getString(R.string.ok), listener);
                builder.show();
            }
        } catch (JSONException e) {
            // getString throws when "status" is missing, so such a reply also shows the offline
            // text, closed by PaymentErrorDismissListener.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(owner.requireContext());
            String title = owner.getString(R.string.app_name);
            builder.setTitle(title);
            String message = owner.getString(R.string.network_offline);
            builder.setMessage(message);
            builder.setPositiveButton(owner.getString(R.string.ok), PaymentErrorDismissListener.INSTANCE);
            builder.show();
        }

    }
}
