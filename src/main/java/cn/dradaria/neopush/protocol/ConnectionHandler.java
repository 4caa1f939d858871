package cn.dradaria.neopush.protocol;

import android.content.Context;

import cn.dradaria.neopush.protocol.model.ServerMessage;

/**
 * Callback handler for push connections. Clients implement this to
 * capture connection events.
 */
public interface ConnectionHandler {

   /**
    * Close codes passed to onClose. Handlers tell close reasons apart only by these numbers, so
    * each value must stay distinct and unchanged.
    */
   int CLOSE_NORMAL				= 1;
   int CLOSE_CANNOT_CONNECT      = 2;
   int CLOSE_CONNECTION_LOST     = 3;
   int CLOSE_PROTOCOL_ERROR      = 4;
   int CLOSE_INTERNAL_ERROR      = 5;
   int CLOSE_SERVER_ERROR        = 6;
   int CLOSE_RECONNECT           = 7;
   int CLOSE_SERVER_REFUSE       = 8;  // servrer refuse our connection.
   int CLOSE_SERVER_UNRELIABLE   = 9;  // We can't trust the server and will abandon it.
   int CLOSE_TICKET_INVAILD   = 10;  // ticket_invalid
   /**
    * Fired when the connection has been established.
    */
   void onOpen();


   /**
    * Fired when the connection has been closed.
    *
    * @param code Close code.
    */
   void onClose(final int code);


   /**
    * Fired when a message has been received from the server.
    *
    * @param serverMsg The message received.
    */
   void onMessage(final ServerMessage serverMsg);


   Context getContext();

   void onScreenOffDisConnectByself();

   void onSendReconnect();

}
