/*
 * Builds and decodes the subscription messages of a push protocol: three client requests that
 * write themselves into a shared output buffer, and three server replies that read their fields
 * out of a received payload. Each request computes its total length in its constructor and stores
 * it in the header, so writeBuffer must emit exactly the bytes that length counts. Replies decode
 * each string by reading a two-byte big-endian length and passing that prefix together with the
 * data bytes to VariableData.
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

/**
 * Groups the six message types as static nested classes and holds no state of its own.
 */
public class SubScribeMsg {
    /**
     * Unsubscribe request with header type 16; its body layout is the same as SubScribe, and only
     * the header type differs.
     */
    public static class UnSubscribe extends ClientMessage {

        private int length = 11;
        private String regId;
        private String topics;
        private int requestId;
        private String packageName;

        public UnSubscribe(int requestId, String packageName, String regId, String topics) {
            this.regId = regId;
            this.topics = topics;
            this.requestId = requestId;
            this.packageName = packageName;
            mHeader = new MessageHeader(16);
            try {
                // The length is fixed at construction, so the strings must be non-null here: a
                // null regId, topics or packageName throws NullPointerException from getBytes,
                // which these catch blocks do not handle, while encoding and NeoPushException
                // failures are only printed.
                getByteLength();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NeoPushException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void getByteLength() throws UnsupportedEncodingException, NeoPushException {
            // The constant 11 counts every body byte that is not string content, so regId "ab",
            // topics "t1" and package "p" give 2+11+2+1 = 16; UTF-8 byte counts are used rather
            // than character counts, so a character that takes two bytes adds 2.
            length = regId.getBytes("UTF-8").length + 11
                    + topics.getBytes("UTF-8").length
                    + packageName.getBytes("UTF-8").length;
            mHeader.setMsgLength(length);
        }

        @Override
        public void writeBuffer(ByteBufferOutputStream buffer) throws IOException, NeoPushException {
            // clear discards anything left from an earlier message, and flip at the end leaves the
            // buffer readable from the start, so the caller reads it only after this returns.
            buffer.clear();
            buffer.write(mHeader.getHeadBytes());
            // The order written here (header, request id, package, regId, topics) is the wire
            // order the receiver parses; reordering these writes breaks decoding.
            buffer.write(requestId);
            buffer.write(new VariableData(this.packageName).getPayload());
            buffer.write(new VariableData(this.regId).getPayload());
            buffer.write(new VariableData(this.topics).getPayload());
            buffer.flip();
        }
    }

    /**
     * Request for the subscriptions of a package and regId, with header type 12 and no request id
     * or topics.
     */
    public static class GetSubScribe extends ClientMessage {

        private int length = 8;
        private String packageName;
        private String regId;

        public GetSubScribe(String packageName, String regId) {
            this.packageName = packageName;
            this.regId = regId;
            this.mHeader = new MessageHeader(12);
            try {
                getByteLength();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NeoPushException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void getByteLength() throws UnsupportedEncodingException, NeoPushException {
            // The fixed part here is 8 instead of 11; for example, regId "ab" and package "p" give
            // 2+8+1 = 11.
            length = regId.getBytes("UTF-8").length + 8
                    + packageName.getBytes("UTF-8").length;
            mHeader.setMsgLength(length);
        }

        @Override
        public void writeBuffer(ByteBufferOutputStream buffer) throws IOException, NeoPushException {
            // Same clear, write, flip cycle as the subscribe requests, with only the package and
            // regId after the header.
            buffer.clear();
            buffer.write(mHeader.getHeadBytes());
            buffer.write(new VariableData(this.packageName).getPayload());
            buffer.write(new VariableData(this.regId).getPayload());
            buffer.flip();
        }

        public String getPackageName() {
            return packageName;
        }

        public String getRegId() {
            return regId;
        }
    }

    /**
     * Subscribe request with header type 14; toString reports the computed length, which keeps its
     * initial 11 only if getByteLength failed before assigning it.
     */
    public static class SubScribe extends ClientMessage {

        private int length = 11;
        private String regId;
        private String topics;
        private int requestId;
        private String packageName;

        public SubScribe(int requestId, String packageName, String regId, String topics) {
            this.regId = regId;
            this.topics = topics;
            this.requestId = requestId;
            this.packageName = packageName;
            mHeader = new MessageHeader(14);
            try {
                getByteLength();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NeoPushException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void getByteLength() throws UnsupportedEncodingException, NeoPushException {
            length = regId.getBytes("UTF-8").length + 11
                    + topics.getBytes("UTF-8").length
                    + packageName.getBytes("UTF-8").length;
            mHeader.setMsgLength(length);
        }

        @Override
        public String toString() {
            return "SubScribe{" +
                    "regId='" + regId + '\'' +
                    ", topics='" + topics + '\'' +
                    ", requestId=" + requestId +
                    ", packageName='" + packageName + '\'' +
                    ", length=" + length +
                    '}';
        }

        @Override
        public void writeBuffer(ByteBufferOutputStream buffer) throws IOException, NeoPushException {
            buffer.clear();
            buffer.write(mHeader.getHeadBytes());
            // SubAck and UnSubAck decode a request id as a single unsigned byte, so only values 0
            // to 255 can match one sent here.
            buffer.write(requestId);
            buffer.write(new VariableData(this.packageName).getPayload());
            buffer.write(new VariableData(this.regId).getPayload());
            buffer.write(new VariableData(this.topics).getPayload());
            buffer.flip();
        }
    }

    /**
     * Subscribe reply; its fields stay at their defaults until parser runs over mPayload.
     */
    public static class SubAck extends ServerMessage {

        private String packageName;
        private int requestId;
        private int returnCode;

        public SubAck(ByteBuffer buffer) {
            super(buffer);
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

        /**
         * The return code at index 4 is taken as a signed byte, so codes above 127 come out
         * negative, while the request id at 5 is masked to 0..255; the name length is big-endian
         * at 6 and 7, and because << binds tighter than &, the mask keeps only the high byte.
         */
        @Override
        public void parser() {
            /** return code **/
            returnCode = mPayload.get(4);
            /** request id **/
            requestId = mPayload.get(5) & 0xFF;
            /** package name **/
            int packageNameLenth = (mPayload.get(6) << 8 & 0x0000ff00)
                    + (mPayload.get(7) & 0x000000ff);
            // The range passed to trimBytes starts at the length prefix and ends at 8 + length -
            // 1, so a 5-byte name spans indices 6 to 12 and VariableData receives the prefix and
            // the data together.
            packageName = new VariableData(
                    ByteUtils.trimBytes(mPayload, 6, 8 + packageNameLenth - 1))
                    .getData();
        }
    }

    /**
     * Unsubscribe reply; it has the same head as SubAck, followed by a second length-prefixed
     * string holding the topics.
     */
    public static class UnSubAck extends ServerMessage {

        private String packageName;
        private int requestId;
        private int returnCode;
        private String topics;

        public UnSubAck(ByteBuffer buffer) {
            super(buffer);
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

        public String getTopics() {
            return topics;
        }

        @Override
        public void parser() {
            /** return code **/
            returnCode = mPayload.get(4);
            /** request id **/
            requestId = mPayload.get(5) & 0xFF;
            /** package name **/
            int packageNameLenth = (mPayload.get(6) << 8 & 0x0000ff00)
                    + (mPayload.get(7) & 0x000000ff);

            // The topics prefix starts right after the name: with a 5-byte name, the name spans
            // 6..12 and the topics length is read at 13 and 14.
            int topicsStartIndex = 8 + packageNameLenth;
            packageName = new VariableData(
                    ByteUtils.trimBytes(mPayload, 6, topicsStartIndex - 1))
                    .getData();
            /** topics **/
            int topicsLenth = ((mPayload.get(topicsStartIndex) & 0x000000ff) << 8)
                    + (mPayload.get(topicsStartIndex + 1) & 0x000000ff);
            // The end index topicsStartIndex + 2 + length - 1 covers both the prefix and the data,
            // so a 3-byte topics string starting at 13 spans 13..17.
            topics = new VariableData(
                    ByteUtils.trimBytes(mPayload, topicsStartIndex, topicsStartIndex + 2 +
                            topicsLenth - 1)).getData();
        }
    }

    /**
     * Query reply with no request id, so every offset after the return code sits one lower than in
     * UnSubAck.
     */
    public static class GetSubAck extends ServerMessage {
        private String packageName;
        private int returnCode;
        private String topics;
        public GetSubAck(ByteBuffer buffer) {
            super(buffer);
        }
        public String getPackageName() {
            return packageName;
        }
        public int getReturnCode() {
            return returnCode;
        }
        public String getTopics() {
            return topics;
        }
        @Override
        public void parser() {
            /** return code **/
            returnCode = mPayload.get(4);
            /** package name **/
            int packageNameLenth = ((mPayload.get(5) & 0x000000ff) << 8) + (mPayload.get(6) & 0x000000ff);
            // The name prefix sits at 5 and 6, so a 5-byte name spans 5..11 and the topics start
            // at 7 + 5 = 12.
            int topicsStartIndex = 7 + packageNameLenth;
            packageName = new VariableData(
                    ByteUtils.trimBytes(mPayload, 5, topicsStartIndex - 1)).getData();
            /** topics **/
            int topicsLenth = ((mPayload.get(topicsStartIndex) & 0x000000ff) << 8) + (mPayload.get(topicsStartIndex + 1) & 0x000000ff);
            // Same prefix-plus-data range as in UnSubAck, starting from the shifted topics index.
            topics = new VariableData(
                    ByteUtils.trimBytes(mPayload, topicsStartIndex, topicsStartIndex + 2 +
                            topicsLenth - 1)).getData();
        }
    }
}
