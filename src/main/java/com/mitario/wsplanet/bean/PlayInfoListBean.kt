/*
 * Wraps a read-only list of PlayInfoBean entries, one per stream.
 */
package com.mitario.wsplanet.bean

data class PlayInfoListBean(
    val playInfo: List<PlayInfoBean>
)
