/*
 * Holds one coupon record as an immutable value: an id, an Int points value, optional image, name
 * and description strings, two Double money amounts, validity, status and time fields, rule and
 * image strings, and a list of PointCouponCanUseProduct entries. init copies fourteen arguments,
 * and equals and hashCode then cover every property in the same order, so they must change
 * together. Six properties are public: points and list under their own names, and couponName,
 * deductMoney, exchangeRule and detailImage, whose annotations map them from snake_case JSON keys.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

class PointsCouponDetails(
    coupon_id: Int,
    points: Int,
    list_image: String?,
    coupon_name: String?,
    coupon_desc: String?,
    limit_money: Double,
    deduct_money: Double,
    flex_valid_time: Int,
    coupon_status: String,
    start_time: Long,
    end_time: Long,
    exchange_rule: String,
    detail_image: String,
    list: ArrayList<PointCouponCanUseProduct>
) {
    private val coupon_id: Int
    val points: Int
    /**
     * list_image, coupon_name and coupon_desc may be null. equals treats two nulls as equal, and
     * hashCode lets a null add 0.
     */
    private val list_image: String?
    @SerializedName("coupon_name") val couponName: String?
    private val coupon_desc: String?
    private val limit_money: Double
    @SerializedName("deduct_money") val deductMoney: Double
    private val flex_valid_time: Int
    private val coupon_status: String
    private val start_time: Long
    private val end_time: Long
    @SerializedName("exchange_rule") val exchangeRule: String
    @SerializedName("detail_image") val detailImage: String
    val list: ArrayList<PointCouponCanUseProduct>

    init {
        this.coupon_id = coupon_id
        this.points = points
        this.list_image = list_image
        this.couponName = coupon_name
        this.coupon_desc = coupon_desc
        this.limit_money = limit_money
        this.deductMoney = deduct_money
        this.flex_valid_time = flex_valid_time
        this.coupon_status = coupon_status
        this.start_time = start_time
        this.end_time = end_time
        this.exchangeRule = exchange_rule
        this.detailImage = detail_image
        this.list = list
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PointsCouponDetails) return false
        val that: PointsCouponDetails = other

        if (this.coupon_id != that.coupon_id) return false
        if (this.points != that.points) return false
        if (this.list_image != that.list_image) return false
        if (this.couponName != that.couponName) return false
        if (this.coupon_desc != that.coupon_desc) return false
        // Double.compare is used instead of ==, so two NaN values count as equal while 0.0 and
        // -0.0 do not. This matches how a Double is hashed from its bits in hashCode.
        if (java.lang.Double.compare(this.limit_money, that.limit_money) != 0) return false
        if (java.lang.Double.compare(this.deductMoney, that.deductMoney) != 0) return false
        if (this.flex_valid_time != that.flex_valid_time) return false
        if (this.coupon_status != that.coupon_status) return false
        if (this.start_time != that.start_time) return false
        if (this.end_time != that.end_time) return false
        if (this.exchangeRule != that.exchangeRule) return false
        if (this.detailImage != that.detailImage) return false
        // list is compared element by element, so editing the ArrayList after hashing changes the
        // result of both equals and hashCode.
        if (this.list != that.list) return false

        return true
    }

    override fun hashCode(): Int {
        var result: Int = coupon_id
        result = 31 * result + points
        result = 31 * result + (list_image?.hashCode() ?: 0)
        result = 31 * result + (couponName?.hashCode() ?: 0)
        result = 31 * result + (coupon_desc?.hashCode() ?: 0)
        result = 31 * result + limit_money.hashCode()
        result = 31 * result + deductMoney.hashCode()
        result = 31 * result + flex_valid_time
        result = 31 * result + coupon_status.hashCode()
        // start_time and end_time are Longs whose hashes fold the high and low halves together.
        // Each 31 * result step wraps silently on Int overflow.
        result = 31 * result + start_time.hashCode()
        result = 31 * result + end_time.hashCode()
        result = 31 * result + exchangeRule.hashCode()
        result = 31 * result + detailImage.hashCode()
        result = 31 * result + list.hashCode()
        return result
    }

    override fun toString(): String {
        return "PointsCouponDetails(coupon_id=$coupon_id, points=$points, list_image=$list_image, coupon_name=$couponName, coupon_desc=$coupon_desc, limit_money=$limit_money, deduct_money=$deductMoney, flex_valid_time=$flex_valid_time, coupon_status=$coupon_status, start_time=$start_time, end_time=$end_time, exchange_rule=$exchangeRule, detail_image=$detailImage, list=$list)"
    }
}
