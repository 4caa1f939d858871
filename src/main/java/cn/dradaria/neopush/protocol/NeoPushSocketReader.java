/*
 * Runs a background thread that reads bytes from a socket channel, or through an SSL handler when
 * one is given, into a frame buffer and cuts them into length-prefixed server messages. Each
 * complete frame becomes a ServerMessage through MessageFactory and is posted to the master
 * Handler. Bytes of an unfinished frame are parked in tempBuffer and placed in front of the next
 * read. Read failures and end of stream are reported to the master as ErrorMsg codes, unless
 * quit() was called first, in which case the loop ends without a report.
 */
package cn.dradaria.neopush.protocol;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.dradaria.neopush.commons.NeoLog;
import cn.dradaria.neopush.protocol.model.MessageFactory;
import cn.dradaria.neopush.protocol.model.ServerMessage;
import cn.dradaria.neopush.protocol.model.message.ErrorMsg;
import cn.dradaria.neopush.protocol.ssl.SSLHandler;

import java.io.IOException;
import java.net.SocketException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.AsynchronousCloseException;
import java.nio.channels.SocketChannel;

public class NeoPushSocketReader extends Thread {
    private static final String TAG = NeoPushSocketReader.class.getName();
    private static final boolean DEBUG = true;
    int y = 0;
    private Handler mMaster;
    /**
     * Socket channel created on the socket connected to the Nubiapush
     * server.
     */
    private SocketChannel mSocket;
    /**
     * A buffer that contains a frame's payload being received.
     */
    private ByteBuffer mFrameBuffer;
    /**
     * Used to set the parameters on read/write
     */
    private NeoPushSocketOptions mOptions;

    /**
     * When non-null, reads go through this handler's doRead instead of the raw channel.
     */
    private SSLHandler mSSLHandler;
    /**
     * Flag that indicates if processing/reading is terminated.
     */
    private boolean mStopped = false;

    /**
     * Set only by quit(); while true, every ErrorMsg notification in run() is suppressed so that a
     * deliberate close is not reported as a failure.
     */
    private boolean stopBySelf = false;

    /**
     * Holds the bytes of a frame that has not fully arrived; run() prepends them to the next read
     * and then sets this back to null.
     */
    private ByteBuffer tempBuffer;

    /**
     * Create new reader. The reader must be started after being created by
     * the master thread.
     *
     * @param master        The handler to which to communicate messages from this reader. 负责接收信息的handler
     * @param socket        The socket channel to read from. 被用来读数据的socket
     * @param opts          Socket options to use. 参数
     * @param threadName    name.
     */
    public NeoPushSocketReader(Handler master, SocketChannel socket,
                               NeoPushSocketOptions opts, String threadName) {

        super(threadName);
        mMaster = master;
        mSocket = socket;
        mOptions = opts;

        // The starting capacity is the maximum payload size; run() swaps in a larger buffer when a
        // parked partial frame plus new bytes no longer fit.
        mFrameBuffer = ByteBuffer.allocate(opts.getMaxPayloadSize());
    }

    public NeoPushSocketReader(Handler master, SocketChannel socket, SSLHandler mSSLHandler,
                               NeoPushSocketOptions opts, String threadName) {

        super(threadName);
        mMaster = master;
        mSocket = socket;
        mOptions = opts;

        mFrameBuffer = ByteBuffer.allocate(opts.getMaxPayloadSize());
        this.mSSLHandler = mSSLHandler;
    }

    /**
     * Copies bytes 0 up to position() by absolute get, so the buffer's position and limit are left
     * as they were for the caller.
     */
    private byte[] buffer2bytes(ByteBuffer buffer) {
        byte[] data = new byte[buffer.position()];
        for (int i = 0; i < buffer.position(); i++) {
            data[i] = buffer.get(i);
        }
        return data;
    }

    /**
     * Reads bytes off+1 to off+3 as a big-endian 24-bit value, ignores byte off, and adds 4 so the
     * result also counts the four prefix bytes, which is how consumeData compares it with the
     * whole buffered size. For example, a prefix x,00,01,02 gives 258 + 4 = 262. The array must
     * hold at least off+4 bytes.
     */
    public static int bytesToInt(byte[] bytes, int off, boolean lowerFirst) {
        int ret = ((bytes[off + 1] & 0xff) << 16 | (bytes[off + 2] & 0xff) << 8)
                | (bytes[off + 3] & 0xff);
        ret = ret + 4;
        NeoLog.i("luzhi", "byte lengh" + ret);
        return ret;
    }

    /**
     * Splits the received bytes into length-prefixed messages and notifies
     * the master of each; an incomplete remainder is kept in tempBuffer.
     */
    private boolean consumeData() throws NeoPushException {
        boolean result = false;

        // Fewer than four bytes cannot hold a length yet, so they stay in mFrameBuffer and the
        // next read appends after them.
        if (mFrameBuffer.position() >= 4) {
            int length = 0;
            length = bytesToInt(buffer2bytes(mFrameBuffer), 0, true);
            // Exact fit: the buffer holds one whole frame and nothing else, so it is parsed in
            // place and then cleared.
            if (length == mFrameBuffer.position()) {
                ServerMessage msg = MessageFactory.getServerMessage(mFrameBuffer);
                NeoLog.i("luzhi", "receive message type = " + msg.getMessageType());
                notify(msg);
                ((Buffer) mFrameBuffer).clear();
            } else {
                // Otherwise the buffer holds several frames, one frame plus part of the next, or
                // only part of one frame.
                NeoLog.i("luzhi", "发生粘包");
                try {
                    // 循环处理发生沾包残留数据
                    while (true) {
                        // Each pass takes one complete frame off the front. The loop stops when
                        // fewer than four bytes remain or when the next frame is longer than what
                        // has arrived.
                        if (mFrameBuffer.position() < 4) {
                            break;
                        }
                        int new_length = bytesToInt(buffer2bytes(mFrameBuffer), 0, true);
                        if (new_length > mFrameBuffer.position()) {
                            break;
                        }
                        new_length = bytesToInt(buffer2bytes(mFrameBuffer), 0, true);
                        int old_length = mFrameBuffer.position();
                        // All buffered bytes are copied out first because mFrameBuffer is cleared
                        // below and then refilled from the tail of this copy.
                        byte[] data = new byte[old_length];
                        for (int i = 0; i < mFrameBuffer.position(); i++) {
                            data[i] = mFrameBuffer.get(i);
                        }
                        // The frame gets its own buffer of exactly its size, so the parser sees
                        // only this frame's bytes.
                        ByteBuffer buffer = ByteBuffer.allocate(new_length);
                        buffer.put(data, 0, new_length);
                        StringBuilder dataStr = new StringBuilder();
                        for (int i = 0; i < buffer.capacity(); i++) {
                            dataStr.append(buffer.get(i) + ",");
                        }
                        NeoLog.i("luzhi", "拆分后" + dataStr.toString());
                        ServerMessage msg = MessageFactory.getServerMessage(buffer);
                        NeoLog.i("luzhi", "receive message type = " + msg.getMessageType());
                        notify(msg);
                        ((Buffer) buffer).clear();
                        ((Buffer) mFrameBuffer).clear();
                        NeoLog.i("luzhi", "重新组装！" + new_length + "     " + old_length);
                        // Worked case: with 10 bytes buffered and a first frame of 6, bytes 0 to 5
                        // are parsed and bytes 6 to 9 are written back from index 0, which leaves
                        // position 4 for the next pass.
                        mFrameBuffer.put(data, new_length, old_length - new_length);
                    }
                    NeoLog.i("luzhi", "拆分后mFrameBuffer.position" + mFrameBuffer.position());
                    if (mFrameBuffer.position() == 0) {
                        NeoLog.i("luzhi", "清理mFrameBuffer");
                        ((Buffer) mFrameBuffer).clear();
                    } else {
                        // A partial frame is moved into tempBuffer and mFrameBuffer is cleared, so
                        // the next read has the buffer's full room; run() joins the two before
                        // parsing again.
                        tempBuffer = ByteBuffer.allocate(mFrameBuffer.position());
                        byte[] data = buffer2bytes(mFrameBuffer);
                        tempBuffer.put(data, 0, data.length);
                        ((Buffer) mFrameBuffer).clear();
                    }
                } catch (Exception e) {
                    // A failure while splitting drops the bytes still held in mFrameBuffer.
                    e.printStackTrace();
                    NeoLog.i("luzhi", "发生异常");
                    ((Buffer) mFrameBuffer).clear();
                } catch (AssertionError err) {
                }
            }
        }
        return result;
    }


    /**
     * Notify & dispatch message to master ..
     *
     */
    protected void notify(Object message) {
        if (mMaster != null) {
            // Only obj is set, so the master tells a ServerMessage from an ErrorMsg by the type of
            // obj.
            android.os.Message _msg = mMaster.obtainMessage();
            _msg.obj = message;
            mMaster.sendMessage(_msg);
        }
    }


    /**
     * Close reader immediately.
     */
    public void quit() {
        // Both flags are set before the close so that the failure the close causes in a blocked
        // read is not reported to the master.
        mStopped = true;
        stopBySelf = true;
        // 添加 关闭socket操作
        try {
            // Closing the channel from another thread makes a read blocked in run() throw
            // AsynchronousCloseException, which ends the loop.
            mSocket.close();
        } catch (IOException exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Run until stopped or exception.
     */
    @Override
    public void run() {
        super.run();
        // Records that a catch branch has decided to end the thread; the finally block copies it
        // into mStopped.
        boolean needstop = false;
        ((Buffer) mFrameBuffer).clear();

        // reading and message notification loop ..
        while (true) {

            try {
                int nBytes = 0;
                // The SSL path is used whenever a handler was supplied. The plain channel read
                // appends after whatever mFrameBuffer already holds, such as a prefix shorter than
                // four bytes left by consumeData.
                if (null != mSSLHandler) {
                    nBytes = mSSLHandler.doRead(mFrameBuffer);
                } else {
                    nBytes = mSocket.read(mFrameBuffer);
                }

                if (nBytes > 0) {
                    if (DEBUG) {
                        StringBuilder data = new StringBuilder();
                        for (int i = 0; i < nBytes; i++) {
                            data.append(mFrameBuffer.get(i));
                            data.append(",");
                        }
                        NeoLog.i("luzhi", "receive message data = " + data);
                    }

                    try {
                        // A parked partial frame is joined with the new bytes. The older bytes go
                        // first so the frame is rebuilt in order.
                        if (null != tempBuffer && tempBuffer.position() > 0) {
                            int tempBufferLen = tempBuffer.position();
                            byte[] data1 = buffer2bytes(tempBuffer);
                            byte[] data2 = buffer2bytes(mFrameBuffer);
                            // Sized to the combined count; for example, 7 parked bytes plus 20 new
                            // ones give a 27-byte buffer.
                            tempBuffer = ByteBuffer.allocate(tempBufferLen + mFrameBuffer.position());
                            tempBuffer.put(data1, 0, data1.length);
                            tempBuffer.put(data2, 0, data2.length);
                            ((Buffer) mFrameBuffer).clear();
                            // If the joined bytes no longer fit, the frame buffer grows to the
                            // joined size. Once that size reaches the configured maximum
                            // allocation, the reader reports ErrorMsg(5) instead and ends.
                            if (mFrameBuffer.capacity() < tempBuffer.position()) {
                                if (tempBuffer.capacity() >= mOptions.getMaxAllocatesize()) {
                                    //如果达到mOptions.getMaxAllocatesize(),认为本过程异常
                                    NeoLog.i("luzhi", "too large  buffer size");
                                    needstop = true;
                                    if (!stopBySelf) {
                                        notify(new ErrorMsg(5));
                                    }
                                    break;
                                } else {
                                    //否则扩展 frame缓存区
                                    mFrameBuffer = ByteBuffer.allocate(tempBuffer.capacity());
                                    ((Buffer) mFrameBuffer).clear();
                                    NeoLog.i("luzhi", "expand buffer size");
                                }
                            }

                            // The joined bytes now sit at the front of mFrameBuffer, and
                            // tempBuffer is dropped so they are not prepended a second time.
                            mFrameBuffer.put(buffer2bytes(tempBuffer));
                            ((Buffer) tempBuffer).clear();
                            tempBuffer = null;
                        }
                    } catch (Exception e) {
                        // A failure while joining is only logged; consumeData still runs on
                        // whatever mFrameBuffer holds.
                        e.printStackTrace();
                    }

                    consumeData();
                } else if (nBytes < 0) {
                    // connection has been closed
                    NeoLog.e("luzhi", "run() : ConnectionLost");
                    // A negative count means end of stream. It is reported as ErrorMsg(3) unless
                    // the close came from quit().
                    mStopped = true;
                    needstop = true;
                    // 判断是否是主动停止
                    if (!stopBySelf)
                        notify(new ErrorMsg(3));
                    break;
                }

                // A zero-byte read falls through to these checks. Ending because the socket is no
                // longer connected sends no notification.
                if (mStopped) { // stop requested internally
                    break;
                } else if (!mSocket.isConnected()) { // check if socket lost
                    break;
                }
            } catch (NeoPushException e) {
                Log.e("NubiaPush", "run() : NeoPushException " + e.toString());
                needstop = true;
                if (!stopBySelf) {
                    NeoLog.e("luzhi", "notify have error");
                    notify(new ErrorMsg(4));
                }
                break;
            } catch (SocketException e) {
                Log.e("NubiaPush", "run() : SocketException " + e.toString());
                needstop = true;
                if (!stopBySelf) {
                    NeoLog.e("luzhi", "notify have error");
                    notify(new ErrorMsg(3));
                }
                break;
            }catch (AsynchronousCloseException e) {
                Log.e("NubiaPush", "run() : IOException " + e.toString());
                needstop = true;
                if (!stopBySelf) {
                    NeoLog.e("luzhi", "notify have error");
                    notify(new ErrorMsg(2));
                }
                break;
            } catch (IOException e) {
                Log.e("NubiaPush", "run() : IOException " + e.toString());
                needstop = true;
                if (!stopBySelf) {
                    NeoLog.e("luzhi", "notify have error");
                    notify(new ErrorMsg(3));
                }
                break;
            }catch (IllegalStateException e) {
                Log.e("NubiaPush", "run() : IOException " + e.toString());
                needstop = true;
                if (!stopBySelf) {
                    NeoLog.e("luzhi", "notify have error");
                    notify(new ErrorMsg(3));
                }
                break;
            }catch (Exception e) {
                Log.e("NubiaPush", "run() : Exception 1 " + e.toString());
                needstop = true;
                if (!stopBySelf) {
                    NeoLog.e("luzhi", "notify have error");
                    notify(new ErrorMsg(5));
                }
                break;
            } catch (AssertionError err) {
                Log.e("NubiaPush", "run() : Exception 1 " + err.toString());
                needstop = true;
                if (!stopBySelf) {
                    NeoLog.e("luzhi", "notify have error");
                    notify(new ErrorMsg(5));
                }

                break;
            } catch (Throwable t) {
                // Any other Throwable is not reported to the master; the thread is marked stopped
                // and the error is rethrown.
                needstop = true;
                throw t;
            } finally {
                if (needstop) {
                    mStopped = true;
                }
            }
        }
        // Every exit, including quit() and a lost connection, leaves mStopped true.
        mStopped = true;
        if (DEBUG)
            NeoLog.d("luzhi", "ended");

    }

}
