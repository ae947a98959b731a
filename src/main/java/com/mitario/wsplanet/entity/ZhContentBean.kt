/*
 * Immutable wrapper that holds a single zhContent string.
 */
package com.mitario.wsplanet.entity

data class ZhContentBean(
    val zhContent: String
)
