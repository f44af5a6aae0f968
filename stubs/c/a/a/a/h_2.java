package c.a.a.a;

// Stand-in for the store billing library (not served here); written from the app's calls.
// Consume parameters: a is the purchase token.
public class h_2 {
    public String a;
}
