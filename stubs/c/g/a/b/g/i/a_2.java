package c.g.a.b.g.i;

import android.util.Log;

// Stand-in for the store billing library (not served here); written from the app's calls.
// Its log helper: f() logs a warning.
public final class a_2 {
    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
