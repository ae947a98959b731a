/*
 * Mutable holder for an optional letter and number, plus two flags that start false.
 */
package com.mitario.wsplanet.entity

data class LineFlickerEntity(
    var letter : String? = null,
    var focusableNum : Int? = null,
    var isLine : Boolean = false,
    var isFlicker : Boolean = false,
)
