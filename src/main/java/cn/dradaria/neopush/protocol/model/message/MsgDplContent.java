/*
 * Data holder for deeplink fields; skiptype defaults to 1, and toString shows only json.
 */
package cn.dradaria.neopush.protocol.model.message;

public class MsgDplContent {
  public long messageId;
  public int skiptype=1;
  public String packageName;
  public String deeplink;
  public long st;
  public long et;
  public String json;

  public String toString() {
    return ("MsgDplContent:"+json);
  }
}
