package app.calvinia;

import com.calvinia.R;

public final class NetworkErrorListener implements com.android.volley.Response.ErrorListener {
    public final VipMatchFragment owner;

    public NetworkErrorListener(VipMatchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        androidx.fragment.app.Fragment fragment = this.owner;
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext());
        String title = fragment.getString(R.string.app_name);
        builder.setTitle(title);
        String message = fragment.getString(R.string.network_offline);
        builder.setMessage(message);
        builder.setPositiveButton(fragment.getString(R.string.ok), VipMatchErrorDismissListener.INSTANCE);
        builder.show();
    }
}
