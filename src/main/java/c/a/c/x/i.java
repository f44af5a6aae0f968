package c.a.c.x;

import c.a.c.h_2;
import c.a.c.l;
import c.a.c.o;
import c.a.c.u;
import c.a.c.v;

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
    public static l a(o<?> request, long endTime, List<h_2> headers) {
        c.a.c.b_2.a_2 entry = request.o_2;
        // With no cache entry, the 304 has no body and carries only the received headers.
        if (entry == null) {
            return new l(304, null, true, endTime, headers);
        }
        // 受信ヘッダーを優先し、同名でない（大文字小文字は区別しない）キャッシュヘッダーだけを追加する
        Set<String> headerNames = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        if (!headers.isEmpty()) {
            for (h_2 header : headers) {
                headerNames.add(header.a);
            }
        }
        // Received headers come first and are never replaced. A received "ETag" hides a cached
        // "etag".
        List<h_2> responseHeaders = new ArrayList<>(headers);
        List<h_2> cacheHeaders = entry.h;
        // The cached header list wins. The map g is consulted only when that list is null.
        if (cacheHeaders != null) {
            // キャッシュエントリからヘッダーを使用する:
            if (!cacheHeaders.isEmpty()) {
                for (h_2 header : cacheHeaders) {
                    if (!headerNames.contains(header.a)) {
                        responseHeaders.add(header);
                    }
                }
            }
        } else {
            // ヘッダーのリストがない場合はマップのヘッダーを使う
            if (!entry.g.isEmpty()) {
                for (Map.Entry<String, String> header : entry.g.entrySet()) {
                    if (!headerNames.contains(header.getKey())) {
                        responseHeaders.add(new h_2(header.getKey(), header.getValue()));
                    }
                }
            }
        }
        return new l(304,
                entry.a, true, endTime,
                responseHeaders);
    }

    /**
     * v.a が有効なとき、または寿命が 3000 を超えたときにレスポンスの状態をログに出す
     *
     * @param requestLifetime リクエストの寿命
     * @param request         リクエスト
     * @param responseContents レスポンスのボディ
     * @param statusCode       応答のステータスコード
     */
    public static void c(long requestLifetime, o<?> request, byte[] responseContents, int statusCode) {
        // Every response is logged when v.a is set; otherwise only lifetimes above 3000 are
        // logged, so 3001 logs and 3000 does not.
        if (v.a || requestLifetime > 3000) {
            v.b("HTTP response for request=<%s> [lifetime=%d], [size=%s], " +
                            "[rc=%d], [retryCount=%s]", request, requestLifetime,
                    responseContents != null ? responseContents.length : "null",
                    statusCode, request.n.b);
        }
    }

    public static class b_2 {
        public final String a;
        public final u b;

        public b_2(String name, u value) {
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
    public static byte[] b(InputStream in, int contentLength, c_2 pool)
            throws IOException {
        j bytes =
                new j(pool, contentLength);
        byte[] buffer = null;
        try {
            // The stream is read in chunks of 1024 bytes into a buffer borrowed from the pool.
            buffer = pool.a(1024);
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
                    v.d("Error occurred when closing InputStream");
                }
            }
            // Both the read buffer and the output buffer go back to the pool on every exit path.
            pool.b(buffer);
            bytes.close();
        }
    }
}
