package cn.dradaria.neopush.sdk;

import android.text.TextUtils;

import cn.dradaria.neopush.commons.NeoLog;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Per-app registration state stored as a single JSON string. buildToSp and parserFromSp must use
 * the same keys.
 */
public class LocalRecoder implements Serializable{
    private String alias;
    /**
     * -1 marks a time that was never set, and parserFromSp uses the same default for missing keys.
     */
    private long aliasSetTime = -1;
    private long topicSetTime = -1;
    private long lastTopicGetTime = -1;
    private long registerTime = -1;
    private String packageName;
    private String regId;
    private String appKey;
    private String appId;
    private List<String> topics;

    /**
     * Renaming any key here without changing parserFromSp loses that value on the next read.
     * Returns null if building the JSON fails.
     */
    public String buildToSp(){
        try{
            JSONObject js = new JSONObject();
            js.put("appId", getAppId());
            js.put("appKey", getAppKey());
            js.put("alias", getAlias());
            js.put("alias_set_time", getAliasSetTime());
            // Topics are written by SDKUtils.generateTopicListToJSON and read back by
            // SDKUtils.parseTopicJSONToList, so those two formats must stay in step.
            js.put("topics", SDKUtils.generateTopicListToJSON(getTopics()));
            js.put("topic_set_time", getTopicSetTime());
            js.put("topic_get_time", getLastTopicGetTime());
            js.put("register_set_time" , getRegisterTime());
            js.put("package_name" , getPackageName());
            js.put("reg_id", getRegId());
            return js.toString();
        }catch (Exception e){
            NeoLog.i("buildToSp ="+e.getMessage());
        }

        return null;
    }

    /**
     * Returns null for null or empty content, and for text that does not parse as a JSON object.
     */
    public static LocalRecoder parserFromSp(String content){
        if(TextUtils.isEmpty(content)){
            return null;
        }
        try {
            JSONObject object = new JSONObject(content);
            LocalRecoder recoder = new LocalRecoder();
            // optString yields an empty string for a missing key, so absent string fields come
            // back as "" rather than null.
            recoder.setAlias(object.optString("alias"));
            // Missing time keys fall back to -1, which matches the field defaults.
            recoder.setAliasSetTime(object.optLong("alias_set_time", -1));
            recoder.setAppId(object.optString("appId"));
            recoder.setAppKey(object.optString("appKey"));
            recoder.setRegisterTime(object.optLong("register_set_time", -1));
            recoder.setTopics(SDKUtils.parseTopicJSONToList(object.optString("topics")));
            recoder.setTopicSetTime(object.optLong("topic_set_time", -1));
            recoder.setLastTopicGetTime(object.optLong("topic_get_time", -1));
            recoder.setRegId(object.optString("reg_id"));
            recoder.setPackageName(object.optString("package_name"));
            return recoder;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public long getAliasSetTime() {
        return aliasSetTime;
    }

    public void setAliasSetTime(long aliasSetTime) {
        this.aliasSetTime = aliasSetTime;
    }

    public long getTopicSetTime() {
        return topicSetTime;
    }

    public void setTopicSetTime(long topicSetTime) {
        this.topicSetTime = topicSetTime;
    }

    public List<String> getTopics() {
        return topics;
    }

    public void setTopics(List<String> topics) {
        this.topics = topics;
    }

    public long getLastTopicGetTime() {
        return lastTopicGetTime;
    }

    public void setLastTopicGetTime(long lastTopicGetTime) {
        this.lastTopicGetTime = lastTopicGetTime;
    }

    @Override
    public String toString() {
        return "LocalRecoder{" +
                "appId='" + appId + "'" +
                "appkey='" + appKey + '\'' +
                ", alias='" + alias + '\'' +
                ", aliasSetTime=" + aliasSetTime +
                ", topics=" + topics +
                ", topicSetTime=" + topicSetTime +
                ", lastTopicGetTime=" + lastTopicGetTime +
                ", registerTime=" + registerTime +
                ", packageName='" + packageName + '\'' +
                ", regId='" + regId + '\'' +
                '}';
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }
}
