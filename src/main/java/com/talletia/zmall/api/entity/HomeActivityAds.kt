/*
 * Holds an optional map from Long keys to PicInfo entries, so the whole map may be null.
 */
package com.talletia.zmall.api.entity

data class HomeActivityAds(
	var pic: Map<Long, PicInfo>?
)
