package c.a.a.a;

import android.app.Activity;

// Stand-in for the store billing library (not served here); written from the app's calls.
// The billing client: a() is ready, b() launches a purchase flow, c() queries SKU details,
// d() starts the connection.
public abstract class c_2 {
    public abstract boolean a();

    public abstract g_2 b(Activity activity, f_2 params);

    public abstract void c(k params, l listener);

    public abstract void d(e_2 listener);
}
