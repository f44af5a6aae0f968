package c.a.a.a;

// Stand-in for the store billing library (not served here); written from the app's calls.
// The fixed results the client answers with.
public final class r {
    public static final g_2 k = new g_2(0, "");
    public static final g_2 c = new g_2(1, "User canceled");
    public static final g_2 b = new g_2(-2, "Feature not supported");
    public static final g_2 l = new g_2(-1, "Service disconnected");
    public static final g_2 j = new g_2(-3, "Timeout");
    public static final g_2 f = new g_2(5, "Invalid SKU type");
    public static final g_2 i = new g_2(5, "Invalid purchase token");
    public static final g_2 n = new g_2(8, "Item not owned");
}
