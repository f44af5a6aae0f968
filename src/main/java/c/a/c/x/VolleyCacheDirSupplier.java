/*
 * Gives DiskBasedCache its cache root, resolving it from the stored Context only when the cache
 * first asks.
 */
package c.a.c.x;

import android.content.Context;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

public class VolleyCacheDirSupplier implements DiskBasedCache.FileSupplier {
    public final Context context;
    /**
     * Null until get first runs, then the same File for every later call.
     */
    public File cacheDir;

    public VolleyCacheDirSupplier(Context context){
        this.context = context;
        this.cacheDir = null;
    }

    @Override
    public File get() {
        // The directory is resolved once, on the first call, as "volley" under the app cache dir.
        if(cacheDir == null){
            cacheDir = new File(context.getCacheDir(), "volley");
        }
        return cacheDir;
    }
}
