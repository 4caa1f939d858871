package router;

import app.redirect.UrlRouter;

import cache.MemCacheInfo;

public final class UrlRouterInjector {
    public static void injectMemCacheInfo(UrlRouter instance, MemCacheInfo memCacheInfo) {
        instance.memCacheInfo = memCacheInfo;
    }
}
