/*
 * Builds the request that reports messages as shown, carrying a request id, a message count and
 * one eight-byte id per message, under header type 28. The private constructor computes the length
 * before it creates the header, so getByteLength must not touch mHeader.
 */
package cn.dradaria.neopush.protocol.model.message;

import cn.dradaria.neopush.commons.NeoLog;
import cn.dradaria.neopush.protocol.ByteBufferOutputStream;
import cn.dradaria.neopush.protocol.NeoPushException;
import cn.dradaria.neopush.protocol.model.ClientMessage;
import cn.dradaria.neopush.protocol.model.MessageHeader;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class Show extends ClientMessage {

    private long[] messageId;
    private int requestId;//申请的ID，1个字节
    private int messageNum;//1字节
    private int mLength;
    /**
     * Wraps a single id, so the count sent is 1 and the length is 4 + 1 + 1 + 8 = 14.
     */
    public Show(int requestId, long messageId) {
        this(requestId,new long[]{messageId},1);
    }
	@Override
	protected void getByteLength()
			throws UnsupportedEncodingException, NeoPushException {
		mLength= 4 + 1 + 1 + messageId.length*8;
	}
	public long[] getMessageId() {
		return messageId;
	}
	public int getMessageNum() {
		return messageNum;
	}
	public int getRequestId() {
		return requestId;
	}
	@Override
	public void writeBuffer(ByteBufferOutputStream bufferOutput)
			throws IOException, NeoPushException {
		bufferOutput.clear();
		bufferOutput.write(mHeader.getHeadBytes());
		// Only the low byte of each value is kept.
		bufferOutput.write(requestId & 0xff);
		bufferOutput.write(messageNum & 0xff);
		// Every element of the array is written, whatever messageNum holds.
		for(int i = 0;i<messageId.length;i++)
        bufferOutput.write(messageId[i]);
		bufferOutput.flip();
		
	}
	private Show(int requestId,long[] messageId,int messageNum) {
		super();
		this.requestId = requestId;
		this.messageId = messageId;
		// Logging index 0 needs at least one id, which the public constructor always supplies.
		NeoLog.i("show messageId="+messageId[0]);
		NeoLog.i("show requestId="+requestId);
		this.messageNum = messageNum;
        try {
			getByteLength();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (NeoPushException e) {
			e.printStackTrace();
		}
        mHeader = new MessageHeader(28,mLength);
	}
}
