package com.talletia.zmall.di.manager;

import android.content.Context;

import com.github.pwittchen.prefser.library.rx2.Prefser;

/** What HttpConfig.TokenInterceptor is built with (AppComponent2 names it UserPrefs, HttpConfig ComponentManager). */
public class SessionManager {
    final Prefser prefser;

    public SessionManager(Prefser prefser, Context context) {
        this.prefser = prefser;
    }
}
