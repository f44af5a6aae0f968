/*
 * Volley JSON request whose constructor forwards method, URL, JSON body and both listeners
 * unchanged to JsonObjectRequest, adding no behaviour of its own.
 */
package app.calvinia;

import com.calvinia.giris;

import org.json.JSONObject;

public class JsonRequest extends com.android.volley.toolbox.JsonObjectRequest {
  public JsonRequest(giris activity, int method, String url, JSONObject jsonRequest, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
    super(method, url, jsonRequest, listener, errorListener);
  }
}
