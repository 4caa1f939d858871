/*
 * Holds one push message's fields as a mutable data object. Every field is public, so the setters
 * are optional. Some fields (flag, apiKey, trigger, isShowOnNotificationBar) have no setter and
 * can only be set by direct assignment.
 */
package cn.dradaria.neopush.protocol.model.message;

import cn.dradaria.neopush.protocol.model.Flag;

public class MessageContent {
  public Flag flag;
  /**
   * A long, the same type as the ids that Click, Delete and Down send.
   */
  public long messageId;
  public String apiKey;
  public String packageName;
  public int type;
  public String title;
  public String description;
  public String content;
  public int notifyId;
  public int notifyType;
  public int trigger;
  public long showtime;
  public String extra;
  public boolean isAlreadypush = false;
  public boolean shouldUseSoundOrVibrate = false;// Use the default vibrate or sound
  public boolean isShowOnNotificationBar = false;
  public long overDatetime;
  public long randomTime;
  /**
   * Filled by setZteMessageId.
   */
  public String zteMsg;
  public void setNotifyType(int notifyType) {
    this.notifyType = notifyType;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setNotifyId(int notifyId) {
    this.notifyId = notifyId;
  }

  public void setShowtime(long showtime) {
    this.showtime = showtime;
  }

  public void setExtra(String extra) {
    this.extra = extra;
  }

  public void setShouldUseSoundOrVibrate(boolean shouldUseSoundOrVibrate) {
    this.shouldUseSoundOrVibrate = shouldUseSoundOrVibrate;
  }

  public void setMessageId(long messageId) {
    this.messageId = messageId;
  }
  public void setisAlreadypush(boolean isAlreadypush){
    this.isAlreadypush = isAlreadypush;
  }
  public void setoverDatetime(long overDatetime){
    this.overDatetime = overDatetime;
  }
  public void setrandomTime(long randomTime){
    this.randomTime = randomTime;
  }
  public void setZteMessageId(String zteMessageId){
    this.zteMsg = zteMessageId;
  }

  @Override
  public String toString() {
    // Leaves out showtime, the three boolean flags, overDatetime, randomTime and zteMsg, so a
    // logged message does not show them.
    return "MessageContent{" +
        "flag=" + flag +
        ", messageId=" + messageId +
        ", packageName='" + packageName + '\'' +
        ", type=" + type +
        ", title='" + title + '\'' +
        ", description='" + description + '\'' +
        ", content='" + content + '\'' +
        ", notifyId=" + notifyId +
        ", notifyType=" + notifyType +
        ", trigger=" + trigger +
        ", extra='" + extra + '\'' +
        ", apiKey='" + apiKey + '\'' +
        '}';
  }
}
