/*
 * Assigns the given product API to a SuggestionActivity's productApi field, the only dependency
 * set here.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ProductApi;

public final class SuggestionActivityInjector {
    public static void injectProductApi(SuggestionActivity instance,
                                        ProductApi productApi) {
        instance.productApi = productApi;
    }
}
