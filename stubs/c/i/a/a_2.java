package c.i.a;

import android.app.Activity;

// Plain stand-in for a library that MainActivity calls last in onCreate (not served here); it
// does nothing.
public class a_2 {
    public static void a(Activity activity) {
    }
}
