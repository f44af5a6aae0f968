/*
 * Checks the networking helpers used with Volley in this package: building a 304 response from
 * received and cached headers, reading a stream through a ByteArrayPool, logging slow requests,
 * and finding the disk cache folder. Each test builds its own request and pool. The only state
 * shared between tests is the global log, which the logging test clears first.
 */
package c.a.c.x;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.Cache;
import com.android.volley.Header;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.ByteArrayPool;
import com.android.volley.toolbox.StringRequest;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * The request is never sent. The helpers only read its cache entry and retry count, so the
     * listeners can be empty.
     */
    private static StringRequest request() {
        return new StringRequest("http://127.0.0.1/x", response -> { }, error -> { });
    }

    @Test
    public void notModifiedKeepsReceivedHeadersAndAddsCachedOnes() {
        StringRequest request = request();
        List<Header> received = Collections.singletonList(new Header("etag", "new"));
        // With no cache entry set, the 304 response has no body and exactly the received headers.
        NetworkResponse bare = NetworkUtility.getNotModifiedNetworkResponse(request, 7, received);
        assertEquals(304, bare.statusCode);
        assertNull(bare.data);
        assertEquals(received, bare.allHeaders);

        Cache.Entry entry = new Cache.Entry();
        entry.data = new byte[]{1, 2};
        entry.allResponseHeaders = Arrays.asList(new Header("ETag", "old"), new Header("X-Cache", "hit"));
        // Once an entry is attached, the expected list shows the merge rule. A received header
        // replaces a cached one whose name matches without regard to case, so "etag" replaces
        // "ETag". Cached headers that were not received, such as "X-Cache", are appended after the
        // received ones.
        request.setCacheEntry(entry);
        NetworkResponse cached = NetworkUtility.getNotModifiedNetworkResponse(request, 7, received);
        assertArrayEquals(new byte[]{1, 2}, cached.data);
        assertTrue(cached.notModified);
        assertEquals(Arrays.asList(new Header("etag", "new"), new Header("X-Cache", "hit")), cached.allHeaders);

        // With only the older map form of headers on the entry, its pairs are merged the same way
        // after the received headers.
        entry.allResponseHeaders = null;
        entry.responseHeaders = Collections.singletonMap("Age", "3");
        assertEquals(Arrays.asList(new Header("etag", "new"), new Header("Age", "3")), NetworkUtility.getNotModifiedNetworkResponse(request, 7, received).allHeaders);
    }

    @Test
    public void streamIsReadThroughPooledBuffers() throws Exception {
        // 5000 bytes against an initial size of 10 make the buffer grow many times through the
        // pool. The values repeat every 256, so a misplaced chunk would change the array.
        byte[] data = new byte[5000];
        for (int n = 0; n < data.length; n++) {
            data[n] = (byte) n;
        }
        ByteArrayPool pool = new ByteArrayPool(8192);
        assertArrayEquals(data, NetworkUtility.inputStreamToBytes(new ByteArrayInputStream(data), 10, pool));

        PoolingByteArrayOutputStream out = new PoolingByteArrayOutputStream(pool, 10);
        assertTrue(out.toByteArray().length == 0);
        // Writing 300 bytes and then one single byte covers both write paths across a growth from
        // the 10-byte start.
        out.write(data, 0, 300);
        out.write(7);
        assertEquals(301, out.size());
        assertEquals(7, out.toByteArray()[300]);
        out.close();
    }

    @Test
    public void onlySlowResponsesAreLogged() {
        // Clears earlier log entries, so entry 0 read below can only come from the 3001 call.
        ShadowLog.clear();
        // 3000 ms is not logged and 3001 is, so the threshold is strictly greater than 3000.
        NetworkUtility.logSlowRequests(3000, request(), new byte[3], 200);
        assertTrue(ShadowLog.getLogsForTag("Volley").isEmpty());
        NetworkUtility.logSlowRequests(3001, request(), null, 200);
        String line = ShadowLog.getLogsForTag("Volley").get(0).msg;
        // A null body is logged as the text "null" rather than a length, and a request that was
        // never retried reports retryCount 0.
        assertTrue(line, line.contains("[lifetime=3001], [size=null], [rc=200], [retryCount=0]"));
    }

    @Test
    public void cacheFolderIsVolleyUnderTheCacheDir() {
        File folder = new VolleyCacheDirSupplier(RuntimeEnvironment.getApplication()).get();
        assertEquals(new File(RuntimeEnvironment.getApplication().getCacheDir(), "volley"), folder);
    }
}
