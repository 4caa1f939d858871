package cn.dradaria.neopush.protocol.ssl;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.SSLException;

/** TLS over a SocketChannel with an SSLEngine: the first write drives the handshake, then the listener hears NOT_HANDSHAKING. */
public class SSLHandler {
    private static final long HANDSHAKE_TIMEOUT_MS = 20000;

    private final SSLEngine mEngine;
    private final SocketChannel mChannel;
    private final IHandShakeStatusListener mListener;
    private final ByteBuffer mNetOut;
    private final ByteBuffer mNetIn;
    private ByteBuffer mAppIn;
    private boolean mHandshakeDone;

    public SSLHandler(SSLEngine engine, SocketChannel channel, IHandShakeStatusListener listener) {
        mEngine = engine;
        mChannel = channel;
        mListener = listener;
        int packet = engine.getSession().getPacketBufferSize();
        mNetOut = ByteBuffer.allocate(packet);
        mNetIn = ByteBuffer.allocate(packet);
        mAppIn = ByteBuffer.allocate(engine.getSession().getApplicationBufferSize());
    }

    /** Encrypts and sends src; returns the plain bytes taken, or -1 on failure. */
    public synchronized int doWrite(ByteBuffer src) {
        try {
            if (!mHandshakeDone) {
                handshake();
            }
            int taken = 0;
            while (src.hasRemaining()) {
                SSLEngineResult res = wrap(src);
                if (res.getStatus() != SSLEngineResult.Status.OK) {
                    return -1;
                }
                taken += res.bytesConsumed();
            }
            return taken;
        } catch (IOException e) {
            return -1;
        }
    }

    /** Reads and decrypts into dst at its position; returns the bytes added, 0 for none yet, -1 when closed. */
    public int doRead(ByteBuffer dst) throws IOException {
        if (mAppIn.position() == 0) {
            int read = mChannel.read(mNetIn);
            if (read < 0) {
                return -1;
            }
            if (read == 0 && mNetIn.position() == 0) {
                sleep(); // nothing came on the non-blocking channel: the reader asks again shortly
                return 0;
            }
            if (unwrapAll() < 0) {
                return -1;
            }
        }
        ((Buffer) mAppIn).flip();
        int n = Math.min(mAppIn.remaining(), dst.remaining());
        for (int i = 0; i < n; i++) {
            dst.put(mAppIn.get());
        }
        mAppIn.compact();
        return n;
    }

    /** Unwraps what mNetIn holds into mAppIn; -1 when the peer closed. */
    private synchronized int unwrapAll() throws SSLException {
        ((Buffer) mNetIn).flip();
        try {
            while (mNetIn.hasRemaining()) {
                SSLEngineResult res = mEngine.unwrap(mNetIn, mAppIn);
                runTasks();
                switch (res.getStatus()) {
                    case BUFFER_OVERFLOW:
                        mAppIn = grow(mAppIn, mEngine.getSession().getApplicationBufferSize());
                        break;
                    case BUFFER_UNDERFLOW:
                        return 0;
                    case CLOSED:
                        return -1;
                    default:
                        if (res.bytesConsumed() == 0 && res.bytesProduced() == 0) {
                            return 0;
                        }
                }
            }
            return 0;
        } finally {
            mNetIn.compact();
        }
    }

    private void handshake() throws IOException {
        mEngine.beginHandshake();
        long deadline = System.currentTimeMillis() + HANDSHAKE_TIMEOUT_MS;
        ByteBuffer empty = ByteBuffer.allocate(0);
        SSLEngineResult.HandshakeStatus hs = mEngine.getHandshakeStatus();
        while (hs != SSLEngineResult.HandshakeStatus.FINISHED && hs != SSLEngineResult.HandshakeStatus.NOT_HANDSHAKING) {
            if (System.currentTimeMillis() > deadline) {
                throw new SSLException("handshake timed out");
            }
            switch (hs) {
                case NEED_WRAP:
                    wrap(empty);
                    break;
                case NEED_UNWRAP:
                    int read = mChannel.read(mNetIn);
                    if (read < 0) {
                        throw new SSLException("closed during handshake");
                    }
                    if (unwrapAll() < 0) {
                        throw new SSLException("closed during handshake");
                    }
                    if (read == 0 && mEngine.getHandshakeStatus() == SSLEngineResult.HandshakeStatus.NEED_UNWRAP) {
                        sleep();
                    }
                    break;
                case NEED_TASK:
                    runTasks();
                    break;
                default:
                    break;
            }
            hs = mEngine.getHandshakeStatus();
        }
        mHandshakeDone = true;
        if (mListener != null) {
            mListener.onHandShakeStatus(SSLEngineResult.HandshakeStatus.NOT_HANDSHAKING);
        }
    }

    /** Wraps once and sends all the produced bytes. */
    private SSLEngineResult wrap(ByteBuffer src) throws IOException {
        ((Buffer) mNetOut).clear();
        SSLEngineResult res = mEngine.wrap(src, mNetOut);
        runTasks();
        ((Buffer) mNetOut).flip();
        while (mNetOut.hasRemaining()) {
            if (mChannel.write(mNetOut) == 0) {
                sleep();
            }
        }
        return res;
    }

    private void runTasks() {
        Runnable task;
        while ((task = mEngine.getDelegatedTask()) != null) {
            task.run();
        }
    }

    private static ByteBuffer grow(ByteBuffer buf, int extra) {
        ByteBuffer bigger = ByteBuffer.allocate(buf.capacity() + extra);
        ((Buffer) buf).flip();
        bigger.put(buf);
        return bigger;
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
