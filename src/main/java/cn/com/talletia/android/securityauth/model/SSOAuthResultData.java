/*
 * Holds the result of a sign-on: user id, token, crypto password, an expiry timestamp string and a
 * nested UserInfo, parceled so it can cross components. isExpiring parses the timestamp with the
 * date pattern from SSOAuthConfig and compares it with the device clock. The four strings are
 * written before the UserInfo, and the Parcel constructor reads in that same order.
 */
package cn.com.talletia.android.securityauth.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.talletia.android.common.log.Log;
import cn.com.talletia.android.securityauth.config.SSOAuthConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SSOAuthResultData implements Parcelable {
    private static final String TAG = SSOAuthResultData.class.getSimpleName();

    //Parcelable start
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(token);
        dest.writeString(cryptoPassword);
        dest.writeString(timestamp);
        // writeParcelable stores the class name along with the object, and it also accepts a null
        // userInfo.
        dest.writeParcelable(userInfo, flags);
    }

    public SSOAuthResultData() {
    }

    public SSOAuthResultData(Parcel in) {
        this.userId = in.readString();
        this.token = in.readString();
        this.cryptoPassword = in.readString();
        this.timestamp = in.readString();
        // Passing UserInfo's class loader lets readParcelable resolve the class that
        // writeParcelable recorded.
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
    }

    public static final Creator<SSOAuthResultData> CREATOR = new Creator<SSOAuthResultData>() {
        @Override
        public SSOAuthResultData[] newArray(int size) {
            return new SSOAuthResultData[size];
        }

        @Override
        public SSOAuthResultData createFromParcel(Parcel parcel) {
            return new SSOAuthResultData(parcel);
        }
    };
    //Parcelable end

    public boolean isExpiring() {
        boolean isExpiring = true;
        long expiringMilSecs = 0L;
        if (timestamp != null && timestamp.length() > 0) {
            try {
                // A new SimpleDateFormat is built on each call. It parses in the device's default
                // time zone because none is set.
                SimpleDateFormat sdf = new SimpleDateFormat(SSOAuthConfig.getAuthDataDateFormart());
                Date expiringDate = sdf.parse(timestamp);
                expiringMilSecs = expiringDate.getTime();
                long diffMilSecs = System.currentTimeMillis() - expiringMilSecs;
                Log.i(TAG, "diffMilSecs: " + String.valueOf(diffMilSecs));
                if (diffMilSecs <= 0) {
                    isExpiring = false;
                }
            } catch (Exception e) {
                // A parse failure is logged, and isExpiring keeps its initial true.
                Log.e(TAG, "parse  Date Exception", e);
            }
        } else {
            Log.i(TAG, "...timestamp null or length <= 0");
        }
        return isExpiring;
    }

    private String userId;
    private String token;
    private String cryptoPassword;
    private String timestamp;
    private UserInfo userInfo;

    //Getter and Setter
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCryptoPassword() {
        return cryptoPassword;
    }

    public void setCryptoPassword(String cryptoPassword) {
        this.cryptoPassword = cryptoPassword;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
