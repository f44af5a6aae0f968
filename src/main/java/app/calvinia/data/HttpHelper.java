/*
 * Sends a blocking form request with the Apache HTTP client and returns the whole response body as
 * text, or null when no body could be read. POST sends the pairs as a UTF-8 form body, while GET
 * appends them as a query string. Both use the given timeout, in milliseconds, for connecting and
 * for reading. The stream and body live in static fields shared by every instance, so concurrent
 * calls on different threads overwrite each other's results.
 */
package app.calvinia.data;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;

public class HttpHelper {
    public static InputStream responseStream;
    public static String responseBody;

    public String execute(String url,String request_method, List<NameValuePair> nameValuePairs, int timeout){

        HttpPost httpPost;
        HttpResponse response;
        HttpGet httpGet;
        // These are reset first, so a failed call returns null rather than an earlier call's body.
        responseStream = null;
        responseBody = null;
        try {
            // The comparison is case-sensitive. Any method other than exactly POST or GET sends
            // nothing and leaves the stream null.
            if(request_method.equals("POST")) {
                BasicHttpParams params = new BasicHttpParams();
                HttpConnectionParams.setConnectionTimeout(params,timeout);
                HttpConnectionParams.setSoTimeout(params,timeout);
                DefaultHttpClient httpclient = new DefaultHttpClient(params);
                httpPost = new HttpPost(url);
                HttpEntity entity = new UrlEncodedFormEntity(nameValuePairs,HTTP.UTF_8);
                httpPost.setEntity(entity);
                response = httpclient.execute(httpPost);
                HttpEntity responseEntity = response.getEntity();
                responseStream = responseEntity.getContent();
            }else if (request_method.equals("GET")){
                BasicHttpParams params = new BasicHttpParams();
                HttpConnectionParams.setConnectionTimeout(params,timeout);
                HttpConnectionParams.setSoTimeout(params,timeout);
                DefaultHttpClient httpclient = new DefaultHttpClient(params);
                // For example, the pair tz=Europe/Paris gives url?tz=Europe%2FParis.
                url = url + "?"+URLEncodedUtils.format(nameValuePairs, "utf-8");
                httpGet = new HttpGet(url);
                response = httpclient.execute(httpGet);
                HttpEntity responseEntity = response.getEntity();
                responseStream = responseEntity.getContent();

            }

        }catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the request failed, responseStream is still null here. Reading it throws, the catch
        // below logs the error, and responseBody stays null.
        try{
            BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream, "utf-8"), 8);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line endings, so each line gets a newline back; a body without a
                // final newline gains one.
                sb.append(line+"\n");
            }
            responseStream.close();
            responseBody = sb.toString();
        }catch(Exception e){
            Log.e("Buffer Error", "Hata "+e.toString());
        }

        return responseBody;

    }
}
