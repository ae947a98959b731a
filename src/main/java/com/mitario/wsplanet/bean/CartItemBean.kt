/*
 * Holds one shopping-cart entry for a service product, pairing numeric charging and resource types
 * with their display text.
 */
package com.mitario.wsplanet.bean

/**
 * Only id is var and nullable, so it can be assigned after construction, yet it still counts in
 * generated equals and hashCode.
 */
data class CartItemBean(
    var id: String? = null,
    val channelId: String,                  // 渠道ID
    val productId: String,                  // 服务商品ID
    val name: String,                       // 服务名称
    val enName: String,                     // 服务英文名称
    val code: String,                       // 服务编码
    val chargingType: Int = 0,              // 计费类型
    val episodesNum: Int = 0,               // 试玩或解锁阶数
    val chargingTypeStr: String,            // 计费类型文字
    val resourcesType: Int = 0,             // 资源类型
    val resourcesTypeStr: String,           // 资源类型文字
    val imageJson: String
)
