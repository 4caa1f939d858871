/*
 * Holds a user's id and four name strings (ENM, CNM, DPNM, PNM), parceled so they can be carried
 * inside SSOAuthResultData. getLocalUserName chooses between ENM and CNM based on LocaleUtil's
 * current locale id. Fields are written and read in the order UID, ENM, CNM, DPNM, PNM.
 */
package cn.com.talletia.android.securityauth.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.talletia.android.common.util.LocaleUtil;

public class UserInfo implements Parcelable {


    //Parcelable start
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(UID);
        dest.writeString(ENM);
        dest.writeString(CNM);
        dest.writeString(DPNM);
        dest.writeString(PNM);
    }

    public UserInfo() {
    }

    /**
     * Must read in writeToParcel's order. Swapping two lines would silently swap those two names.
     */
    public UserInfo(Parcel in) {
        this.UID = in.readString();
        this.ENM = in.readString();
        this.CNM = in.readString();
        this.DPNM = in.readString();
        this.PNM = in.readString();
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }

        @Override
        public UserInfo createFromParcel(Parcel parcel) {
            return new UserInfo(parcel);
        }
    };
    //Parcelable end

    //ABOUT USER ID

    private String UID;

    private String ENM;
    private String CNM;
    private String DPNM;
    private String PNM;

    // Locale "1033" (English) uses the English name, every other locale the Chinese one
    public String getLocalUserName(){
        // One branch always overwrites this empty default. So the result is null, not "", whenever
        // the chosen field is unset.
        String userName = "";
        // Putting the constant first in equals sends a null locale id to the CNM branch instead of
        // throwing.
        if("1033".equals(LocaleUtil.getLocaleID())){
             userName = this.ENM;
        }else{
            userName = this.CNM;
        }
        return userName;
    }
    //Getter and Setter
    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getENM() {
        return ENM;
    }

    public void setENM(String ENM) {
        this.ENM = ENM;
    }

    public String getCNM() {
        return CNM;
    }

    public void setCNM(String CNM) {
        this.CNM = CNM;
    }

    public String getDPNM() {
        return DPNM;
    }

    public void setDPNM(String DPNM) {
        this.DPNM = DPNM;
    }

    public String getPNM() {
        return PNM;
    }

    public void setPNM(String PNM) {
        this.PNM = PNM;
    }
}
