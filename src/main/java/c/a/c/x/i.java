package c.a.c.x;

import com.android.volley.Header;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ByteArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Helpers for building a 304 response from the cache entry, logging slow responses, and reading a
 * stream through pooled buffers.
 */
public final class i {
    /**
     * HTTP 304 のレスポンスを作る。キャッシュエントリがなければ本文なしで返し、
     * あればエントリの本文に、受信ヘッダーと同名でないキャッシュヘッダーを加えて返す。
     *
     * @param request  オリジナルのリクエスト
     * @param headers  受信したヘッダー
     */
    public static NetworkResponse a(Request<?> request, long endTime, List<Header> headers) {
        com.android.volley.Cache.Entry entry = request.getCacheEntry();
        // With no cache entry, the 304 has no body and carries only the received headers.
        if (entry == null) {
            return new NetworkResponse(304, null, true, endTime, headers);
        }
        // 受信ヘッダーを優先し、同名でない（大文字小文字は区別しない）キャッシュヘッダーだけを追加する
        Set<String> headerNames = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        if (!headers.isEmpty()) {
            for (Header header : headers) {
                headerNames.add(header.getName());
            }
        }
        // Received headers come first and are never replaced. A received "ETag" hides a cached
        // "etag".
        List<Header> responseHeaders = new ArrayList<>(headers);
        List<Header> cacheHeaders = entry.allResponseHeaders;
        // The cached header list wins. The map responseHeaders is consulted only when that list is null.
        if (cacheHeaders != null) {
            // キャッシュエントリからヘッダーを使用する:
            if (!cacheHeaders.isEmpty()) {
                for (Header header : cacheHeaders) {
                    if (!headerNames.contains(header.getName())) {
                        responseHeaders.add(header);
                    }
                }
            }
        } else {
            // ヘッダーのリストがない場合はマップのヘッダーを使う
            if (!entry.responseHeaders.isEmpty()) {
                for (Map.Entry<String, String> header : entry.responseHeaders.entrySet()) {
                    if (!headerNames.contains(header.getKey())) {
                        responseHeaders.add(new Header(header.getKey(), header.getValue()));
                    }
                }
            }
        }
        return new NetworkResponse(304,
                entry.data, true, endTime,
                responseHeaders);
    }

    /**
     * VolleyLog.DEBUG が有効なとき、または寿命が 3000 を超えたときにレスポンスの状態をログに出す
     *
     * @param requestLifetime リクエストの寿命
     * @param request         リクエスト
     * @param responseContents レスポンスのボディ
     * @param statusCode       応答のステータスコード
     */
    public static void c(long requestLifetime, Request<?> request, byte[] responseContents, int statusCode) {
        // Every response is logged when VolleyLog.DEBUG is set; otherwise only lifetimes above 3000 are
        // logged, so 3001 logs and 3000 does not.
        if (VolleyLog.DEBUG || requestLifetime > 3000) {
            VolleyLog.d("HTTP response for request=<%s> [lifetime=%d], [size=%s], " +
                            "[rc=%d], [retryCount=%s]", request, requestLifetime,
                    responseContents != null ? responseContents.length : "null",
                    statusCode, request.getRetryPolicy().getCurrentRetryCount());
        }
    }

    public static class b_2 {
        public final String a;
        public final VolleyError b;

        public b_2(String name, VolleyError value) {
            this.a = name;
            this.b = value;
        }
    }

    /**
     * InputStreamからバイトを読み取る
     *
     * @param in InputStream
     * @param contentLength 出力バッファの初期サイズの目安
     * @param pool バッファを借りて返すプール
     * @return 読み取られたバイト
     * @throws IOException ストリームで読み取りエラーが発生した場合
     */
    public static byte[] b(InputStream in, int contentLength, ByteArrayPool pool)
            throws IOException {
        j bytes =
                new j(pool, contentLength);
        byte[] buffer = null;
        try {
            // The stream is read in chunks of 1024 bytes into a buffer borrowed from the pool.
            buffer = pool.getBuf(1024);
            int count;
            // Only -1 ends the loop. A read that returns 0 simply repeats.
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            // toByteArray returns a copy, so handing the backing buffer back to the pool
            // afterwards leaves the result intact.
            return bytes.toByteArray();
        } finally {
            if (in != null) {
                // A close failure is logged and swallowed, so it never replaces the returned bytes
                // or an exception already thrown.
                try {
                    in.close();
                } catch (IOException ioe) {
                    VolleyLog.e("Error occurred when closing InputStream");
                }
            }
            // Both the read buffer and the output buffer go back to the pool on every exit path.
            pool.returnBuf(buffer);
            bytes.close();
        }
    }
}
