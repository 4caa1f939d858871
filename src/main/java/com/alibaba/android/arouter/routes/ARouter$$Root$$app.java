package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** The app's route groups, as arouter-compiler would generate them. */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("router", ARouter$$Group$$app.class);
        for (int i = 0; i < ARouter$$Group$$app.ROUTES.length; i += 2) {
            routes.put(ARouter$$Group$$app.group(ARouter$$Group$$app.ROUTES[i]), ARouter$$Group$$app.class);
        }
    }
}
