/*
 * Wraps one total count in an immutable, Java-serializable data holder.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable

data class OrderPagers(
    val total:Int//总共条数
) : Serializable
