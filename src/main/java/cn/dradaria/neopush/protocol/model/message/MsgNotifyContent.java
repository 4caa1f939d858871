/*
 * Mutable record of a notification for a package, holding local and server notify ids and show
 * times; toString prints every field.
 */
package cn.dradaria.neopush.protocol.model.message;

public class MsgNotifyContent {

  public String packageName;
  public int id;
  public int notifyId;
  public int serverNotifyId;
  public long showTime;
  public long showDay;

  public String toString() {
    return ("MsgNotifyContent id:"+id+",packageName:"+packageName+",notifyId:"+notifyId
                    +",serverNotifyId:"+serverNotifyId+",showTime:"+showTime+",showDay:"+showDay);
  }
}
