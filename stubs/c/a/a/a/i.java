package c.a.a.a;

// Stand-in for the store billing library (not served here); written from the app's calls.
// Consume listener.
public interface i {
    void a(g_2 result, String purchaseToken);
}
