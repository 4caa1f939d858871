package cache;

import android.content.Context;

import com.github.pwittchen.prefser.library.rx2.Prefser;

import javax.inject.Provider;

public final class MemCacheInfoFactory implements Provider<MemCacheInfo> {
    private final Provider<Prefser> prefserProvider;
    private final Provider<Context> contextProvider;

    public MemCacheInfoFactory(Provider<Prefser> prefserProvider, Provider<Context> contextProvider) {
        this.prefserProvider = prefserProvider;
        this.contextProvider = contextProvider;
    }

    public static MemCacheInfoFactory create(Provider<Prefser> prefserProvider, Provider<Context> contextProvider) {
        return new MemCacheInfoFactory(prefserProvider, contextProvider);
    }

    @Override
    public MemCacheInfo get() {
        return new MemCacheInfo(prefserProvider.get(), contextProvider.get());
    }
}
