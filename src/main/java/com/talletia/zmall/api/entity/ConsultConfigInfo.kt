/*
 * Holds two Int configuration values, c and jId, for consult setup.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable

data class ConsultConfigInfo(val c: Int, val jId: Int):Serializable
