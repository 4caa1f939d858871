/*
 * Decodes the server's answer to a Delete: a signed return code at byte 4 and the request id at
 * byte 5.
 */
package cn.dradaria.neopush.protocol.model.message;

import cn.dradaria.neopush.commons.NeoLog;
import cn.dradaria.neopush.protocol.model.ServerMessage;

import java.nio.ByteBuffer;

public class DeleteAck  extends ServerMessage{
  private int returnCode;
  private int requestId;

  public DeleteAck(ByteBuffer payload) {
    super(payload);
  }

  public int getRequestId() {
    return requestId;
  }

  public int getReturnCode() {
    return returnCode;
  }

  @Override
  public void parser() {
    returnCode = mPayload.get(4);
    // Masked to 0–255, the same byte Delete wrote; for example, 258 sent comes back as 2.
    requestId = mPayload.get(5) & 0xFF;
    NeoLog.i("DeleteAck returnCode="+returnCode);
  }
}
