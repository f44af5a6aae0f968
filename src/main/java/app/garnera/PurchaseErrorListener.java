/*
 * Volley error callback for the coin spend request. On any failure it shows an alert with the app
 * name and the offline message, and its OK button only closes the alert. The alert is built on the
 * adapter's context, which must still be an active window when the error arrives.
 */
package app.garnera;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.calvinia.R;

public final class PurchaseErrorListener implements Response.ErrorListener {
    public final PaidMatchAdapter adapter;

    public PurchaseErrorListener(PaidMatchAdapter paidMatchAdapter) {
        this.adapter = paidMatchAdapter;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle(adapter.context.getString(R.string.app_name));
        builder.setMessage(adapter.context.getString(R.string.network_offline));
        builder.setPositiveButton(adapter.context.getString(R.string.ok), DismissErrorDialogListener.INSTANCE);
        builder.show();
    }
}
