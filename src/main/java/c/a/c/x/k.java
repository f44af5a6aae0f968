package c.a.c.x;

import android.content.Context;

import java.io.File;

public class k implements d_2.c_2 {
    public final Context b;
    public File a;

    public k(Context context){
        this.b = context;
        this.a = null;
    }

    @Override
    public File a() {
        // The directory is resolved once, on the first call, as "volley" under the app cache dir.
        if(a == null){
            a = new File(b.getCacheDir(), "volley");
        }
        return a;
    }
}
