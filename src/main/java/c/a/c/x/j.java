package c.a.c.x;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A ByteArrayOutputStream whose backing array is borrowed from pool d and returned to it when it
 * grows or closes.
 */
public class j extends ByteArrayOutputStream {
    public final ByteArrayPool d;

    public j(ByteArrayPool pool, int size) {
        this.d = pool;
        // At least 256 bytes are borrowed, so a size of 10 still gets 256.
        buf = pool.getBuf(Math.max(size, 256));
    }

    @Override
    public void close() throws IOException {
        d.returnBuf(buf);
        // Clearing buf keeps this stream from writing into an array the pool may hand out again.
        buf = null;
        super.close();
    }

    /**
     * 追加するバイトが入らないときは、必要な大きさの倍のバッファをプールから借りて中身を移し、
     * 古いバッファをプールへ返す
     *
     * @param i 追加するバイト数
     */
    public final void e(int i) {
        if (count + i <= buf.length) {
            return;
        }
        // Growth asks for twice the needed size. With count 1000 and i 100, 2200 bytes are
        // borrowed.
        byte[] newbuf = d.getBuf((count + i) * 2);
        System.arraycopy(buf, 0, newbuf, 0, count);
        d.returnBuf(buf);
        buf = newbuf;
    }

    @Override
    public void finalize() {
        d.returnBuf(buf);
    }

    @Override
    public synchronized void write(int oneByte) {
        // Growing first through e means the superclass never reallocates buf outside the pool.
        e(1);
        super.write(oneByte);
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        e(len);
        super.write(buffer, offset, len);
    }
}
