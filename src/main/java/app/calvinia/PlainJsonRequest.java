/*
 * Issues a Volley request whose response arrives parsed as a JSONObject, handed to the supplied
 * listener or error listener.
 */
package app.calvinia;

import com.calvinia.giris;

import org.json.JSONObject;

public class PlainJsonRequest extends com.android.volley.toolbox.JsonObjectRequest {
  /**
   * The method and URL go to Volley unchanged.
   */
  public PlainJsonRequest(giris activity, int method, String url, JSONObject jsonRequest, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
    super(method, url, null, listener, errorListener);
  }
}
