/*
 * Stateless helpers used around Volley requests. getNotModifiedNetworkResponse turns a 304 into a
 * full response by merging the request's cache entry with the received headers. logSlowRequests
 * writes one debug line for a finished request. inputStreamToBytes drains a stream into a byte
 * array, borrowing both its read buffer and its output buffer from a ByteArrayPool and returning
 * them on every exit. RetryInfo is only a holder.
 */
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
public final class NetworkUtility {
    /**
     * Builds the HTTP 304 response. Without a cache entry it has no body; with one it has the
     * entry's body and the cached headers whose names the received headers do not use.
     *
     * @param request  the original request
     * @param headers  the received headers
     */
    public static NetworkResponse getNotModifiedNetworkResponse(Request<?> request, long endTime, List<Header> headers) {
        // The entry is read here but never modified.
        com.android.volley.Cache.Entry entry = request.getCacheEntry();
        // With no cache entry, the 304 has no body and carries only the received headers.
        if (entry == null) {
            return new NetworkResponse(304, null, true, endTime, headers);
        }
        // Received headers win: only cached headers with another name (ignoring case) are added
        Set<String> headerNames = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        // headers must be non-null, since isEmpty is called on it directly. An empty list leaves
        // headerNames empty, so every cached header is then added.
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
            // Use the headers from the cache entry:
            if (!cacheHeaders.isEmpty()) {
                for (Header header : cacheHeaders) {
                    // Example: received Date and ETag, cached etag and Server. headerNames holds
                    // Date and ETag, ignoring case, so only Server is appended, giving Date, ETag,
                    // Server.
                    if (!headerNames.contains(header.getName())) {
                        responseHeaders.add(header);
                    }
                }
            }
        } else {
            // Without a header list, use the headers of the map
            if (!entry.responseHeaders.isEmpty()) {
                // The map holds one value per name, so this path adds at most one header per name.
                // The list path keeps repeated cached names, such as several Set-Cookie lines.
                for (Map.Entry<String, String> header : entry.responseHeaders.entrySet()) {
                    if (!headerNames.contains(header.getKey())) {
                        responseHeaders.add(new Header(header.getKey(), header.getValue()));
                    }
                }
            }
        }
        // The true flag marks the response as not modified. It carries the cached body, so callers
        // get the stored data with the merged headers.
        return new NetworkResponse(304,
                entry.data, true, endTime,
                responseHeaders);
    }

    /**
     * Logs the response when VolleyLog.DEBUG is set or the lifetime is over 3000
     *
     * @param requestLifetime the request's lifetime
     * @param request         the request
     * @param responseContents the response body
     * @param statusCode       the response's status code
     */
    public static void logSlowRequests(long requestLifetime, Request<?> request, byte[] responseContents, int statusCode) {
        // Every response is logged when VolleyLog.DEBUG is set; otherwise only lifetimes above 3000 are
        // logged, so 3001 logs and 3000 does not.
        if (VolleyLog.DEBUG || requestLifetime > 3000) {
            // When the body is null, size prints the literal text null instead of a length.
            VolleyLog.d("HTTP response for request=<%s> [lifetime=%d], [size=%s], " +
                            "[rc=%d], [retryCount=%s]", request, requestLifetime,
                    responseContents != null ? responseContents.length : "null",
                    statusCode, request.getRetryPolicy().getCurrentRetryCount());
        }
    }

    /**
     * Holder pairing a log prefix with the VolleyError to retry. Both fields are final and set
     * once in the constructor.
     */
    public static class RetryInfo {
        public final String logPrefix;
        public final VolleyError errorToRetry;

        public RetryInfo(String logPrefix, VolleyError errorToRetry) {
            this.logPrefix = logPrefix;
            this.errorToRetry = errorToRetry;
        }
    }

    /**
     * Reads the bytes of an InputStream
     *
     * @param in InputStream
     * @param contentLength a hint for the output buffer's initial size
     * @param pool the pool that buffers are borrowed from and returned to
     * @return the bytes read
     * @throws IOException when reading the stream fails
     */
    public static byte[] inputStreamToBytes(InputStream in, int contentLength, ByteArrayPool pool)
            throws IOException {
        // contentLength only sizes the first output buffer, and writes grow it through expand. A
        // wrong or zero hint still reads the whole body; a hint of 0 starts at 256 bytes.
        PoolingByteArrayOutputStream bytes =
                new PoolingByteArrayOutputStream(pool, contentLength);
        // Declared outside the try so the finally block can return it to the pool.
        byte[] buffer = null;
        try {
            // The stream is read in chunks of 1024 bytes into a buffer borrowed from the pool.
            buffer = pool.getBuf(1024);
            int count;
            // Only -1 ends the loop. A read that returns 0 simply repeats.
            while ((count = in.read(buffer)) != -1) {
                // Only count bytes are copied, so a short last read of 300 into the 1024-byte
                // buffer adds 300 bytes and leaves the stale tail out.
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
