package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.InformationApi;

import inject.FragmentComponent;

public final class SearchActivityInjector {

    public static void injectInformationApi(SearchActivity activity, InformationApi informationApi) {
        activity.informationApi = informationApi;
    }

    public static void injectHelper(SearchActivity activity, FragmentComponent helper) {
        activity.helper = helper;
    }
}
