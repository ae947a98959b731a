/*
 * Carries an order's code and its paid amount, both as strings.
 */
package com.mitario.wsplanet.bean

data class ConfirmBean(
    val orderCode: String,    // 订单编号
    val paidPrice: String,    // 实付金额
)
