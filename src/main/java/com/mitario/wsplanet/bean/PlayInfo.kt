/*
 * Immutable value wrapping a single play URL string, compared by value.
 */
package com.mitario.wsplanet.bean

data class PlayInfo(val playURL: String)
