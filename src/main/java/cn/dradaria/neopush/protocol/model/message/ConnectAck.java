/*
 * Decodes the server's connect reply: a return code at byte 4 and, only when that code is 0, a
 * length-prefixed sign string.
 */
package cn.dradaria.neopush.protocol.model.message;

import cn.dradaria.neopush.protocol.model.ServerMessage;
import cn.dradaria.neopush.protocol.model.VariableData;
import cn.dradaria.neopush.protocol.utils.ByteUtils;

import java.nio.ByteBuffer;

public class ConnectAck extends ServerMessage {
  private int returnCode;
  private String returnSign;

  public ConnectAck(ByteBuffer payload) {
    super(payload);
  }

  public int getReturnCode() {
    return returnCode;
  }

  public String getReturnSign() {
    return returnSign;
  }

  @Override
  public void parser() {
    // Masked to 0–255, so any nonzero byte skips the sign.
    returnCode = 0xFF & mPayload.get(4);
    // the sign is only present when the connect succeeded
    if (returnCode == 0) {
      int signLength = ((mPayload.get(5) << 8) & 0x0000FF00)
          + (mPayload.get(6) & 0x000000FF);
      // For a signLength of 12 the span runs from index 5 to 18, handing VariableData the two
      // length bytes plus the sign.
      VariableData data =
          new VariableData(ByteUtils.trimBytes(mPayload,
                  5,
                  (signLength + 7) - 1));
      returnSign = data.getData();
    } else {
      // Callers get null whenever returnCode is not 0.
      returnSign = null;
    }
  }
}
