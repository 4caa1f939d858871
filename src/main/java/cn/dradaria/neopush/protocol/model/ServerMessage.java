/*
 * Base for received messages. The constructor keeps the whole frame buffer, decodes its first four
 * bytes into a MessageHeader, then calls the subclass's parser(). That call runs before any
 * subclass constructor body or field initializer.
 */
package cn.dradaria.neopush.protocol.model;

import java.nio.ByteBuffer;

public abstract class ServerMessage {

    private MessageHeader mHeader;

    protected ByteBuffer mPayload;


    public ServerMessage(ByteBuffer b) {
        this.mPayload = b;
        byte[] head = new byte[4];
        for (int i = 0; i < 4; i++) {
            head[i] = mPayload.get(i);
        }
        this.mHeader = new MessageHeader(head);
        parser();
    }

    public int getMessageLength() {
        return mHeader.getMsgLength();
    }

    public int getMessageType() {
        return mHeader.getMsgType();
    }

    public abstract void parser();
}
