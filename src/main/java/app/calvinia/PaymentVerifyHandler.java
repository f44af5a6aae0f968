/*
 * Volley success listener for payment verification that turns the reply's status into one of three
 * dialogs on the VipDetailFragment. A status containing Success shows the verified message and
 * gives the OK button to VipAdDismissListener. A status of exactly Failed shows the unverified
 * message with VipRefreshListener. Any other status gets the offline message with
 * NoOpDismissListener, and a reply without a status gets the offline message with DismissClick.
 */
package app.calvinia;

import android.util.Log;

import com.calvinia.R;


import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentVerifyHandler implements com.android.volley.Response.Listener {
    public final VipDetailFragment vipDetailFragment;
    public PaymentVerifyHandler(VipDetailFragment vipDetailFragment) {
        this.vipDetailFragment = vipDetailFragment;
    }
    @Override
    public final void onResponse(Object o) {
        // The cast expects a JSONObject payload; any other type throws ClassCastException here,
        // outside the try.
        JSONObject response = (JSONObject) o;

        try {
            Log.d("yeni", response.toString());
                    // This uses contains, not equals, so a status of PaymentSuccess lands here,
                    // while Failed must match exactly, so failed in lower case falls to the last
                    // branch.
                    if (response.getString("status").contains("Success")) {
                        // requireContext throws IllegalStateException if the fragment has been
                        // detached by the time the reply arrives.
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(vipDetailFragment.requireContext());
                        builder.setTitle(vipDetailFragment.getString(R.string.app_name));
                        builder.setMessage(vipDetailFragment.getString(R.string.payment_verified));
                        builder.setPositiveButton(vipDetailFragment.getString(R.string.ok), new VipAdDismissListener(vipDetailFragment));
                        builder.show();

                    } else if (response.getString("status").equals("Failed")) {
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(vipDetailFragment.requireContext());
                        builder.setTitle(vipDetailFragment.getString(R.string.app_name));
                        builder.setMessage(vipDetailFragment.getString(R.string.payment_unverified));
                        builder.setPositiveButton(vipDetailFragment.getString(R.string.ok), new VipRefreshListener(vipDetailFragment));
                        builder.show();


                    } else {
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(vipDetailFragment.requireContext());
                        builder.setTitle(vipDetailFragment.getString(R.string.app_name));
                        builder.setMessage(vipDetailFragment.getString(R.string.network_offline));
                        builder.setPositiveButton(vipDetailFragment.getString(R.string.ok), NoOpDismissListener.INSTANCE);
                        builder.show();

                    }

        } catch (JSONException ex) {

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(vipDetailFragment.requireContext());
            builder.setTitle(vipDetailFragment.getString(R.string.app_name));
            builder.setMessage(vipDetailFragment.getString(R.string.network_offline));
            builder.setPositiveButton(vipDetailFragment.getString(R.string.ok), DismissClick.DISMISS_LISTENER);
            builder.show();
        }
    }
}
