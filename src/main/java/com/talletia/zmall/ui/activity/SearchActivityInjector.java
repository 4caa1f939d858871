/*
 * Writes an InformationApi and a Prefser preferences helper into fields of a SearchActivity. Each
 * setter is one unchecked assignment.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.InformationApi;

import com.github.pwittchen.prefser.library.rx2.Prefser;

public final class SearchActivityInjector {

    public static void injectInformationApi(SearchActivity activity, InformationApi informationApi) {
        activity.informationApi = informationApi;
    }

    public static void injectHelper(SearchActivity activity, Prefser helper) {
        activity.helper = helper;
    }
}
