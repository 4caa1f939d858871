/*
 * Holds five string settings (MC, SI, AC, AN, PN) and moves them between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads
 * them back in that same order, so the two must always change together.
 */
package cn.com.talletia.android.securityauth.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GlobalConfigEntity implements Parcelable {


    //Parcelable start
    public static Creator<GlobalConfigEntity> getCreator() {
        return CREATOR;
    }

    public static final Creator<GlobalConfigEntity> CREATOR = new Creator<GlobalConfigEntity>() {

        @Override
        public GlobalConfigEntity[] newArray(int size) {
            return new GlobalConfigEntity[size];
        }

        @Override
        public GlobalConfigEntity createFromParcel(Parcel source) {
            return new GlobalConfigEntity(source);
        }
    };

    public GlobalConfigEntity() {
    }

    /**
     * Reads MC, SI, AC, AN, PN in exactly the order writeToParcel writes them. Parcel strings
     * carry no names, so reordering either side shifts every later value into the wrong field.
     */
    public GlobalConfigEntity(Parcel in) {
        this.MC = in.readString();
        this.SI = in.readString();
        this.AC = in.readString();
        this.AN = in.readString();
        this.PN = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.MC);
        dest.writeString(this.SI);
        dest.writeString(this.AC);
        dest.writeString(this.AN);
        dest.writeString(this.PN);
    }
    //Parcelable end

    //Entity field
    private String MC;
    private String SI;
    private String AC;
    private String AN;
    private String PN;

    //Getter and Setter


    public String getMC() {
        return MC;
    }

    public void setMC(String MC) {
        this.MC = MC;
    }

    public String getSI() {
        return SI;
    }

    public void setSI(String SI) {
        this.SI = SI;
    }

    public String getAc() {
        return AC;
    }

    public void setAc(String AC) {
        this.AC = AC;
    }

    public String getAn() {
        return AN;
    }

    public void setAn(String AN) {
        this.AN = AN;
    }

    /**
     * getPort and setPort read and write PN, which is parceled last.
     */
    public String getPort() {
        return PN;
    }

    public void setPort(String port) {
        this.PN = port;
    }
}
