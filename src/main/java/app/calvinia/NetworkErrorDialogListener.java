/*
 * Error listener for VipDetailFragment requests. On any network error it shows an alert with the
 * app name and the offline message, and its OK button uses VipDetailErrorDismissListener. The
 * VolleyError itself is not shown.
 */
package app.calvinia;

import com.calvinia.R;

public final class NetworkErrorDialogListener implements com.android.volley.Response.ErrorListener {
    public final VipDetailFragment fragment;

    public NetworkErrorDialogListener(VipDetailFragment vipDetailFragment) {
        this.fragment = vipDetailFragment;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError volleyError) {
        // requireContext throws if the fragment is detached when the error arrives.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext());
        builder.setTitle(fragment.getString(R.string.app_name));
        builder.setMessage(fragment.getString(R.string.network_offline));
        builder.setPositiveButton(fragment.getString(R.string.ok), VipDetailErrorDismissListener.INSTANCE);
        builder.show();
    }
}
