/*
 * Carries one string and a list of GlobalConfigEntity items so they can be passed between Android
 * components as a Parcel. writeToParcel flattens both fields, and the protected Parcel
 * constructor, reached through CREATOR, rebuilds them in the same order.
 */
package cn.com.talletia.android.securityauth.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GlobalSvrConfigRespEntity implements Parcelable {
    private static final String TAG = GlobalSvrConfigRespEntity.class.getSimpleName();

    //Parcelable start
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string is written before the list, and the Parcel constructor must read them in this
        // same order or the fields come back misread.
        dest.writeString(this.LUT);
        dest.writeTypedList(this.AUL);
    }

    public GlobalSvrConfigRespEntity() {
    }

    protected GlobalSvrConfigRespEntity(Parcel in) {
        this.LUT = in.readString();
        // GlobalConfigEntity.CREATOR rebuilds each element, and a null list written by
        // writeTypedList reads back as null.
        this.AUL = in.createTypedArrayList(GlobalConfigEntity.CREATOR);
    }

    /**
     * Android looks up this static CREATOR field to recreate instances and arrays from a Parcel.
     */
    public static final Creator<GlobalSvrConfigRespEntity> CREATOR = new Creator<GlobalSvrConfigRespEntity>() {
        @Override
        public GlobalSvrConfigRespEntity createFromParcel(Parcel source) {
            return new GlobalSvrConfigRespEntity(source);
        }

        @Override
        public GlobalSvrConfigRespEntity[] newArray(int size) {
            return new GlobalSvrConfigRespEntity[size];
        }
    };
    //Parcelable end


    private String LUT;
    private List<GlobalConfigEntity> AUL;

    //Getter and Setter
    public String getLUT() {
        return LUT;
    }

    public void setLUT(String LUT) {
        this.LUT = LUT;
    }

    public List<GlobalConfigEntity> getAUL() {
        // The stored list is returned as is, so changes the caller makes to it also change this
        // entity.
        return AUL;
    }

    public void setAUL(List<GlobalConfigEntity> AUL) {
        this.AUL = AUL;
    }
}
