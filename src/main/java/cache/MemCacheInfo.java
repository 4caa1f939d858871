package cache;

import android.content.Context;

import com.github.pwittchen.prefser.library.rx2.Prefser;
import com.talletia.zmall.api.entity.ConsultBaseInfo;
import com.talletia.zmall.api.entity.UserInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

// The session: the access token and user that UserManager stores in Prefser (keys token, userId, userInfo,
// userIdStr), read back here, so a restart keeps the login. Callers name the token under several names.
@Singleton
public class MemCacheInfo {
    /** The customer-service number: the my tab's call dialog and its Customer service entry. */
    public static final String SERVICE_PHONE = "4000000000";
    private static final String TOKEN = "token", USER_ID = "userId", USER_INFO = "userInfo", USER_ID_STR = "userIdStr";

    private final Prefser prefser;
    private UserInfo userInfo;
    private String consultUserId;
    private String consultUid;
    private ConsultBaseInfo consultBaseInfo;

    @Inject
    public MemCacheInfo(Prefser prefser, Context context) {
        this.prefser = prefser;
    }

    public String getToken() {
        return prefser.get(TOKEN, String.class, "");
    }

    public String token() { return getToken(); }
    public String getAccessToken() { return getToken(); }
    public String accessToken() { return getToken(); }
    public String getSid() { return getToken(); }
    public String getUserToken() { return getToken(); }
    public String getSessionId() { return getToken(); }
    public String appKey() { return getToken(); }
    public String getUserId() { return getToken(); }
    public String getUid() { return getToken(); }
    public String getMemberId() { return getToken(); }
    public String getHuodongParam() { return getToken(); }

    public boolean isLogin() {
        return !getToken().isEmpty();
    }

    public boolean isLoggedIn() { return isLogin(); }
    public boolean isLoginAdapterEnabled() { return isLogin(); }
    public boolean getPageFlag() { return isLogin(); }

    public UserInfo getUserInfo() {
        if (userInfo == null && isLogin()) {
            userInfo = prefser.get(USER_INFO, UserInfo.class, null);
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        if (userInfo != null) {
            prefser.put(USER_INFO, userInfo);
        }
    }

    public boolean isStaffAccount() {
        UserInfo info = getUserInfo();
        return info != null && "staff".equals(info.getUserType());
    }

    public boolean isInternalEmployee() { return isStaffAccount(); }

    public boolean isCheckedIn() {
        UserInfo info = getUserInfo();
        return info != null && info.getCheckin_status();
    }

    public int getCheckinDays() { return getUserInfo() == null ? 0 : getUserInfo().getCheckinDays(); }
    public String getUsername() { return getUserInfo() == null ? null : getUserInfo().getUsername(); }
    public String getPhone() { return SERVICE_PHONE; }
    public String getAccount() { return getUserInfo() == null ? null : getUserInfo().getLogin_account(); }
    public int getPoint() { return getUserInfo() == null ? 0 : getUserInfo().getPoint(); }
    public int getVoucherNum() { return getUserInfo() == null ? 0 : getUserInfo().getVoucher_num(); }
    public String getZbi() { return getUserInfo() == null ? null : getUserInfo().getZbi(); }
    public int getWaitPayNum() { return getUserInfo() == null ? 0 : getUserInfo().getWait_pay_num(); }
    public int getWaitSendGoodsNum() { return getUserInfo() == null ? 0 : getUserInfo().getWait_send_goods_num(); }
    public int getWaitConfirmGoodsNum() { return getUserInfo() == null ? 0 : getUserInfo().getWait_confirm_goods_num(); }
    public int getNotRateNum() { return getUserInfo() == null ? 0 : getUserInfo().getNotrate_num(); }

    // customer-service (Qiyu) identity
    public String getConsultUserId() { return consultUserId; }
    public void setConsultUserId(String id) { consultUserId = id; }
    public String getConsultUid() { return consultUid; }
    public void setConsultUid(String uid) { consultUid = uid; }
    public String getSavedUId() { return consultUid; }
    public void saveUId(String uid) { consultUid = uid; }
    public void setConsultBaseInfo(ConsultBaseInfo info) { consultBaseInfo = info; }
    public void saveConsultBaseInfo(ConsultBaseInfo info) { consultBaseInfo = info; }
    public void saveConsultUserInfo(ConsultBaseInfo info) { consultBaseInfo = info; }
    public boolean hasSavedConsultInfo() { return consultUid != null; }

    public void clearConsultInfo() {
        consultUserId = null;
        consultUid = null;
        consultBaseInfo = null;
    }

    public void clear() {
        prefser.remove(TOKEN);
        prefser.remove(USER_ID);
        prefser.remove(USER_INFO);
        prefser.remove(USER_ID_STR);
        userInfo = null;
        clearConsultInfo();
    }

    public void clearCache() { clear(); }
    public void clearUser() { clear(); }
    public void clearUserInfo() { clear(); }
    public void logout() { clear(); }
}
