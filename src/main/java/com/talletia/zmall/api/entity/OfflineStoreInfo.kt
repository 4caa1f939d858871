package com.talletia.zmall.api.entity

import java.io.Serializable

data class OfflineStoreInfo(
    var list: ArrayList<OfflineStoreItem>
) : Serializable
