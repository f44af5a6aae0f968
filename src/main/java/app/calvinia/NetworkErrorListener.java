/*
 * Volley error callback for VipMatchFragment: any request failure, whatever its kind, shows the
 * offline message titled with the app name, and its OK button uses VipMatchErrorDismissListener.
 */
package app.calvinia;

import com.calvinia.R;

public final class NetworkErrorListener implements com.android.volley.Response.ErrorListener {
    public final VipMatchFragment owner;

    public NetworkErrorListener(VipMatchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        // requireContext() throws if the fragment is detached when the error arrives.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(owner.requireContext());
        String title = owner.getString(R.string.app_name);
        builder.setTitle(title);
        String message = owner.getString(R.string.network_offline);
        builder.setMessage(message);
        builder.setPositiveButton(owner.getString(R.string.ok), VipMatchErrorDismissListener.INSTANCE);
        builder.show();
    }
}
