package com.talletia.zmall.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.GsonBuilder;
import com.talletia.zmall.api.UserApi;
import com.talletia.zmall.api.entity.TokenInfo;
import com.talletia.zmall.api.entity.UserInfo;
import com.talletia.zmall.api.retrofit.ApiException;
import com.talletia.zmall.api.retrofit.ResponseTypeAdapterFactory;

import org.junit.Before;
import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The shop server stand-in, through the app's Retrofit interfaces built as di/NetworkModule builds them. */
public class ShopServerTest {
    static <T> T api(Class<T> type) {
        return new Retrofit.Builder().baseUrl(ShopServer.start())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .registerTypeAdapterFactory(new ResponseTypeAdapterFactory(null)).create()))
                .build().create(type);
    }

    static ApiException apiException(Throwable t) {
        while (!(t instanceof ApiException)) t = t.getCause();
        return (ApiException) t;
    }

    @Before
    public void reset() throws Exception {
        ShopServer.start();
        ShopServer.reset();
    }

    @Test
    public void loggedInUserGetsProfileComputedFromTheData() {
        UserApi users = api(UserApi.class);
        TokenInfo token = users.loginByPwd("13800000001", "secret1", "", "", "mobile").blockingFirst();
        assertEquals(1L, token.getUserId());
        UserInfo info = users.getUserInfo(token.getAccessToken()).blockingFirst();
        assertEquals("Li Lei", info.getUsername());
        assertEquals("Silver", info.getGradeInfo().getGrade_name());
        assertEquals(1, info.getWait_pay_num());
        assertEquals(1, info.getNotrate_num());
        assertEquals(0, users.getNewUser(token.getAccessToken()).blockingFirst().getNewUser());
    }

    @Test
    public void badTokenOrPasswordGivesApiExceptionWithServersMsg() {
        UserApi users = api(UserApi.class);
        for (String token : new String[] {"no-such-token", "expired-token"}) {
            ApiException e = apiException(assertThrows(Exception.class, () -> users.getUserInfo(token).blockingFirst()));
            assertEquals(20001, e.code);
            assertEquals("accessToken is invalid or expired, please log in again", e.getMessage());
        }
        ApiException e = apiException(assertThrows(Exception.class,
                () -> users.loginByPwd("13800000001", "wrong", "", "", "mobile").blockingFirst()));
        assertTrue(e.getMessage().contains("wrong phone number or password"));
    }
}
