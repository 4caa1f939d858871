/*
 * Serializable wrapper around a list of ziti addresses.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable

data class ZitiAddressListInfo(
    val list: List<ZitiAddress>
): Serializable
