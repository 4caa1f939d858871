/*
 * Describes one app-to-app single sign-on request: target and source package names, an app id, an
 * action and a method string. It travels inside Intents. SSOAppToLoginReceiver reads it from the
 * "appToAppData" extra, compares targetPackageName with its own package, and uses methodString
 * only for logging. The five strings are written and read in one fixed order.
 */
package cn.com.talletia.android.securityauth.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SSOAppToAppData implements Parcelable {
    //Parcelable start
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is target, source, appId, action, method. The Parcel constructor and the
        // five-argument constructor's parameter list follow the same order, and the reading side
        // must match it.
        dest.writeString(targetPackageName);
        dest.writeString(srcPackageName);
        dest.writeString(appId);
        dest.writeString(action);
        dest.writeString(methodString);
    }

    public SSOAppToAppData() {
    }

    /**
     * Each argument maps directly onto one field. Nothing is checked, so null values are stored as
     * they are and later parcel as null strings.
     */
    public SSOAppToAppData(String targetPkgName, String srcPkgName, String appId, String action, String methodStr) {
        this.targetPackageName = targetPkgName;
        this.srcPackageName = srcPkgName;
        this.appId = appId;
        this.action = action;
        this.methodString = methodStr;
    }

    public SSOAppToAppData(Parcel in) {
        this.targetPackageName = in.readString();
        this.srcPackageName = in.readString();
        this.appId = in.readString();
        this.action = in.readString();
        this.methodString = in.readString();
    }

    public static final Creator<SSOAppToAppData> CREATOR = new Creator<SSOAppToAppData>() {
        @Override
        public SSOAppToAppData[] newArray(int size) {
            return new SSOAppToAppData[size];
        }

        @Override
        public SSOAppToAppData createFromParcel(Parcel parcel) {
            return new SSOAppToAppData(parcel);
        }
    };
    //Parcelable end

    private String targetPackageName;
    private String srcPackageName;
    private String appId;
    private String action;
    private String methodString;

    //Getter and Setter
    public String getTargetPackageName() {
        return targetPackageName;
    }

    public void setTargetPackageName(String targetPackageName) {
        this.targetPackageName = targetPackageName;
    }

    public String getSrcPackageName() {
        return srcPackageName;
    }

    public void setSrcPackageName(String srcPackageName) {
        this.srcPackageName = srcPackageName;
    }

    public String getAction() {
        return action;
    }


    public void setAction(String action) {
        this.action = action;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMethodString() {
        return methodString;
    }

    public void setMethodString(String methodString) {
        this.methodString = methodString;
    }

    /**
     * Every field is included, and unset ones print as the text "null". For an empty instance this
     * gives "SSOAppToAppData [targetPackageName=null, ...]".
     */
    @Override
    public String toString() {
        return "SSOAppToAppData [targetPackageName=" + targetPackageName + ", srcPackageName=" + srcPackageName + ", appId=" + appId + ", action=" + action + ", methodString=" + methodString + "]";
    }
}
