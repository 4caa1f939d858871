/*
 * Builds the client message of type 26 that reports a message id. The constructor computes the
 * length and then builds the header from it. writeBuffer emits the header, the request id, the
 * message count and each id. From outside, only single-id instances can be created, through the
 * public constructor.
 */
package cn.dradaria.neopush.protocol.model.message;

import cn.dradaria.neopush.commons.NeoLog;
import cn.dradaria.neopush.protocol.ByteBufferOutputStream;
import cn.dradaria.neopush.protocol.NeoPushException;
import cn.dradaria.neopush.protocol.model.ClientMessage;
import cn.dradaria.neopush.protocol.model.MessageHeader;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class Click extends ClientMessage {

  private long[] messageId;
  private int messageNum;
  private int requestId;
  private int mLength;

  public Click(int requestId, long messageId) {
    this(requestId, new long[]{messageId}, 1);
  }

  private Click(int requestId, long[] messageId, int messageNum) {
    this.requestId = requestId;
    this.messageId = messageId;
    NeoLog.i("Click messageId="+messageId);
    NeoLog.i("Click requestId="+requestId);
    this.messageNum = messageNum;
    try {
      getByteLength();
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    } catch (NeoPushException e) {
      e.printStackTrace();
    }
    // Has to follow getByteLength, because the header takes mLength when it is constructed.
    mHeader = new MessageHeader(26, mLength);
  }

  @Override
  protected void getByteLength() throws UnsupportedEncodingException, NeoPushException {
    // Counts 8 bytes per id plus 6: the 4 counted in every message here and one byte each for the
    // request id and the count. One id gives 14.
    mLength = messageId.length * 8 + 6;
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
  public void writeBuffer(ByteBufferOutputStream stream) throws IOException, NeoPushException {
    stream.clear();
    stream.write(mHeader.getHeadBytes());
    // Only the low byte is sent, so a request id of 300 goes out as 44.
    stream.write(requestId & 0xFF);
    stream.write(messageNum & 0xFF);
    for (int i = 0; i < messageId.length; i++) {
      stream.write(messageId[i]);
    }
    stream.flip();
  }
}
