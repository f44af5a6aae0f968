package app.calvinia;

import android.util.Log;

import com.calvinia.R;
import com.calvinia.giris;

import java.util.Objects;

public final class NetworkErrorListener3 implements c.a.c.q.a_2 {
    public final giris activity;

    public NetworkErrorListener3(giris activity) {
        this.activity = activity;
    }

    @Override
    public final void a(c.a.c.u volleyError) {
        giris giris = this.activity;
        Objects.requireNonNull(giris);
        Log.d("abc", volleyError.toString());
        b.b.c.g_2.a_2 pop = new b.b.c.g_2.a_2(giris);
        pop.a.e = giris.getString(R.string.app_name);
        pop.a.g = giris.getString(R.string.network_offline);
        pop.b(giris.getString(R.string.ok), GirisDismissListener.INSTANCE);
        pop.c();

    }
}
