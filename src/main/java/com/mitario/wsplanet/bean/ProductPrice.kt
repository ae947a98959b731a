/*
 * Holds one price entry: current and original price, two durations each with a unit code and its
 * text, sort order and audit fields.
 */
package com.mitario.wsplanet.bean

/**
 * Only couponId and discountAmount are mutable; both default to null, so they can be filled in
 * after construction.
 */
data class ProductPrice(
    val createTime: String,
    val currentPrice: Double,
    val deleteTag: Int,
    val giveTime: Int,
    val giveTimeUnit: Int,
    val giveTimeUnitStr: String,
    val id: String,
    val imageJson: String,
    val iosId: String,
    val lengthOfTime: Int,
    val originalPrice: Double,
    val priceId: String,
    val priceListDesc: String,
    val priceListName: String,
    val sort: Int,
    val timeUnit: Int,
    val timeUnitStr: String,
    val updateId: String,
    val updateTime: String,
    var couponId: String? = null,
    var discountAmount: Int? = null
)
