/*
 * Packs and unpacks a one-byte flag field: bit 7 is Dup, bits 5–6 are Qos (one of the QOS_
 * constants), bit 1 is cleanSession and bit 0 is nubiaPublish.
 */
package cn.dradaria.neopush.protocol.model;

public class Flag {

    public static final int QOS_ONE_AT_LEAST = 1;

    public static final int QOS_OTHER = 3;

    public static final int QOS_ONE_AT_MOST = 0;

    public static final int QOS_ONE_ONLY = 2;


    public int Dup;
    public int Qos;
    public int cleanSession;
    public int nubiaPublish;

    public Flag(byte flag) {
        Dup = ((flag >> 7) & 0xff);
        Qos = ((flag >> 5) & 0x3);
        cleanSession = ((flag >> 1) & 0x1);
        nubiaPublish = flag & 0x1;
    }

    /**
     * Encodes the Flag passed in, not this one. For example, Dup 0, Qos 1, cleanSession 1 and
     * nubiaPublish 0 give 0x20 + 0x02 = 0x22.
     */
    public byte enCode(Flag flag) {
        int code = 0;
        code += ((flag.Dup) & 0xff) << 7;
        code += ((flag.Qos) & 0xff) << 5;
        code += ((flag.cleanSession) & 0xff) << 1;
        code += (flag.nubiaPublish) & 0xff;
        return (byte) (code & 0xff);
    }

    public Flag(int dup, int qos, int cleansession, int nubiapublish) {
        Dup = dup;
        Qos = qos;
        this.cleanSession = cleansession;
        this.nubiaPublish = nubiapublish;
    }
}
