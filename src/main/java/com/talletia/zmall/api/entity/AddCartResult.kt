/*
 * Holds eighteen values as one object: init copies each constructor argument into the same-named
 * property, and equals, hashCode and toString each walk those properties in the same order. Two
 * objects are equal only when every property matches, so adding or removing a property means
 * changing all three methods together. Only status, msg and payment can be read from outside. The
 * other fifteen are private, yet they still count toward equality and appear in the printed form.
 */
package com.talletia.zmall.api.entity

class AddCartResult(
    status: String,
    created_time: Long,
    is_checked: Any,
    user_id: Int,
    user_ident: String,
    shop_id: Int,
    obj_type: String,
    obj_ident: String,
    item_id: Int,
    sku_id: Int,
    title: String,
    image_default_id: String,
    quantity: Int,
    hb_fq_num: Int,
    modified_time: Long,
    cart_id: Int,
    msg: String,
    payment: PresellPayment
) {
    /**
     * status and msg are the only var properties. Because equals and hashCode read them, changing
     * either after the object is stored in a hash set or used as a map key can leave it unfindable
     * there.
     */
    var status: String
    private val created_time: Long
    /**
     * Typed as Any, so comparison and hashing fall to whatever runtime object is stored. An Int 1
     * and a Boolean true, for example, are not equal here.
     */
    private val is_checked: Any
    private val user_id: Int
    private val user_ident: String
    private val shop_id: Int
    private val obj_type: String
    private val obj_ident: String
    private val item_id: Int
    private val sku_id: Int
    private val title: String
    private val image_default_id: String
    private val quantity: Int
    private val hb_fq_num: Int
    private val modified_time: Long
    private val cart_id: Int
    var msg: String
    val payment: PresellPayment

    init {
        this.status = status
        this.created_time = created_time
        this.is_checked = is_checked
        this.user_id = user_id
        this.user_ident = user_ident
        this.shop_id = shop_id
        this.obj_type = obj_type
        this.obj_ident = obj_ident
        this.item_id = item_id
        this.sku_id = sku_id
        this.title = title
        this.image_default_id = image_default_id
        this.quantity = quantity
        this.hb_fq_num = hb_fq_num
        this.modified_time = modified_time
        this.cart_id = cart_id
        this.msg = msg
        this.payment = payment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AddCartResult) return false
        val that: AddCartResult = other

        if (this.status != that.status) return false
        if (this.created_time != that.created_time) return false
        if (this.is_checked != that.is_checked) return false
        if (this.user_id != that.user_id) return false
        if (this.user_ident != that.user_ident) return false
        if (this.shop_id != that.shop_id) return false
        if (this.obj_type != that.obj_type) return false
        if (this.obj_ident != that.obj_ident) return false
        if (this.item_id != that.item_id) return false
        if (this.sku_id != that.sku_id) return false
        if (this.title != that.title) return false
        if (this.image_default_id != that.image_default_id) return false
        if (this.quantity != that.quantity) return false
        if (this.hb_fq_num != that.hb_fq_num) return false
        if (this.modified_time != that.modified_time) return false
        if (this.cart_id != that.cart_id) return false
        if (this.msg != that.msg) return false
        if (this.payment != that.payment) return false

        return true
    }

    override fun hashCode(): Int {
        var result: Int = status.hashCode()
        // A Long hash folds the high 32 bits into the low ones, so a created_time of 1 adds 1, and
        // a value beyond Int range still contributes a bounded Int. Every 31 * result step wraps
        // silently on Int overflow.
        result = 31 * result + created_time.hashCode()
        result = 31 * result + is_checked.hashCode()
        // Int properties are added as they are, since an Int is its own hash.
        result = 31 * result + user_id
        result = 31 * result + user_ident.hashCode()
        result = 31 * result + shop_id
        result = 31 * result + obj_type.hashCode()
        result = 31 * result + obj_ident.hashCode()
        result = 31 * result + item_id
        result = 31 * result + sku_id
        result = 31 * result + title.hashCode()
        result = 31 * result + image_default_id.hashCode()
        result = 31 * result + quantity
        result = 31 * result + hb_fq_num
        result = 31 * result + modified_time.hashCode()
        result = 31 * result + cart_id
        result = 31 * result + msg.hashCode()
        result = 31 * result + payment.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddCartResult(status=$status, created_time=$created_time, is_checked=$is_checked, user_id=$user_id, user_ident=$user_ident, shop_id=$shop_id, obj_type=$obj_type, obj_ident=$obj_ident, item_id=$item_id, sku_id=$sku_id, title=$title, image_default_id=$image_default_id, quantity=$quantity, hb_fq_num=$hb_fq_num, modified_time=$modified_time, cart_id=$cart_id, msg=$msg, payment=$payment)"
    }
}
