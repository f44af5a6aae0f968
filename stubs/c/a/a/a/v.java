package c.a.a.a;

// Stand-in for the store billing library (not served here); written from the app's calls.
// Acknowledge timed out.
public class v implements Runnable {
    public final b_2 listener;

    public v(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(r.j);
    }
}
