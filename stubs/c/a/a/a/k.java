package c.a.a.a;

import java.util.List;

// Stand-in for the store billing library (not served here); written from the app's calls.
// SKU details query: a is the type ("inapp" or "subs"), b the SKU ids.
public class k {
    public String a;
    public List<String> b;
}
