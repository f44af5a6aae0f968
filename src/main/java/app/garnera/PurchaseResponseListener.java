/*
 * Volley success callback for the coin spend request. A reply whose status contains Success
 * triggers a refresh of user info for the stored user id. Any other status, or a reply without a
 * string status, shows the same offline alert used for a network failure. The local purchase
 * record and the row state set earlier are left as they are.
 */
package app.garnera;

import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.calvinia.data.PrefsManager;

import com.android.volley.Response;

import com.calvinia.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseResponseListener implements Response.Listener {
    public final PaidMatchAdapter adapter;

    public PurchaseResponseListener(PaidMatchAdapter paidMatchAdapter) {
        this.adapter = paidMatchAdapter;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        JSONObject response = (JSONObject) obj;
        try {
            Log.d("yeni", response.toString());
            // The test uses contains rather than equals, so any status text that includes Success
            // counts; getString throws JSONException when the key is missing, which sends control
            // to the catch block.
            if (response.getString("status").contains("Success")) {
                // The context is cast to AppCompatActivity; adapter.userId was set by
                // PurchaseConfirmListener before the request was sent.
                PrefsManager.fetchUserInfo((AppCompatActivity) adapter.context, adapter.userId, "0");
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                builder.setTitle(adapter.context.getString(R.string.app_name));
                builder.setMessage(adapter.context.getString(R.string.network_offline));
                builder.setPositiveButton(adapter.context.getString(R.string.ok), DismissDialogOkListener.INSTANCE);
                builder.show();
            }
        } catch (JSONException e) {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            builder.setTitle(adapter.context.getString(R.string.app_name));
            builder.setMessage(adapter.context.getString(R.string.network_offline));
            builder.setPositiveButton(adapter.context.getString(R.string.ok), DismissAlertListener.INSTANCE);
            builder.show();
        }
    }
}
