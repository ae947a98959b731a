/*
 * Immutable record for one coupon: identifier, name and an integer discount amount.
 */
package com.mitario.wsplanet.bean

data class UserCouponList(
    val id: String,
    val name: String,
    val discountAmount: Int
)
