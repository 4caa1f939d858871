/*
 * Deserialises a JSON response string into the requested class, using one Gson instance per
 * serializer object.
 */
package cn.com.talletia.android.http.util;

import cn.com.talletia.android.http.okhttp.callback.IGenericsSerializator;

import com.google.gson.Gson;

public class JsonGenericsSerializator implements IGenericsSerializator
{
    Gson mGson = new Gson();
    @Override
    public <T> T transform(String response, Class<T> classOfT) {
        return mGson.fromJson(response, classOfT);
    }
}
