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
        VipMatchFragment vipFragment = this.fragment;
        CountryCodePicker countryCodePicker = this.picker;
        Dialog dialog = this.dialog;
        boolean valid = countryCodePicker.isValidFullNumber();
        if (valid) {
            vipFragment.phoneNumber = countryCodePicker.getFormattedFullNumber();
            Toast.makeText(vipFragment.getContext(), countryCodePicker.getFormattedFullNumber().toString(), Toast.LENGTH_SHORT).show();
            String send_info = vipFragment.getString(R.string.analyst_api) + "betguserupdate.php";
            com.android.volley.RequestQueue queue = com.android.volley.toolbox.Volley.newRequestQueue(vipFragment.requireContext());
            HashMap hashMap = new HashMap();
            hashMap.put("id", PrefsManager.getInstance(vipFragment.getContext()).preferences.getString("uuid", ""));
            hashMap.put("coin", vipFragment.phoneNumber);
            hashMap.put("vip","tel");
            JSONObject jsonObject = new JSONObject(hashMap);
            com.android.volley.Request request = new PremiumRequest(vipFragment, 1, send_info, jsonObject, new UuidResponseListener(vipFragment), new NetworkErrorListener(vipFragment));
            request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));
            queue.add(request);
            dialog.dismiss();
            vipFragment.new FetchMatchesTask().execute(new Void[0]);
        }else {
            Toast.makeText(vipFragment.getContext(), "Wrong Number", Toast.LENGTH_SHORT).show();
        }
    }
}
