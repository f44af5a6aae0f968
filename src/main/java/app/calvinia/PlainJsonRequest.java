package app.calvinia;

import com.calvinia.giris;

import org.json.JSONObject;

public class PlainJsonRequest extends c.a.c.x.g_2 {
  public PlainJsonRequest(giris activity, int method, String url, JSONObject jsonRequest, c.a.c.q.b_2 listener, c.a.c.q.a_2 errorListener) {
    super(method, url, null, listener, errorListener);
  }
}
