/*
 * Parcelable pair of strings, RC and RM, that the upload callback logs when a result of this type
 * is returned.
 */
package cn.com.talletia.android.logmanager;

import android.os.Parcel;
import android.os.Parcelable;

public class ReturnData implements Parcelable {

    private String RC;
    private String RM;

    public ReturnData(){}

    public ReturnData(Parcel source) {
        readFromParcel(source);
    }

    /**
     * Fields must be read in the same order writeToParcel writes them, RC then RM, or the two
     * values swap.
     */
    public void readFromParcel(Parcel in) {
        RC = in.readString();
        RM = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RC);
        dest.writeString(RM);
    }

    /**
     * Parcelable needs this CREATOR to rebuild instances, and newArray builds typed arrays of
     * them.
     */
    public static final Creator<ReturnData> CREATOR = new Creator<ReturnData>() {
        public ReturnData[] newArray(int size) {
            return new ReturnData[size];
        }

        public ReturnData createFromParcel(Parcel source) {
            return new ReturnData(source);
        }
    };

    public String getRC() {
        return RC;
    }

    public void setRC(String RC) {
        this.RC = RC;
    }

    public String getRM() {
        return RM;
    }

    public void setRM(String RM) {
        this.RM = RM;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no special objects such as file descriptors.
        return 0;
    }

}
