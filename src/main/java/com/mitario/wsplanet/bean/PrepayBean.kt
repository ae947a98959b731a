/*
 * Immutable value carrying a single codeUrl string, compared by value.
 */
package com.mitario.wsplanet.bean

data class PrepayBean(
    val codeUrl: String,
)
