/*
 * Builds the client activation message. Each constructor stores a package name and a registration
 * id, creates a MessageHeader of type 24, and then computes the message length into that header.
 * writeBuffer later emits the header followed by the two strings as VariableData payloads. The
 * header has to exist before getByteLength runs, because the length is written into it. AppId and
 * Appkey are only held for their getters and play no part in the length or in the bytes written.
 */
package cn.dradaria.neopush.protocol.model.message;

import cn.dradaria.neopush.commons.NeoLog;
import cn.dradaria.neopush.protocol.ByteBufferOutputStream;
import cn.dradaria.neopush.protocol.NeoPushException;
import cn.dradaria.neopush.protocol.model.ClientMessage;
import cn.dradaria.neopush.protocol.model.MessageHeader;
import cn.dradaria.neopush.protocol.model.VariableData;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class Active extends ClientMessage {
  private String packageName;
  private String regId;
  /**
   * Starts at 8, the fixed part of the sum in getByteLength, and is replaced there.
   */
  private int length = 8;
  private String AppId;
  private String Appkey;

  public Active(String packageName, String regId) {
    this.packageName = packageName;
    this.regId = regId;
    mHeader = new MessageHeader(24);
    try {
      // Encoding failures and NeoPushException are only printed. A null packageName or regId makes
      // getBytes throw NullPointerException, which escapes the constructor.
      getByteLength();
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    } catch (NeoPushException e) {
      e.printStackTrace();
    }
  }

  public Active(String packageName, String regId,String AppId,String Appkey) {
    this.packageName = packageName;
    this.regId = regId;
    this.AppId = AppId;
    this.Appkey = Appkey;
    mHeader = new MessageHeader(24);
    try {
      getByteLength();
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    } catch (NeoPushException e) {
      e.printStackTrace();
    }
  }

  public String getAppID() {
    return AppId;
  }

  public String getAppKey() {
    return Appkey;
  }

  @Override
  protected void getByteLength() throws UnsupportedEncodingException, NeoPushException {
    // Adds the UTF-8 byte counts of both strings to 8 (2 + 2 + 4). For example, "com.a" (5 bytes)
    // and "abc" (3 bytes) give 5 + 3 + 8 = 16.
    length = packageName.getBytes("UTF-8").length
        + regId.getBytes("UTF-8").length
        + 2 + 2 + 4;
    mHeader.setMsgLength(length);
    NeoLog.i("llxie","active packageName = " +packageName);
    NeoLog.i("llxie","active regId = " +regId);
    NeoLog.i("llxie","active length = " +length);
  }

  public String getPackageName() {
    return packageName;
  }

  public String getRegId() {
    return regId;
  }

  @Override
  public void writeBuffer(ByteBufferOutputStream stream) throws IOException, NeoPushException {
    stream.clear();
    stream.write(mHeader.getHeadBytes());
    stream.write(new VariableData(packageName).getPayload());
    stream.write(new VariableData(regId).getPayload());
    stream.flip();
  }
}
