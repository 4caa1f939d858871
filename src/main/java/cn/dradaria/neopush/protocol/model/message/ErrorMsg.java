/*
 * Pairs an error code, fixed at construction, with the client message it concerns. That message
 * stays null until setClientMessage is called.
 */
package cn.dradaria.neopush.protocol.model.message;

import cn.dradaria.neopush.protocol.model.ClientMessage;

public class ErrorMsg {
  private ClientMessage clientMessage;
  private int ErrorCode;

  public ErrorMsg(int errorCode) {
    ErrorCode = errorCode;
  }

  public ClientMessage getClientMessage() {
    return clientMessage;
  }

  public int getErrorCode() {
    return ErrorCode;
  }

  public void setClientMessage(ClientMessage clientMessage) {
    this.clientMessage = clientMessage;
  }
}
