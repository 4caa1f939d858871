/*
 * Holds one IMEI string and carries it between processes as a Parcelable, writing and reading that
 * single string in the same order.
 */
package cn.dradaria.trafficcontrol.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceInfoBean implements Parcelable {
    /**
     * Null until set; Parcel's writeString and readString carry a null through unchanged.
     */
    private String mImei = null;

    public DeviceInfoBean() {
    }

    public String getImei() {
        return mImei;
    }

    public void setImei(String imei) {
        mImei = imei;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mImei);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DeviceInfoBean> CREATOR = new Parcelable.Creator<DeviceInfoBean>() {
        public DeviceInfoBean createFromParcel(Parcel in) {
            return new DeviceInfoBean(in);
        }

        public DeviceInfoBean[] newArray(int size) {
            return new DeviceInfoBean[size];
        }
    };

    /**
     * Rebuilds the bean from a parcel produced by writeToParcel; CREATOR calls it.
     */
    public DeviceInfoBean(Parcel in) {
        mImei = in.readString();
    }
}
