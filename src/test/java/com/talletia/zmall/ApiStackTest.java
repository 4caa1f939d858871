package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.talletia.zmall.api.UserApi;
import com.talletia.zmall.api.retrofit.ApiException;

import config.AppConfig2;
import di.AppComponent2;

import java.lang.reflect.Method;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The API stack as AppComponent2 joins it (OkHttp + HttpConfig, Retrofit + envelope, ApiConfig proxy) against a local server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZMallApplication.class)
public class ApiStackTest {
    private final MockWebServer server = new MockWebServer();
    private String savedBaseUrl;

    @Before
    public void setUp() throws Exception {
        server.start();
        savedBaseUrl = AppConfig2.BASE_URL;
        AppConfig2.BASE_URL = server.url("/index.php/").toString();
    }

    @After
    public void tearDown() throws Exception {
        AppConfig2.BASE_URL = savedBaseUrl;
        server.shutdown();
    }

    /** The UserApi that AppComponent2 hands to every screen it injects. */
    private UserApi userApiOfTheGraph() throws Exception {
        ZMallApplication app = (ZMallApplication) RuntimeEnvironment.getApplication();
        Method provider = AppComponent2.class.getDeclaredMethod("userApi");
        provider.setAccessible(true);
        return (UserApi) provider.invoke(app.getComponent());
    }

    @Test
    public void nonZeroErrorcodeBecomesApiExceptionWithItsMsg() throws Exception {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json")
                .setBody("{\"errorcode\":20001,\"msg\":\"登录已过期\",\"data\":null}"));
        try {
            userApiOfTheGraph().getUserInfo("tok-1").blockingFirst();
            fail("an errorcode other than 0 must fail the call");
        } catch (RuntimeException e) {
            Throwable cause = e.getCause();
            assertTrue(String.valueOf(cause), cause instanceof ApiException);
            assertEquals(20001, ((ApiException) cause).code);
            assertEquals("登录已过期", cause.getMessage());
        }
        RecordedRequest request = server.takeRequest();
        assertEquals("/index.php/topapi?method=member.index&format=json&v=v1&accessToken=tok-1", request.getPath());
        assertEquals("android", request.getHeader("platform"));
    }

    @Test
    public void errorcodeZeroGivesTheData() throws Exception {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json")
                .setBody("{\"errorcode\":0,\"msg\":\"\",\"data\":{\"username\":\"13800000000\",\"point\":7}}"));
        assertEquals("13800000000", userApiOfTheGraph().getUserInfo("tok-1").blockingFirst().getUsername());
    }
}
