package c.a.a.a;

// Stand-in for the store billing library (not served here); written from the app's calls.
// Connection listener: a() disconnected, b() setup finished.
public interface e_2 {
    void a();

    void b(g_2 result);
}
