package cn.dradaria.neopush.protocol;

import cn.dradaria.neopush.protocol.model.ClientMessage;
import cn.dradaria.neopush.protocol.model.PushUri;
import cn.dradaria.neopush.protocol.model.message.Connect;

/**
 * Contract for a push connection. connect takes the app id, token, URI and Connect message, and
 * reports events to the given ConnectionHandler. The overload adds NeoPushSocketOptions.
 * Connecting and sending signal failure with NeoPushException, while disconnect and isConnected
 * throw no checked exception.
 */
public interface NeoPushSocket {
		
	/**
	 * Connect to the push endpoint.
	 *
	 * @param appId the associationId of the client, to identify the client
	 * @param uri The URI to connect to.
	 * @param connHandler The connection callback handler that receives connection events.
	 * @throws NeoPushException 
	 */
	public void connect(final String appId, final String token, final PushUri uri,
			final Connect connect, final ConnectionHandler connHandler) throws NeoPushException;

	
	/**
	 * Connect to the push endpoint.
	 *
	 * @param uri The URI to connect to.
	 * @param connHandler The connection callback handler that receives connection events.
	 * @param connOptions Connection options.
	 * @throws NeoPushException 
	 */
	public void connect(final String appId, final String token, final PushUri uri,
			final Connect connect, final ConnectionHandler connHandler, final NeoPushSocketOptions connOptions)
			throws NeoPushException;
	
	/**
	 * Write a message to the connection.
	 *
	 * @param msg The message to send.
	 */
	public void sendMessage(final ClientMessage msg) throws NeoPushException;
	
	/**
	 * Write a reply to the connection.
	 *
	 * @param msg The message to send.
	 */
	public void sendReply(final ClientMessage msg) throws NeoPushException;


	/**
	 * Disconnect the connection.
	 */
    public void disconnect();


	/**
	 * Check if the connection is connected ("open").
	 *
	 * @return True, if connected.
	 */
	public boolean isConnected();
	
}
