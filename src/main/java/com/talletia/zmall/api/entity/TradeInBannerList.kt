/*
 * Wraps the trade-in banner items in a single banners list.
 */
package com.talletia.zmall.api.entity

import java.util.ArrayList

data class TradeInBannerList (
        val banners: ArrayList<TradeInBannerItem>
)
