package c.g.a.b.g.i;

import java.util.AbstractList;

// Stand-in for the store billing library (not served here); written from the app's calls.
// Its read-only list type.
public abstract class m<E> extends AbstractList<E> {
}
