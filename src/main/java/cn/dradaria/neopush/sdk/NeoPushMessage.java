/*
 * Holds one push message's fields and turns Android Bundles into them. fromBundle reads a fixed
 * set of string keys into a new instance. fromBundleList applies fromBundle to each nested Bundle
 * inside a container Bundle and sorts the results by message id. TransBundle reads the same keys
 * into the protocol MessageContent type instead. The setters and getters carry no checks, so any
 * field can be null or zero when its key was missing from the Bundle.
 */
package cn.dradaria.neopush.sdk;

import android.os.Bundle;

import cn.dradaria.neopush.commons.AppUtil;
import cn.dradaria.neopush.commons.NeoLog;
import cn.dradaria.neopush.protocol.model.message.MessageContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NeoPushMessage {
    private long messageId;
    private int messageNum;
    private String zteMessageId;
    private String packageName;
    private String description;
    private String title;
    private String content;
    private int notifyId;
    private int notifyType;
    /**
     * Filled from the "message_type" key, not from a key named "type".
     */
    private int type;
    /**
     * Parsed key/value pairs. fromBundle fills this from the raw "extra" string through
     * AppUtil.parseExtra, whereas TransBundle passes that string on unparsed.
     */
    private Map<String, String> extra;

    public NeoPushMessage() {

    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setZteMessageId(String zteMessageId) {
        this.zteMessageId = zteMessageId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setExtra(Map<String, String> extras) {
        this.extra = extras;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    public long getMessageId() {
        return messageId;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getZteMessageId() {
        return zteMessageId;
    }

    /**
     * Absent keys fall back to Bundle defaults: null for strings and 0 for the int and long
     * getters. For example, a Bundle without "message_id" yields messageId 0. The bundle argument
     * itself must be non-null.
     */
    public static NeoPushMessage fromBundle(Bundle bundle) {
        NeoPushMessage message = new NeoPushMessage();
        message.setContent(bundle.getString("content"));
        message.setDescription(bundle.getString("description"));
        message.setMessageId(bundle.getLong("message_id"));
        message.setZteMessageId(bundle.getString("zte_message_id"));
        message.setMessageNum(bundle.getInt("message_num"));
        message.setNotifyType(bundle.getInt("notify_type"));
        message.setNotifyId(bundle.getInt("notify_id"));
        message.setPackageName(bundle.getString("package_name"));
        message.setTitle(bundle.getString("title"));
        message.setType(bundle.getInt("message_type"));
        message.setExtra(AppUtil.parseExtra(bundle.getString("extra")));
        return message;
    }

    /**
     * Each top-level key must map to a nested Bundle that holds one message; the keys themselves
     * are only logged. A null container gives an empty list rather than null.
     */
    public static List<NeoPushMessage> fromBundleList(Bundle bundles) {
        List<NeoPushMessage> list = new ArrayList<NeoPushMessage>();
        if (bundles != null) {
            Set<String> keySets = bundles.keySet();
            for (String key : keySets) {
                Bundle data = bundles.getBundle(key);
                NeoLog.i("fromBundleList key = " + key + ";data=" + data);
                list.add(fromBundle(data));
            }
        }
        // Bundle key order is unspecified, so the list is sorted ascending by messageId.
        // Long.compareTo avoids the overflow that subtracting two longs could hit. Example: ids 7,
        // 3, 5 come out as 3, 5, 7.
        Collections.sort(list, new Comparator<NeoPushMessage>() {

            public int compare(NeoPushMessage lhs, NeoPushMessage rhs) {
                return Long.valueOf(lhs.getMessageId()).compareTo(Long.valueOf(rhs.getMessageId()));
            }
        });
        return list;
    }

    /**
     * Uses the same key mapping as fromBundle but targets MessageContent. It skips "message_num",
     * keeps "extra" as the raw string, and also reads "overdate_time", which is 0 when absent.
     */
    public static MessageContent TransBundle(Bundle bundle) {
        MessageContent message = new MessageContent();
        message.setPackageName(bundle.getString("package_name"));
        message.setContent(bundle.getString("content"));
        message.setDescription(bundle.getString("description"));
        message.setMessageId(bundle.getLong("message_id"));
        message.setZteMessageId(bundle.getString("zte_message_id"));
        message.setNotifyType(bundle.getInt("notify_type"));
        message.setNotifyId(bundle.getInt("notify_id"));
        message.setTitle(bundle.getString("title"));
        message.setType(bundle.getInt("message_type"));
        message.setExtra(bundle.getString("extra"));
        message.setoverDatetime(bundle.getLong("overdate_time"));
        return message;
    }

    @Override
    public String toString() {
        // zteMessageId is printed without quotes, unlike the other string fields.
        return "NeoPushMessage{" +
                "messageNum=" + messageNum +
                ", messageId=" + messageId +
                ", zteMessageId=" + zteMessageId +
                ", packageName='" + packageName + '\'' +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", content='" + content + '\'' +
                ", notifyId=" + notifyId +
                ", notifyType=" + notifyType +
                ", extra=" + extra +
                '}';
    }
}
