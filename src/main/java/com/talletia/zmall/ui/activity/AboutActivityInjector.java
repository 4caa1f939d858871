/*
 * Assigns an InformationApi to an AboutActivity by writing its infoApi field directly, so that
 * field cannot be private.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.InformationApi;

public final class AboutActivityInjector {

    public static void injectInformationApi(AboutActivity activity, InformationApi informationApi) {
        activity.infoApi = informationApi;
    }
}
