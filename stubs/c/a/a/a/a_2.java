package c.a.a.a;

// Stand-in for the store billing library (not served here); written from the app's calls.
// Acknowledge parameters: a is the purchase token.
public class a_2 {
    public String a;
}
