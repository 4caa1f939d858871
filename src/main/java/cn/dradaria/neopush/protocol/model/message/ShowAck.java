/*
 * Decodes the server's reply to a show request: a signed return code at payload offset 4 and a
 * request id at offset 5, masked to 0..255.
 */
package cn.dradaria.neopush.protocol.model.message;

import cn.dradaria.neopush.commons.NeoLog;
import cn.dradaria.neopush.protocol.model.ServerMessage;

import java.nio.ByteBuffer;

public class ShowAck extends ServerMessage{
    public ShowAck(ByteBuffer data) {
		super(data);
	}
    private int returnCode;
    private int requestId;
    public int getRequestId() {
		return requestId;
	}

	public int getReturnCode() {
		return returnCode;
	}

	@Override
	public void parser() {
        returnCode = (int)mPayload.get(4);
        requestId = mPayload.get(5) & 0xFF;
        NeoLog.i("ClickAck returnCode="+returnCode);
	}
}
