package com.talletia.zmall.di.manager;

import cache.MemCacheInfo;

import com.github.pwittchen.prefser.library.rx2.Prefser;
import com.talletia.zmall.api.UserApi;

import javax.inject.Provider;

public final class UserManagerFactory implements Provider<UserManager> {
    private final Provider<UserApi> userApiProvider;
    private final Provider<Prefser> prefserProvider;
    private final Provider<MemCacheInfo> memCacheInfoProvider;

    public UserManagerFactory(Provider<UserApi> userApiProvider, Provider<Prefser> prefserProvider,
            Provider<MemCacheInfo> memCacheInfoProvider) {
        this.userApiProvider = userApiProvider;
        this.prefserProvider = prefserProvider;
        this.memCacheInfoProvider = memCacheInfoProvider;
    }

    public static UserManagerFactory create(Provider<UserApi> userApiProvider, Provider<Prefser> prefserProvider,
            Provider<MemCacheInfo> memCacheInfoProvider) {
        return new UserManagerFactory(userApiProvider, prefserProvider, memCacheInfoProvider);
    }

    @Override
    public UserManager get() {
        UserManager instance = new UserManager();
        instance.userApi = userApiProvider.get();
        instance.prefser = prefserProvider.get();
        instance.memCacheInfo = memCacheInfoProvider.get();
        return instance;
    }
}
