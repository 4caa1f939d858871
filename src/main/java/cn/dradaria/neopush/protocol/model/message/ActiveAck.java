/*
 * Decodes the server's reply to activation from a ByteBuffer: parser reads a return code and a
 * length-prefixed package name at fixed offsets.
 */
package cn.dradaria.neopush.protocol.model.message;

import cn.dradaria.neopush.protocol.model.ServerMessage;
import cn.dradaria.neopush.protocol.model.VariableData;
import cn.dradaria.neopush.protocol.utils.ByteUtils;

import java.nio.ByteBuffer;

public class ActiveAck extends ServerMessage {
  private int returnCode;
  private String packageName;

  public ActiveAck(ByteBuffer payload) {
    super(payload);
  }

  public String getPackageName() {
    return packageName;
  }

  public int getReturnCode() {
    return returnCode;
  }

  @Override
  public void parser() {
    // Read as a signed byte, so values from 0x80 upward come out negative.
    returnCode = mPayload.get(4);
    // two-byte big-endian length of the package name
    int nameLength = (mPayload.get(5) << 8 & 0x0000FF00) + (mPayload.get(6) & 0x000000FF);

    // For a nameLength of 7 the span runs from index 5 to 13, so VariableData receives the two
    // length bytes together with the name.
    packageName =
        new VariableData(ByteUtils.trimBytes(mPayload, 5,
                (nameLength + 7) - 1)).getData();
  }
}
