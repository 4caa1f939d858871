package base;

import cache.MemCacheInfo;

public final class BaseActivityInjector {
    public static void injectMemCacheInfo(BaseActivity instance, MemCacheInfo memCacheInfo) {
        instance.mMemCacheInfo = memCacheInfo;
    }
}
