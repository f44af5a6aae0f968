package c.j.a.c;

// Stand-in for the boom menu library (not served here): a piece's click listener, given its index.
public interface j {
    void a(int index);
}
