/*
 * Immutable pairing of a play URL with its stream type string.
 */
package com.mitario.wsplanet.bean

data class PlayInfoBean(
    val playURL: String,
    val streamType: String
)
