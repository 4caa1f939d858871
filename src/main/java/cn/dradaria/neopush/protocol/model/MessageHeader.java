/*
 * Encodes and decodes the 4-byte frame header. Byte 0 holds the type shifted left by 2, plus a
 * discard bit (value 2) and a parity bit (value 1). Bytes 1–3 hold a 24-bit big-endian length. The
 * constructors that take a length store it minus 4, while the byte-array constructor stores the
 * value read from the bytes unchanged. The type constants fill the upper six bits of byte 0.
 */
package cn.dradaria.neopush.protocol.model;

import cn.dradaria.neopush.protocol.NeoPushException;

public class MessageHeader {

    public final static int CONNECT = 1;
    public final static int CONNACK = 2;
    public final static int DISCONNECT = 0;
    public final static int PINGREQ = 3;
    public final static int PINGRESP = 4;
    public final static int SETDEVICE = 5;
    public final static int SETDEVICEACK = 6;

    public final static int PUBLISH = 7;
    public final static int PUBACK = 8;
    public final static int PUBREC = 9;
    public final static int PUBREL = 10;
    public final static int PUBCOMP = 11;

    public final static int GETSUBSCRIBE = 12;
    public final static int GETSUBACK = 13;
    public final static int SUBSCRIBE = 14;
    public final static int SUBACK = 15;
    public final static int UNSUBSCRIBE = 16;
    public final static int UNSUBACK = 17;

    public final static int SETALIAS = 18;
    public final static int SETALIASACK = 19;

    public final static int REGISTER = 20;
    public final static int REGACK = 21;
    public final static int UNREGISTER = 22;
    public final static int UNREGACK = 23;

    public final static int ACTIVE = 24;
    public final static int ACTIVEACK = 25;

    public final static int CLICK = 26;
    public final static int CLICKACK = 27;
    public final static int SHOW = 28;
    public final static int SHOWACK = 29;

    public final static int DOWN = 30;
    public final static int DOWNACK = 31;
    public final static int DELETE = 32;
    public final static int DELETEACK = 33;

    private int msgLength, msgType;
    private boolean parityCheck, isDiscard;

    /**
     * A length of -1 is stored as -5, so getHeadBytes throws until setMsgLength sets a real
     * length.
     */
    public MessageHeader(int msgType) {
        this(msgType, -1);
    }

    public MessageHeader(int msgType, int msgLength) {
        this(msgType, msgLength, false);
    }

    public MessageHeader(int msgType, int msgLength, boolean isDiscard) {
        this.msgType = msgType;
        this.msgLength = msgLength - 4;
        this.isDiscard = isDiscard;

    }

    /**
     * Parses received header bytes; for example, {0x09, 0, 0, 6} gives type 2, length 6 and
     * discard false.
     */
    public MessageHeader(byte[] in) {
        this.msgLength = ((in[1] & 0xff) << 16) + ((in[2] & 0xff) << 8) + (in[3] & 0xff);
        this.msgType = ((in[0] & 0xff) >> 2) & 0xff;
        this.isDiscard = ((in[0] >> 1) & 1) > 0;
    }

    private boolean parityCheckout(int cnt) {
        return cnt % 2 != 0;
    }

    /**
     * Counts set bits by clearing the lowest one on each pass; for example, 6 → 4 → 0 takes two
     * passes. A zero or negative input returns 0.
     */
    private int bitCount(int in) {
        int sum = 0;
        while (in > 0) {
            in &= (in - 1);
            sum++;
        }
        return sum;
    }

    public byte[] getHeadBytes() throws NeoPushException {
        if (msgLength < 0 || msgType < 0) {
            throw new NeoPushException("message init error");
        }

        byte[] head = new byte[4];
        // Parity covers the type and length together. Type 2 with length 6 gives 0x02000006, which
        // has three set bits, an odd count, so the parity bit is 1 and head[0] becomes 0x08 + 1 =
        // 0x09.
        int pc = (msgType << 24) + msgLength;
        int pcc = bitCount(pc);
        parityCheck = parityCheckout(pcc);
        head[0] = (byte) ((msgType << 2) + ((isDiscard ? 2 : 0)) + (parityCheck ? 1 : 0));
        head[1] = (byte) ((msgLength >> 16) & 0xff);
        head[2] = (byte) ((msgLength >> 8) & 0xff);
        head[3] = (byte) (msgLength & 0xff);
        return head;
    }

    public int getMsgLength() {
        return msgLength;
    }

    public int getMsgType() {
        return msgType;
    }

    public boolean isDiscard() {
        return isDiscard;
    }

    public void setIsDiscard(boolean isDiscard) {
        this.isDiscard = isDiscard;
    }

    /**
     * Subtracts 4, as the length-taking constructors do.
     */
    public void setMsgLength(int msgLength) {
        this.msgLength = msgLength - 4;
    }

}
