package c.a.a.a;

// Stand-in for the store billing library (not served here); written from the app's calls.
// Consume timed out.
public class b0 implements Runnable {
    public final i listener;
    public final h_2 params;

    public b0(i listener, h_2 params) {
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        listener.a(r.j, params.a);
    }
}
