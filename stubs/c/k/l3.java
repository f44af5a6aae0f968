package c.k;

import android.content.Context;

// Stand-in for the push service (not served here); written from the app's calls. It keeps what
// it is given and sends nothing.
public class l3 {
    public enum r { NONE, VERBOSE }

    // log level and visual log level
    public static r g_4;
    public static r f;
    public static Context context;
    public static String appId;

    public static void z(Context c) {
        context = c.getApplicationContext();
    }

    public static void O(String id) {
        appId = id;
    }
}
