/*
 * Builds the type-3 ping: the header plus a single network byte, for a length of 1 + 4 = 5. The
 * header is created first because getByteLength writes the length into it. The network value is
 * not checked against the NETWORK_ constants.
 */
package cn.dradaria.neopush.protocol.model.message;

import cn.dradaria.neopush.protocol.ByteBufferOutputStream;
import cn.dradaria.neopush.protocol.NeoPushException;
import cn.dradaria.neopush.protocol.model.ClientMessage;
import cn.dradaria.neopush.protocol.model.MessageHeader;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class Ping extends ClientMessage {
  public static final int NETWORK_DEFAULT = 0;
  public static final int NETWORK_WIFI = 1;
  public static final int NETWORK_2G = 2;
  public static final int NETWORK_3G = 3;
  public static final int NETWORK_4G = 4;

  private int network = 0;

  public Ping(int network) {
    this.mHeader = new MessageHeader(3);
    this.network = network;

    try {
      getByteLength();
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void getByteLength() throws UnsupportedEncodingException {
    mHeader.setMsgLength(1 + 4);
  }

  @Override
  public void writeBuffer(ByteBufferOutputStream stream) throws IOException, NeoPushException {
    stream.clear();
    stream.write(mHeader.getHeadBytes());
    // The one byte counted by the 1 in 1 + 4.
    stream.write(network);
    stream.flip();
  }
}
