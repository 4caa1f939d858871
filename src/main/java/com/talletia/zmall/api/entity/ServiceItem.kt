/*
 * One service item whose skus map uses integer keys to look up ServiceSkus entries.
 */
package com.talletia.zmall.api.entity

data class ServiceItem (
    val approve_status:String,
    val image_default_id:String,
    val item_id:Int,
    val not_for_sale:Int,
    val skus:MutableMap<Int,ServiceSkus>,
    val sub_title:String,
    val title:String

)
