/*
 * Wraps a read-only List of CityInfo under the JSON key region.
 */
package com.talletia.zmall.api.entity

data class RegionInfo(
    val region: List<CityInfo>
)
