/*
 * Callback carrying an ads on/off flag and an advertising payload.
 */
package com.talletia.zmall.module.initmain;

import com.talletia.zmall.module.initmain.bean.AdvertisingBean;

public interface AdsInterface {
    void event(boolean adsSwitch, AdvertisingBean adsObject);
}
