package c.g.a.b.g.i;

// Stand-in for the store billing library (not served here); written from the app's calls.
// Its empty read-only list, g.
public final class l<E> extends m<E> {
    public static final m<Object> g = new l<>();

    @Override
    public E get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
