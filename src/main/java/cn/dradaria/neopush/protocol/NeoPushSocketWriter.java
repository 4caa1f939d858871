/*
 * Sends client messages to the push server from a Handler's looper thread. Callers pass messages
 * to forward(), and handleMessage writes each one into an output buffer, then sends it through the
 * SSL handler when one is given or straight to the socket channel otherwise. Write failures are
 * posted to the master Handler as ErrorMsg codes, and some of them also hand the message back to
 * the shared socket manager to be sent again. quit() stops the looper that drives the writes.
 */
package cn.dradaria.neopush.protocol;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.dradaria.neopush.PushApplication;
import cn.dradaria.neopush.commons.NeoLog;
import cn.dradaria.neopush.commons.NeoPushSocketManager;
import cn.dradaria.neopush.protocol.model.ClientMessage;
import cn.dradaria.neopush.protocol.model.message.ErrorMsg;
import cn.dradaria.neopush.protocol.ssl.SSLHandler;

import java.io.IOException;
import java.net.SocketException;
import java.nio.channels.AsynchronousCloseException;
import java.nio.channels.SocketChannel;

public class NeoPushSocketWriter extends Handler {
    private static final boolean DEBUG = true;
    private static final String TAG = NeoPushSocketWriter.class.getName();
    private final Handler mMaster;
    private final SocketChannel mSocket;
    private final NeoPushSocketOptions mOptions;
    private final ByteBufferOutputStream mBuffer;
    private final Looper mLooper;
    private SSLHandler mSSLHandler;

    public NeoPushSocketWriter(Looper looper, Handler master, SocketChannel socket,
                               NeoPushSocketOptions options) {
        super(looper);
        mLooper = looper;
        mMaster = master;
        mSocket = socket;
        mOptions = options;
        mBuffer = new ByteBufferOutputStream(options.getMaxPayloadSize(), options.getMaxPayloadSize());
    }

    public NeoPushSocketWriter(Looper looper, Handler master, SocketChannel socket,
                               SSLHandler sslHandler, NeoPushSocketOptions options) {
        super(looper);
        mLooper = looper;
        mMaster = master;
        mSocket = socket;
        mOptions = options;
        mBuffer = new ByteBufferOutputStream(options.getMaxPayloadSize(), options.getMaxPayloadSize());
        mSSLHandler = sslHandler;
    }

    /**
     * Every report made here also clears the socket manager's connected flag, so each write error
     * counts as a disconnect.
     */
    private void notify(Object message) {
        NeoPushSocketManager.INSTANCE.bConnected = false;
        Message msg = mMaster.obtainMessage();
        msg.obj = message;
        mMaster.sendMessage(msg);
    }

    /**
     * Writes the message into the output buffer; fails if it exceeds the
     * maximum payload size.
     */
    private void sendClientMessage(ClientMessage message) throws IOException, NeoPushException {
        // This checks the length declared in the header; an oversized message fails here, and
        // handleMessage treats it like other exceptions by posting ErrorMsg(5) and handing it back
        // to the socket manager.
        if (message.getMessageHeader().getMsgLength() > mOptions.getMaxPayloadSize()) {
            throw new NeoPushException("message exceeds limit");
        }
        message.writeBuffer(mBuffer);
    }


    public void forward(ClientMessage message) {
        Message msg = this.obtainMessage();
        msg.obj = message;
        msg.what = message.getMessageHeader().getMsgType();
        // Type 1 messages are coalesced: any type 1 message still queued is removed, so only the
        // newest one is sent.
        if (msg.what == 1)
            removeMessages(1);
        sendMessage(msg);
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        NeoLog.d("llxie", "NeoPushSocketWriter handleMessage " + msg.what);
        ClientMessage message = null;
        try {
            message = (ClientMessage) msg.obj;
            sendClientMessage(message);
            // Loops until every remaining byte has been written, because a single write may send
            // only part of them.
            while (mBuffer.getBuffer().remaining() > 0) {
                int len = mBuffer.getBuffer().remaining();
                StringBuilder data = new StringBuilder();
                for (int i = 0; i < len; i++) {
                    data.append(mBuffer.getBuffer().get(i));
                    data.append(" ");
                }
                NeoLog.e("llxie", "write buffer " + data);
                if (null != mSSLHandler) {
                    int nBytes = mSSLHandler.doWrite(mBuffer.getBuffer());

                    NeoLog.i("luzhi", "socket send return code=" + nBytes);
                    // A negative count from the SSL handler aborts this message: an error is
                    // posted and the message goes back to the socket manager.
                    if (nBytes < 0) {
                        notify(new ErrorMsg(5));
                        if (null != message) {
                            NeoLog.d(TAG, "error msg to send message");
                            NeoPushSocketManager.INSTANCE.sendMessage(PushApplication.getContext(), message);
                        }

                        return;
                    }
                } else {
                    // The socket write happens inside this log call, so the call must stay even if
                    // logging is removed.
                    NeoLog.i("luzhi", "not ssl socket send return code=" + mSocket.write(mBuffer.getBuffer()));
                }
            }
        } catch (SocketException se) {
            notify(new ErrorMsg(3));
            if (DEBUG)
                NeoLog.d(TAG, "NeoPushSocketWriter " + se.toString());
        }catch (AsynchronousCloseException ace) {
            // An asynchronous close is only logged and no error is posted, so closing the channel
            // from outside ends writes without a report.
            if (DEBUG)
                NeoLog.d(TAG, "NeoPushSocketWriter " + ace.toString());
        }
        catch (IllegalStateException ise) {
            notify(new ErrorMsg(5));
            if (DEBUG)
                NeoLog.d(TAG, "NeoPushSocketWriter " + ise.toString());
        } catch (Exception e) {
            // Other exceptions, including the size check in sendClientMessage, post ErrorMsg(5)
            // and hand the message back for another send attempt.
            notify(new ErrorMsg(5));
            if (null != message) {
                NeoLog.d(TAG, "error msg to send message");
                NeoPushSocketManager.INSTANCE.sendMessage(PushApplication.getContext(), message);
            }
            if (DEBUG)
                NeoLog.d(TAG, "NeoPushSocketWriter " + e.toString());
        } catch (AssertionError err) {
            notify(new ErrorMsg(5));

            if (DEBUG)
                NeoLog.d(TAG, "NeoPushSocketWriter " + err.toString());
        }
        return;
    }

    public void quit() {
        if (mLooper != null) {
            // Looper.quit() ends the loop without processing messages still queued, so pending
            // sends are dropped.
            mLooper.quit();
        }
    }

    /**
     * Unlike notify(Object), this variant sets what and leaves the socket manager's connected flag
     * unchanged.
     */
    private void notify(Object message, int messageType) {
        Message msgNotify = mMaster.obtainMessage();
        msgNotify.obj = message;
        msgNotify.what = messageType;
        mMaster.sendMessage(msgNotify);
    }
}
