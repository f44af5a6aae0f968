/*
 * ByteArrayOutputStream that takes every backing array from a Volley ByteArrayPool. The
 * constructor borrows the first, expand swaps in a larger one before each write, and close or
 * finalize hands the current one back.
 */
package c.a.c.x;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A ByteArrayOutputStream whose backing array is borrowed from pool pool and returned to it when it
 * grows or closes.
 */
public class PoolingByteArrayOutputStream extends ByteArrayOutputStream {
    /**
     * Every buffer this stream holds comes from this pool and goes back to it.
     */
    public final ByteArrayPool pool;

    public PoolingByteArrayOutputStream(ByteArrayPool pool, int size) {
        this.pool = pool;
        // At least 256 bytes are borrowed, so a size of 10 still gets 256.
        buf = pool.getBuf(Math.max(size, 256));
    }

    @Override
    public void close() throws IOException {
        pool.returnBuf(buf);
        // Clearing buf keeps this stream from writing into an array the pool may hand out again.
        buf = null;
        super.close();
    }

    /**
     * When the bytes to be added do not fit, borrows a buffer of twice the needed size from the
     * pool, moves the contents over and returns the old buffer to the pool
     *
     * @param i the number of bytes to be added
     */
    public final void expand(int i) {
        // With count 100, i 50 and a 256-byte buf, 150 bytes fit and no buffer is borrowed.
        if (count + i <= buf.length) {
            return;
        }
        // Growth asks for twice the needed size. With count 1000 and i 100, 2200 bytes are
        // borrowed.
        byte[] newbuf = pool.getBuf((count + i) * 2);
        // Only the count bytes written so far are copied, and the new array's tail is left as the
        // pool gave it.
        System.arraycopy(buf, 0, newbuf, 0, count);
        pool.returnBuf(buf);
        buf = newbuf;
    }

    @Override
    public void finalize() {
        // Runs at garbage collection, so a stream that was never closed still gives its buffer
        // back.
        pool.returnBuf(buf);
    }

    @Override
    public synchronized void write(int oneByte) {
        // Growing first through expand means the superclass never reallocates buf outside the pool.
        expand(1);
        super.write(oneByte);
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        expand(len);
        super.write(buffer, offset, len);
    }
}
