package c.g.a.b.g.i;

// Stand-in for the store billing library (not served here); written from the app's calls.
// Holds the empty list as e.
public final class k {
    public static final m<Object> e = l.g;
}
