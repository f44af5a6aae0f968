/*
 * Handles the confirm click of a phone-number dialog. When the picker holds a valid full number,
 * it stores the formatted number on the fragment and posts it as JSON to the API's user-update
 * script. It then closes the dialog and starts the fragment's match fetch. Otherwise it only shows
 * a short error toast. The request is only enqueued, so the dialog closes and the fetch begins
 * without waiting for the server's reply; that reply goes to the response and error listeners.
 */
package app.calvinia;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.calvinia.R;
import com.hbb20.CountryCodePicker;

import app.calvinia.data.PrefsManager;

import java.util.HashMap;

import org.json.JSONObject;

public final class ContactUpdateClickListener implements View.OnClickListener {
    public final VipMatchFragment fragment;
    public final CountryCodePicker picker;
    public final Dialog dialog;

    public ContactUpdateClickListener(VipMatchFragment vipMatchFragment, CountryCodePicker countryCodePicker, Dialog dialog) {
        this.fragment = vipMatchFragment;
        this.picker = countryCodePicker;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (picker.isValidFullNumber()) {
            fragment.phoneNumber = picker.getFormattedFullNumber();
            Toast.makeText(fragment.getContext(), picker.getFormattedFullNumber().toString(), Toast.LENGTH_SHORT).show();
            String url = fragment.getString(R.string.analyst_api) + "betguserupdate.php";
            com.android.volley.RequestQueue queue = com.android.volley.toolbox.Volley.newRequestQueue(fragment.requireContext());
            HashMap params = new HashMap();
            // The user is identified by the stored uuid; if none has been saved, the id is sent as
            // an empty string.
            params.put("id", PrefsManager.getInstance(fragment.getContext()).preferences.getString("uuid", ""));
            params.put("coin", fragment.phoneNumber);
            params.put("vip","tel");
            JSONObject jsonObject = new JSONObject(params);
            com.android.volley.Request request = new PremiumRequest(fragment, com.android.volley.Request.Method.POST, url, jsonObject, new UuidResponseListener(fragment), new NetworkErrorListener(fragment));
            // The policy has a zero initial timeout, with Volley's default retry count and backoff
            // multiplier.
            request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(request);
            dialog.dismiss();
            fragment.new FetchMatchesTask().execute();
        }else {
            Toast.makeText(fragment.getContext(), "Wrong Number", Toast.LENGTH_SHORT).show();
        }
    }
}
