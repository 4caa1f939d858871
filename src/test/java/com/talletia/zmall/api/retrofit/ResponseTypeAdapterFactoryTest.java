package com.talletia.zmall.api.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talletia.zmall.api.entity.CommonResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseTypeAdapterFactoryTest {
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new ResponseTypeAdapterFactory(null)).create();

    @Test
    public void errorcodeZeroGivesTheData() {
        CommonResult result = gson.fromJson("{\"errorcode\":0,\"msg\":\"\",\"data\":{\"status\":\"success\"}}", CommonResult.class);
        assertEquals("success", result.getStatus());
    }

    @Test
    public void otherErrorcodeThrowsApiExceptionWithItsMessage() {
        Exception e = assertThrows(Exception.class,
                () -> gson.fromJson("{\"errorcode\":20001,\"msg\":\"token expired\",\"data\":null}", CommonResult.class));
        Throwable cause = e instanceof ApiException ? e : e.getCause();
        ApiException api = (ApiException) cause;
        assertEquals(20001, api.code);
        assertEquals("token expired", api.getMessage());
    }

    @Test
    public void objectWithoutEnvelopeIsParsedAsIs() {
        assertEquals("ok", gson.fromJson("{\"status\":\"ok\"}", CommonResult.class).getStatus());
    }
}
