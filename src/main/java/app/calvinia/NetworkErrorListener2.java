package app.calvinia;

import com.calvinia.R;

public final class NetworkErrorListener2 implements c.a.c.q.a_2 {
  public final StoreFragment owner;
  
  public NetworkErrorListener2(StoreFragment owner) {
    this.owner = owner;
  }
  
  @Override
  public final void a(c.a.c.u error) {
    b.n.b.m fragment = owner;
    b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(fragment.s0());
    String text = fragment.G(R.string.app_name);
    builder.a.e = text;
    text = fragment.G(R.string.network_offline);
    builder.a.g = text;
    text = fragment.G(R.string.ok);
    builder.b(text, DismissDialogListener.INSTANCE);
    builder.c();
  }
}
