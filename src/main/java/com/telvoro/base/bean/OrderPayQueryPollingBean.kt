/*
 * Wraps one string payload; instances compare equal when their strings match.
 */
package com.telvoro.base.bean

data class OrderPayQueryPollingBean(
    val data: String
)
