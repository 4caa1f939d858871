/*
 * Callback taking a path and a url for an ad event.
 */
package com.talletia.zmall.module.initmain.interfaces;

public interface AdsListener {
    void AdsEvent(String path,String url);
}
