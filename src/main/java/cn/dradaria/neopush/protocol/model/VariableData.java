/*
 * Converts a string to and from a length-prefixed form: two bytes holding the UTF-8 byte count,
 * high byte first, then the UTF-8 bytes. For example, "abc" becomes {0x00, 0x03, 'a', 'b', 'c'},
 * and null becomes {0x00, 0x00}.
 */
package cn.dradaria.neopush.protocol.model;

import cn.dradaria.neopush.commons.NeoLog;
import cn.dradaria.neopush.protocol.utils.ByteUtils;

import java.io.UnsupportedEncodingException;

public class VariableData {


    private String data;

    private int LSB = 0;

    private int MSB = 0;

    public VariableData(String payload) {
        this.data = payload;
        int le = 0;
        if (payload != null) {
            try {
                le = payload.getBytes("UTF-8").length;
                LSB = le & 0xff;
                MSB = (le >> 8) & 0xff;

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {

            LSB = 0;
            MSB = 0;
        }

    }

    public String getData() {
        return data;
    }

    public int getLSB() {
        return LSB;
    }

    public int getMSB() {
        return MSB;
    }

    public byte[] getPayload() throws UnsupportedEncodingException {
        byte[] dataByte = null;
        byte[] payload = null;
        int le = 2;
        if (data != null) {
            dataByte = data.getBytes("UTF-8");
            le += dataByte.length;
        }
        payload = new byte[le];
        payload[0] = (byte) (MSB & 0xff);
        payload[1] = (byte) (LSB & 0xff);
        // When data is null, le stays 2, so this loop never reads the null dataByte.
        for (int i = 2; i < le; i++) {
            payload[i] = dataByte[i - 2];
        }
        return payload;
    }

    /**
     * Reads the two-byte prefix back. A zero prefix gives null data, which matches what getPayload
     * writes for null. Otherwise the text is decoded by ByteUtils from the bytes that trimBytes
     * selects after the prefix.
     */
    public VariableData(byte[] payload) {
        MSB = payload[0];
        LSB = payload[1];
        if (MSB == LSB && MSB == 0) {
            data = null;
        } else {
            data = ByteUtils.Bytes2String(ByteUtils.trimBytes(payload, 2, payload.length - 1));
            NeoLog.e("llxie", "variable data parser = " + data);
        }


    }


}
