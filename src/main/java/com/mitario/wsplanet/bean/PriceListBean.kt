/*
 * Holds one priced entry as immutable values, pairing each price with an original counterpart and
 * carrying nested product price and user coupon lists; it has no logic of its own.
 */
package com.mitario.wsplanet.bean

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, including both
 * lists; all properties are non-null, so the Any-typed ones accept any non-null value.
 */
data class PriceListBean(
    val annualPackagePrice: Double,
    val annualPackagePriceOriginal: Double,
    val channelId: String,
    val channelName: Any,
    val continuousMonthlyPrice: Double,
    val continuousMonthlyPriceOriginal: Double,
    val createTime: String,
    val deleteTag: Int,
    val deviceType: String,
    val deviceTypeStr: String,
    val firstBuyCoupon: Any,
    val give: Int,
    val giveStr: String,
    val giveTime: Any,
    val id: String,
    val imageJson: String,
    val memberCategory: Any,
    val memberCategoryStr: Any,
    val memberName: Any,
    val monthlyPrice: Double,
    val monthlyPriceOriginal: Double,
    val packagePrice: Double,
    val packagePriceOriginal: Double,
    val productId: String,
    val productName: Any,
    val productPriceList: List<ProductPrice>,
    val updateId: String,
    val updateTime: String,
    val userRightsEndTime: String,
    val userCouponList: List<UserCouponList>
)
