/*
 * Volley error callback for StoreFragment that shows a network-offline alert, with the app name as
 * title and an OK button using DismissDialogListener.INSTANCE. The error itself is not inspected.
 */
package app.calvinia;

import com.calvinia.R;

public final class StoreNetworkErrorListener implements com.android.volley.Response.ErrorListener {
  public final StoreFragment owner;
  
  public StoreNetworkErrorListener(StoreFragment owner) {
    this.owner = owner;
  }
  
  @Override
  public final void onErrorResponse(com.android.volley.VolleyError error) {
    // requireContext throws IllegalStateException if the fragment is no longer attached when the
    // error arrives.
    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(owner.requireContext());
    String text = owner.getString(R.string.app_name);
    builder.setTitle(text);
    text = owner.getString(R.string.network_offline);
    builder.setMessage(text);
    text = owner.getString(R.string.ok);
    builder.setPositiveButton(text, DismissDialogListener.INSTANCE);
    builder.show();
  }
}
