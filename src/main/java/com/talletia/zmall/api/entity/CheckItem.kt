/*
 * Holds one check-in entry; isSigned is var, so it can change after creation.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable

data class CheckItem(val point: String, val dayDesc: String, var isSigned: Boolean):
    Serializable
