package cn.dradaria.neopush.protocol;

import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/** A growable heap ByteBuffer written as a stream; multi-byte values are big-endian. */
public class ByteBufferOutputStream extends OutputStream {
    private final int mGrowSize;
    private ByteBuffer mBuffer;

    public ByteBufferOutputStream(int initialSize, int growSize) {
        mGrowSize = growSize;
        mBuffer = ByteBuffer.allocate(initialSize);
    }

    public ByteBuffer getBuffer() {
        return mBuffer;
    }

    public void clear() {
        ((Buffer) mBuffer).clear();
    }

    public void flip() {
        ((Buffer) mBuffer).flip();
    }

    private void expand(int needed) {
        if (mBuffer.remaining() < needed) {
            int size = mBuffer.capacity() + Math.max(mGrowSize, needed);
            ByteBuffer bigger = ByteBuffer.allocate(size);
            ((Buffer) mBuffer).flip();
            bigger.put(mBuffer);
            mBuffer = bigger;
        }
    }

    /** One byte. */
    @Override
    public void write(int b) {
        expand(1);
        mBuffer.put((byte) b);
    }

    @Override
    public void write(byte[] bytes, int off, int len) {
        expand(len);
        mBuffer.put(bytes, off, len);
    }

    /** Eight bytes, big-endian. */
    public void write(long value) {
        expand(8);
        mBuffer.putLong(value);
    }
}
