package router;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/** ARouter's SerializationService for withObject extras and @Autowired object fields, in Gson. */
public class JsonService implements SerializationService {
    private final Gson gson = new Gson();

    @Override public void init(Context context) {}
    @Override public <T> T json2Object(String json, Class<T> clazz) { return gson.fromJson(json, clazz); }
    @Override public String object2Json(Object instance) { return gson.toJson(instance); }
    @Override public <T> T parseObject(String json, Type type) { return gson.fromJson(json, type); }
}
