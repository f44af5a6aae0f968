package c.a.a.a;

// Stand-in for the store billing library (not served here); written from the app's calls.
// A billing result: a is the response code (0 OK).
public class g_2 {
    public final int a;
    public final String b;

    public g_2(int code, String message) {
        this.a = code;
        this.b = message;
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
