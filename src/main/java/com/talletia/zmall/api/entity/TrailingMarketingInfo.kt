/*
 * Pairs marketing settings with scratch-card data in one serializable object.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable

data class TrailingMarketingInfo(
    //营销设置
    var marketingSetting: MarketingSetting,
    //刮刮卡
    var scratchcard: ScratchCardInfo
) : Serializable {

}
