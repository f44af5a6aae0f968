package app.calvinia.data;

import c.a.c.q;
import c.a.c.u;

public final class ErrorResponseListener implements q.a_2 {
    public static final ErrorResponseListener instance = new ErrorResponseListener();

    @Override
    public final void a(u error) {

    }
}
