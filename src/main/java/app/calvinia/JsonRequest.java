package app.calvinia;

import com.calvinia.giris;

import org.json.JSONObject;

public class JsonRequest extends c.a.c.x.g_2 {
  public JsonRequest(giris videoPlayerActivity3, int method, String url, JSONObject jsonRequest, c.a.c.q.b_2 listener, c.a.c.q.a_2 errorListener) {
    super(method, url, jsonRequest, listener, errorListener);
  }
}
