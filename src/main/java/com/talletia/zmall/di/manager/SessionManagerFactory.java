package com.talletia.zmall.di.manager;

import android.content.Context;

import com.github.pwittchen.prefser.library.rx2.Prefser;

import javax.inject.Provider;

public final class SessionManagerFactory implements Provider<SessionManager> {
    private final Provider<Prefser> prefserProvider;
    private final Provider<Context> contextProvider;

    public SessionManagerFactory(Provider<Prefser> prefserProvider, Provider<Context> contextProvider) {
        this.prefserProvider = prefserProvider;
        this.contextProvider = contextProvider;
    }

    public static SessionManagerFactory create(Provider<Prefser> prefserProvider, Provider<Context> contextProvider) {
        return new SessionManagerFactory(prefserProvider, contextProvider);
    }

    @Override
    public SessionManager get() {
        return new SessionManager(prefserProvider.get(), contextProvider.get());
    }
}
