package c.a.a.a;

// Stand-in for the store billing library (not served here); written from the app's calls.
// Acknowledge listener.
public interface b_2 {
    void a(g_2 result);
}
