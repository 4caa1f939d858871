/*
 * Builds the disconnect message: a header of type 0 and length 4 with no payload, so writeBuffer
 * emits only the header bytes.
 */
package cn.dradaria.neopush.protocol.model.message;

import cn.dradaria.neopush.protocol.ByteBufferOutputStream;
import cn.dradaria.neopush.protocol.NeoPushException;
import cn.dradaria.neopush.protocol.model.ClientMessage;
import cn.dradaria.neopush.protocol.model.MessageHeader;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class DisConnect extends ClientMessage {
  private int type = 0;
  private int length = 4;

  public DisConnect() {
    mHeader = new MessageHeader(this.type, this.length);
  }

  /**
   * Nothing to compute, because the length is fixed at 4 and is already handed to the header in
   * the constructor.
   */
  @Override
  protected void getByteLength() throws UnsupportedEncodingException {
  }

  @Override
  public void writeBuffer(ByteBufferOutputStream stream) throws IOException, NeoPushException {
    stream.clear();
    stream.write(mHeader.getHeadBytes());
    stream.flip();
  }
}
