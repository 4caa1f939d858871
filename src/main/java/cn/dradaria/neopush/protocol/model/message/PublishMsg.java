/*
 * Encodes the client's replies in a publish exchange and decodes the server's publish and release
 * frames. PubAck, PubComp and PubRec are ClientMessage subclasses. Their constructors fix the
 * header length, and their writeBuffer clears the shared output stream, writes the header bytes
 * and then the fields, and flips the stream. PubRel and Publish are ServerMessage subclasses whose
 * parser reads mPayload by absolute index from offset 4 onward. Publish walks a count-prefixed
 * list of variable-length records and stops at the first record that would run past the buffer
 * limit.
 */
package cn.dradaria.neopush.protocol.model.message;

import cn.dradaria.neopush.protocol.ByteBufferOutputStream;
import cn.dradaria.neopush.protocol.NeoPushException;
import cn.dradaria.neopush.protocol.model.ClientMessage;
import cn.dradaria.neopush.protocol.model.Flag;
import cn.dradaria.neopush.protocol.model.MessageHeader;
import cn.dradaria.neopush.protocol.model.ServerMessage;
import cn.dradaria.neopush.protocol.model.VariableData;
import cn.dradaria.neopush.protocol.utils.ByteUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class PublishMsg {
	
	/**
	 * Acknowledges a batch of received messages. The declared length 6 + 8 × messageNum grows by
	 * eight bytes per id, so three ids give 30.
	 */
	public static class PubAck extends ClientMessage{
		private int returnCode;
		private int messageNum;
		/**
		 * Only the first messageNum entries are written, so the array must hold at least that many
		 * ids.
		 */
		private long[] messageIds;
		/**
		 * Kept for the getter only; writeBuffer does not serialize package names.
		 */
		private String[] packagesnames;
		public PubAck(int returnCode, int messageNum, long[] messageIds,
				String[] packagesnames) {
			super();
			this.returnCode = returnCode;
			this.messageNum = messageNum;
			this.messageIds = messageIds;
			this.packagesnames = packagesnames;
			mHeader = new MessageHeader(8, 6 + messageNum * 8);
		}
		public int getMessageNum() {
			return messageNum;
		}
		public long[] getMessageids() {
			return messageIds;
		}
		public String[] getPackagesnames() {
			return packagesnames;
		}
		public int getReturncode() {
			return returnCode;
		}
	
		/**
		 * Nothing is computed here because the length was fixed in the constructor.
		 */
		@Override
		protected void getByteLength() throws UnsupportedEncodingException,
				NeoPushException {
		}
		@Override
		public void writeBuffer(ByteBufferOutputStream bufferOutput)
				throws IOException, NeoPushException {
			// Clearing first lets one ByteBufferOutputStream be reused across messages. The final
			// flip leaves it ready for reading back what was just written.
			bufferOutput.clear();
			bufferOutput.write(mHeader.getHeadBytes());
			bufferOutput.write(returnCode);
			bufferOutput.write(messageNum);
			for(int i =0 ;i<messageNum;i++){
				bufferOutput.write(messageIds[i]);
			}
			bufferOutput.flip();
		}
	}
	
	public static class PubComp extends ClientMessage{
		private int returnCode;//1 byte
		private long messageId;//8 byte
		public PubComp(int returnCode, long messageId) {
			super();
			this.returnCode = returnCode;
			this.messageId = messageId;
			// The length 13 matches four leading bytes, the one-byte return code and the
			// eight-byte id.
			mHeader = new MessageHeader(11, 13);
		}
		public long getMessageId() {
			return messageId;
		}
		public int getReturnCode() {
			return returnCode;
		}
		@Override
		protected void getByteLength() throws UnsupportedEncodingException,
				NeoPushException {
		}
		@Override
		public void writeBuffer(ByteBufferOutputStream bufferOutput)
				throws IOException, NeoPushException {
			bufferOutput.clear();
			bufferOutput.write(mHeader.getHeadBytes());
			bufferOutput.write(returnCode);
			bufferOutput.write(messageId);
			bufferOutput.flip();
		}
		
	}
	
	public static class PubRec extends ClientMessage{
		private int returnCode;//1 byte
		private long messageId;//8 byte
		/**
		 * Stored for the getter only; writeBuffer sends just the return code and id, matching the
		 * fixed length 13.
		 */
		private String packageName;
		public PubRec(int returnCode, long messageId, String packageName) {
			super();
			this.returnCode = returnCode;
			this.messageId = messageId;
			this.packageName = packageName;
			mHeader = new MessageHeader(9, 13);
		}
		public long getMessageId() {
			return messageId;
		}
		public String getPackageName() {
			return packageName;
		}
		public int getReturnCode() {
			return returnCode;
		}
		@Override
		protected void getByteLength() throws UnsupportedEncodingException,
				NeoPushException {
		}
		@Override
		public void writeBuffer(ByteBufferOutputStream bufferOutput)
				throws IOException, NeoPushException {
			bufferOutput.clear();
			bufferOutput.write(mHeader.getHeadBytes());
			bufferOutput.write(returnCode);
			bufferOutput.write(messageId);
			bufferOutput.flip();
		}
		
		
	}
	
	public static class PubRel extends ServerMessage{
		private long messageId;
		private int returnCode;
		public PubRel(ByteBuffer data) {
			super(data);
		}
		public long getMessageId() {
			return messageId;
		}
		public int getReturnCode() {
			return returnCode;
		}
		@Override
		public void parser() {
			// The first four payload bytes are skipped. The return code is a signed byte, and the
			// id is the eight bytes that follow it.
			int pos = 4;
			returnCode = mPayload.get(pos);
			pos += 1;
			messageId = mPayload.getLong(pos);
		}
	}
	
	public static class Publish extends ServerMessage{
		public static final int PASS_THROUGH_MESSAGE = 0x01;
		public static final int DEFAULT_NOTIFICATION_MESSAGE = 0x02;
		public static final int NOTIFICATION_WEB_MESSAGE = 0x03;
		public static final int NOTIFICATION_DOWNLOAD_MESSAGE = 0x04;
		public static final int NOTIFICATION_LAUNCH_APP = 0x05;
		public static final int NOTIFICATION_LAUNCH_ACTIVITY = 0x06;
		public static final int NOTIFICATION_BREATH_ICON = 0x07;
		/**
		 * Notify-type values are distinct single bits, so several can be combined with bitwise OR
		 * in one notifyType value.
		 */
		public static final int NOTIFY_TYPE_LIGHT = 0x01;
		public static final int NOTIFY_TYPE_SOUND = 0x02;
		public static final int NOTIFY_TYPE_VIBRATE = 0x04;
		public static final int NOTIFY_TYPE_BRIGHT_SCREEN = 0x08;
		public static final int NOTIFY_TYPE_FLOAT = 0x10;
        private int messageNum;
        private ArrayList<MessageContent> msgs;
		public Publish(ByteBuffer data) {
			super(data);
		}
		public int getMessageNum() {
			return messageNum;
		}
		public ArrayList<MessageContent> getMsgs() {
			return msgs;
		}
		/**
		 * True when count bytes starting at pos lie within the limit. The test is written as count
		 * <= limit - pos so that a large count cannot overflow a sum.
		 */
		private boolean hasBytes(int pos, int count) {
			return pos >= 0 && count >= 0 && count <= mPayload.limit() - pos;
		}
		@Override
		public void parser() {
			int pos = 4;
			// The count byte is masked to 0..255. The capacity only sizes the ArrayList and does
			// not guarantee that many records follow.
			messageNum = mPayload.get(pos)&0xff;
			pos+=1;
			msgs = new ArrayList<MessageContent>(messageNum);
			for(int i = 0;i<messageNum;i++){
				// Each bounds check covers the fixed fields about to be read plus the 2-byte
				// length prefix of the next string, so the prefix read below never leaves the
				// buffer. Here that is 1 flag + 8 id + 2 prefix = 11.
				if(!hasBytes(pos, 1+8+2)){
					break;
				}
				MessageContent newMsg = new MessageContent();
				newMsg.flag = new Flag(mPayload.get(pos));
				pos+=1;
				newMsg.messageId = mPayload.getLong(pos);
				pos+=8;
				// each variable field is passed to VariableData together with its 2-byte length prefix
				int packageNameLen = 
						(((mPayload.get(pos)<<8)&0xff00
						)+(mPayload.get(pos+1)&0xff));
				// The length is big-endian and unsigned, so bytes 0x01 0x2C give 256 + 44 = 300.
				// This check then requires the prefix, the name, the type byte and the title's
				// prefix.
				if(!hasBytes(pos, 2+packageNameLen+1+2)){
					break;
				}
				// The end index is the last byte of the prefixed field, so a 5-byte name at pos 20
				// spans indices 20 through 26.
				newMsg.packageName = 
			            new VariableData(ByteUtils.trimBytes(mPayload, pos, pos+2+packageNameLen-1)).getData();
				pos+=2+packageNameLen;
				newMsg.type 
				     = mPayload.get(pos)&0xff;
				pos+=1;
				int titleLen = 
						(((mPayload.get(pos)<<8)&0xff00
						)+(mPayload.get(pos+1)&0xff));
				if(!hasBytes(pos, 2+titleLen+2)){
					break;
				}

				newMsg.title = 
			            new VariableData(ByteUtils.trimBytes(mPayload, pos, pos+2+titleLen-1)).getData();
				pos+=2+titleLen;
				
				int descriptionLen = 
						(((mPayload.get(pos)<<8)&0xff00
						)+(mPayload.get(pos+1)&0xff));
				if(!hasBytes(pos, 2+descriptionLen+2)){
					break;
				}
				newMsg.description = 
			            new VariableData(ByteUtils.trimBytes(mPayload, pos, pos+2+descriptionLen-1)).getData();
				pos+=2+descriptionLen;
				
				int contentLen = 
						(((mPayload.get(pos)<<8)&0xff00
						)+(mPayload.get(pos+1)&0xff));
				// Besides the content, this check reserves the three single-byte fields, the three
				// longs and the extra field's prefix: 2 + len + 3 + 24 + 2.
				if(!hasBytes(pos, 2+contentLen+1+1+1+8+8+8+2)){
					break;
				}
				newMsg.content 
				= 
				new VariableData(ByteUtils.trimBytes(mPayload, pos, pos+2+contentLen-1)).getData();
				pos+=2+contentLen;
				
				newMsg.notifyId =
						mPayload.get(pos);
				pos+=1;
				newMsg.notifyType
				     = mPayload.get(pos);
				pos+=1;
				newMsg.trigger
                 = mPayload.get(pos);
				pos+=1;
				newMsg.showtime
				     = mPayload.getLong(pos);
				pos+=8;
				newMsg.overDatetime
                 = mPayload.getLong(pos);
				pos+=8;
				newMsg.randomTime
				= mPayload.getLong(pos);
				pos+=8;	
				int extraLen = 
						(((mPayload.get(pos)<<8)&0xff00
						)+(mPayload.get(pos+1)&0xff));
				if(!hasBytes(pos, 2+extraLen)){
					break;
				}
				newMsg.extra = 
			            new VariableData(ByteUtils.trimBytes(mPayload, pos, pos+2+extraLen-1)).getData();
				pos+=2+extraLen;
				// A record is added only after every field has been read, so any break drops the
				// partial record.
				msgs.add(newMsg);
			}
			// Reset to the number of records actually decoded, which is smaller than the declared
			// count when the payload is cut short.
			messageNum = msgs.size();
		}
		@Override
		public String toString() {
			return "Publish{messageNum=" + messageNum ;
		}
		
		

	}
}
