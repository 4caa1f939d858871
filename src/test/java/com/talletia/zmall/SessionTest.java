package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.talletia.zmall.api.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cache.MemCacheInfo;
import di.AppComponent2;
import di.AppModule;

/** The login that UserManager stores survives a restart: a new graph's MemCacheInfo reads it back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZMallApplication.class)
public class SessionTest {

    /** A restart: a new graph, injected into the application as onCreate does. */
    private static MemCacheInfo restart(ZMallApplication app) {
        AppComponent2.builder().appModule(new AppModule(app)).build().injectZMallApplication(app);
        return app.userSession;
    }

    @Test
    public void loginSurvivesRestartAndClearEndsIt() {
        ZMallApplication app = (ZMallApplication) RuntimeEnvironment.getApplication();
        MemCacheInfo first = app.userSession;
        assertFalse(first.isLogin());

        // what UserManager does on login
        app.preferenceStore.put("userId", 42L);
        app.preferenceStore.put("token", "tok-123");
        first.setUserInfo(new Gson().fromJson(
                "{\"username\":\"13800000000\",\"user_type\":\"staff\",\"checkin_days\":3,\"checkin_status\":true}",
                UserInfo.class));

        MemCacheInfo second = restart(app);
        assertNotSame(first, second);
        assertTrue(second.isLoggedIn());
        assertEquals("tok-123", second.getToken());
        assertEquals("tok-123", second.getUserId());
        assertEquals("13800000000", second.getUsername());
        assertTrue(second.isStaffAccount());
        assertEquals(3, second.getCheckinDays());

        second.clear();
        MemCacheInfo third = restart(app);
        assertFalse(third.isLogin());
        assertEquals("", third.getAccessToken());
        assertEquals(null, third.getUserInfo());
    }
}
