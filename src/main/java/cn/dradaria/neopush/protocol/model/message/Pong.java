/*
 * Wraps a server message whose payload is never read: parser is empty, and the class has no fields
 * of its own.
 */
package cn.dradaria.neopush.protocol.model.message;

import cn.dradaria.neopush.protocol.model.ServerMessage;

import java.nio.ByteBuffer;

public class Pong extends ServerMessage{

  public Pong(ByteBuffer payload) {
    super(payload);
  }

  @Override
  public void parser() {

  }
}
