/*
 * Builds the register and unregister requests a client sends and decodes the server's
 * acknowledgements to them. Each request constructor computes a byte length from the UTF-8 sizes
 * of its strings and stores it in the header before writeBuffer is used. writeBuffer then emits
 * the header followed by each string wrapped in VariableData. The acknowledgement parsers read a
 * return code at offset 4 and a length-prefixed package name at offset 5.
 */
package cn.dradaria.neopush.protocol.model.message;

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

public class RegisterMsg {
    public static class Register extends ClientMessage {
        private String packageName;
        private String regId;
        private String alias;
        private String topics;
        private String appId;
        private String appKey;
        /**
         * This initializer runs before the constructor body, so if getByteLength throws, this base
         * value is what reaches the header.
         */
        private int length = 12;
        /**
         * Parameters arrive as alias, topic, regId, but writeBuffer emits packageName, regId,
         * alias, topics, so argument order is not wire order.
         */
        public Register(String packageName, String alias,
        		String topic, String regId,String appId,String appKey) {
            this.packageName = packageName;
            this.alias = alias;
            this.regId = regId;
            this.topics = topic;
            this.appId =appId;
            this.appKey= appKey;
            mHeader = new MessageHeader(20);
            try {
                // Failures are only printed. Construction continues, and the header receives
                // whatever length was last stored.
                getByteLength();
            } catch (UnsupportedEncodingException e) {
                  e.printStackTrace();
            } catch (NeoPushException e) {
                e.printStackTrace();
            }
            mHeader.setMsgLength(length);
        }
        public String getAlias() {
            return alias;
        }
        public String getAppId() {
			return appId;
		}
        public String getAppKey() {
			return appKey;
		}
        @Override
        protected void getByteLength() throws UnsupportedEncodingException, NeoPushException {
            if(packageName == null){
                throw (new NeoPushException("package name can not be null"));
            }
            // 12 is the length with all optional strings absent, so a 3-byte package name with
            // null others gives 15. Null strings add nothing, and appId and appKey are neither
            // counted nor written.
            length = 12 + packageName.getBytes("UTF-8").length;
            length += alias == null?0 : alias.getBytes("UTF-8").length;
            length += regId == null?0:regId.getBytes("UTF-8").length;
            length += topics == null?0:topics.getBytes("UTF-8").length;
        }
        public String getPackageName() {
            return packageName;
        }
        public String getRegId() {
            return regId;
        }
        public String getTopics() {
            return topics;
        }
		@Override
		public void writeBuffer(ByteBufferOutputStream bufferOutput)
				throws IOException, NeoPushException {
			bufferOutput.clear();
			bufferOutput.write(mHeader.getHeadBytes());
			// This order must agree with the strings counted in getByteLength and with what the
			// receiver expects.
			bufferOutput.write(new VariableData(packageName).getPayload());
			bufferOutput.write(new VariableData(regId).getPayload());
			bufferOutput.write(new VariableData(alias).getPayload());
			bufferOutput.write(new VariableData(topics).getPayload());
			bufferOutput.flip();
			
		}
    }
    public static class RegAck extends ServerMessage{
        private int returnCode;
        private String packageName;
        public RegAck(ByteBuffer data) {
            super(data);
        }
        public String getPackageName() {
            return packageName;
        }
        public int getReturnCode() {
            return returnCode;
        }
        @Override
        public void parser() {
            // The return code is a signed byte, so values above 0x7F come out negative.
            returnCode = mPayload.get(4);
            int packageNameLen = (((mPayload.get(5)<<8)&0xff00)+(mPayload.get(6)&0xff));
            // The name is decoded only if its two prefix bytes and body fit within the limit. A
            // length of 10 needs a limit of at least 17 and spans indices 5 through 16; otherwise
            // packageName stays null.
            if (packageNameLen + 7 <= mPayload.limit()) {
                packageName = new VariableData(ByteUtils.trimBytes(mPayload, 5, packageNameLen+7-1)).getData();
            }
        }
    }
    public static class UnRegAck extends ServerMessage{
        private int returnCode;
        private String packageName;
        public UnRegAck(ByteBuffer data) {
            super(data);
        }
        public String getPackageName() {
            return packageName;
        }
        public int getReturnCode() {
            return returnCode;
        }
        @Override
        public void parser() {
            returnCode = mPayload.get(4);
            // Same layout and bounds rule as RegAck.
            int packageNameLen = (((mPayload.get(5)<<8)&0xff00)+(mPayload.get(6)&0xff));
            if (packageNameLen + 7 <= mPayload.limit()) {
                packageName = new VariableData(ByteUtils.trimBytes(mPayload, 5, packageNameLen+7-1)).getData();
            }
        }
    }
    public static class UnRegister extends ClientMessage {
        private String packageName;
        private String regId;
        private int length = 8;
        public UnRegister(String packageName, String regId) {
            this.packageName = packageName;
            this.regId = regId;
            mHeader = new MessageHeader(22);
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
        protected void getByteLength() throws UnsupportedEncodingException, NeoPushException {
            // A null regId is rejected before any size is taken, and the constructor catches this
            // so the length stays at its base of 8. packageName must be non-null because its bytes
            // are read without a check.
            if(regId == null){
                throw (new NeoPushException("regId  can not be null"));
            }
            // 8 is the length with both strings empty, so regId "abc" plus a 3-byte package name
            // gives 14.
            length = 8 + regId.getBytes("UTF-8").length;
            length += packageName.getBytes("UTF-8").length;;
        }
        public String getPackageName() {
            return packageName;
        }
        public String getRegId() {
            return regId;
        }
		@Override
		public void writeBuffer(ByteBufferOutputStream bufferOutput)
				throws IOException, NeoPushException {
			bufferOutput.clear();
			bufferOutput.write(mHeader.getHeadBytes());
			bufferOutput.write(new VariableData(packageName).getPayload());
			bufferOutput.write(new VariableData(regId).getPayload());
			bufferOutput.flip();
			
		}
    }
}
