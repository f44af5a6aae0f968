package c.a.c.x;

import android.content.Context;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

public class k implements DiskBasedCache.FileSupplier {
    public final Context b;
    public File a;

    public k(Context context){
        this.b = context;
        this.a = null;
    }

    @Override
    public File get() {
        // The directory is resolved once, on the first call, as "volley" under the app cache dir.
        if(a == null){
            a = new File(b.getCacheDir(), "volley");
        }
        return a;
    }
}
