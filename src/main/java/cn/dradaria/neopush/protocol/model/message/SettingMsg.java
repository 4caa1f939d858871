/*
 * Encodes the alias and device-information requests and decodes their acknowledgements. SetAlias
 * and SetDevice compute their length in getByteLength, which their constructors call before the
 * header is used. writeBuffer then clears the stream, writes the header bytes and the fields in a
 * fixed order, and flips it. SetAliasAck and SetDeviceAck read fixed offsets of mPayload starting
 * at index 4.
 */
package cn.dradaria.neopush.protocol.model.message;

import android.text.TextUtils;

import cn.dradaria.neopush.protocol.ByteBufferOutputStream;
import cn.dradaria.neopush.protocol.NeoPushException;
import cn.dradaria.neopush.protocol.model.ClientMessage;
import cn.dradaria.neopush.protocol.model.MessageHeader;
import cn.dradaria.neopush.protocol.model.ServerMessage;
import cn.dradaria.neopush.protocol.model.VariableData;
import cn.dradaria.neopush.protocol.utils.ByteUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.List;

public class SettingMsg {
	
	public static class SetAlias extends ClientMessage{

        private int requestId;
        private String packageName;
        private String regId;
        private String alias;
        private int length;
        public SetAlias(int requestId, String packageName, 
        		String regId, String alias) {
			super();
			this.requestId = requestId;
			this.packageName = packageName;
			this.regId = regId;
			this.alias = alias;
			// Unlike the other requests here, the length is stored into the header inside
			// getByteLength itself, so no setMsgLength call follows.
			mHeader = new MessageHeader(18);
			try {
				getByteLength();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (NeoPushException e) {
				e.printStackTrace();
			}

		}
		public String getAlias() {
			return alias;
		}
		@Override
		protected void getByteLength() throws UnsupportedEncodingException,
				NeoPushException {
            try {
				// 11 is the size with all three strings empty. Any exception, including one from a
				// null string, is printed, and then the header length is not set here.
				length = 11 + packageName.getBytes("UTF-8").length +
						 regId.getBytes("UTF-8").length + 
			             alias.getBytes("UTF-8").length;
				mHeader.setMsgLength(length);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		public String getPackageName() {
			return packageName;
		}
		public String getRegId() {
			return regId;
		}
		public int getRequestId() {
			return requestId;
		}
		@Override
		public void writeBuffer(ByteBufferOutputStream bufferOutput)
				throws IOException, NeoPushException {
			bufferOutput.clear();
			bufferOutput.write(mHeader.getHeadBytes());
			// requestId goes out before the three variable fields, in the single byte counted
			// within the base of 11.
			bufferOutput.write(requestId);
			bufferOutput.write(new VariableData(packageName).getPayload());
			bufferOutput.write(new VariableData(regId).getPayload());
			bufferOutput.write(new VariableData(alias).getPayload());
			bufferOutput.flip();
		}

	}
	
	public static class SetAliasAck  extends ServerMessage{
		private int returnCode;
		private int requestId;
		private String packageName; 
		public SetAliasAck(ByteBuffer data) {
			super(data);
		}
		public String getPackageName() {
			return packageName;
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
            // The request id is masked to 0..255, while the return code keeps the byte's sign.
            requestId = mPayload.get(5) & 0xFF;
			int packageNameLen = (((mPayload.get(6)<<8)&0xff00)
					+(mPayload.get(7)&0xff));
			// The name's prefix sits at indices 6 and 7. The name is decoded only when prefix and
			// body fit within the limit; otherwise packageName stays null.
			if (6 + packageNameLen + 2 <= mPayload.limit()) {
				packageName = new VariableData(ByteUtils.trimBytes(
						  mPayload, 6, 6+packageNameLen+2-1)).getData();
			}
		}

		
		
	}

    public static class SetDevice  extends ClientMessage{

        private String romUi;
        private long userId;
        private String make;
        private String model;
        private List<String> imeis;
        private int imeiSize;
        private int meidSize;
        private String meid;
        private String romVersion;
        /**
         * The repeated plus signs are unary operators, so this starts at 16. getByteLength
         * replaces it when it completes.
         */
        private int length = 8+4+1+
				+1+ 
				+1+1;
        public SetDevice(String romUi, 
        		long disposer, String make, String model,
        		List<String> imeis,String meid,String romVersion,String oaid) {

            mHeader = new MessageHeader(5);
            this.romUi = romUi;
			this.userId = disposer;
			this.make = make;
			this.model = model;
			this.imeis = imeis;
			// imeis must be non-null here and in both later methods, since its size and elements
			// are read directly.
			imeiSize = imeis.size();
			this.meid = meid;
		    // The oaid field initializer runs before this body even though it is declared at the
		    // end of the class, so this assignment is the value that holds.
		    this.oaid = oaid;
		
			// meidSize works as a presence flag: 0 for a null or empty meid, otherwise 1. It
			// controls whether writeBuffer emits the meid.
			if(TextUtils.isEmpty(meid)){
				meidSize =0;
			}else{
				meidSize =1;
			}
			this.romVersion = romVersion;
			try {
				getByteLength();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (NeoPushException e) {
				e.printStackTrace();
			}
			mHeader.setMsgLength(length);
		}
		@Override
		protected void getByteLength() throws UnsupportedEncodingException,
				NeoPushException {
			// Starts from 8 for the user id and adds each fixed string's VariableData payload
			// size. The two single +1 steps count the imei count byte and the meid flag byte.
			length=8+new VariableData(romUi).getPayload().length+
					new VariableData(make).getPayload().length+
					new VariableData(model).getPayload().length+
			        new VariableData(romVersion).getPayload().length;
			length+=1;
			for(String imei:imeis){
				length+=new VariableData(imei).getPayload().length+2;
			}
			length+=1;
            if(!TextUtils.isEmpty(meid)){
            	length+=new VariableData(meid).getPayload().length+2;		
            }
            // A null oaid is replaced by an empty string so that a payload can still be built.
            // writeBuffer repeats this replacement.
            if(oaid==null){
            	oaid = "";
            }
            length+=new VariableData(oaid).getPayload().length+2;
		}

		@Override
		public String toString() {
			return "SetDevice{romUi='" + romUi + "', userId=" + userId + ", length=" + length + ", make='" + make
					+ "', model='" + model + "', imeiSize=" + imeiSize + ", imeis=" + imeis + ", meid='" + meid
					+ "', meidSize=" + meidSize + ", romVersion='" + romVersion + "', oaid='" + oaid + "'}";
		}
		@Override
		public void writeBuffer(ByteBufferOutputStream bufferOutput)
				throws IOException, NeoPushException {
			bufferOutput.clear();
			bufferOutput.write(mHeader.getHeadBytes());
			// Wire order is the user id, then three strings, then the imei count and each imei,
			// then the meid flag and optional meid, then the rom version and oaid.
			bufferOutput.write(userId);
			bufferOutput.write(new VariableData(romUi).getPayload());
			bufferOutput.write(new VariableData(make).getPayload());
			bufferOutput.write(new VariableData(model).getPayload());
			bufferOutput.write(imeiSize);
			for(String imei:imeis){
				bufferOutput.write(new VariableData(imei).getPayload());
			}
			bufferOutput.write(meidSize);
			if(meidSize>0){
				bufferOutput.write(new VariableData(meid).getPayload());		
            }
			bufferOutput.write(new VariableData(romVersion).getPayload());
            if(oaid==null){
            	oaid = "";
            }
			bufferOutput.write(new VariableData(oaid).getPayload());			
			bufferOutput.flip();
		}
		private  String oaid="";
	}
	
	public static class SetDeviceAck  extends ServerMessage{
		private int returnCode;
		public SetDeviceAck(ByteBuffer data) {
			super(data);
		}
		
		public int getReturnCode() {
			return returnCode;
		}
		@Override
		public void parser() {
			// Masked, so the return code is reported as 0..255.
			returnCode = ((mPayload.get(4))&0xff);
		}	
	}
	

}
