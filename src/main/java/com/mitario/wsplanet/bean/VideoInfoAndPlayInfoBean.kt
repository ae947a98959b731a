/*
 * Groups an HDBean with an InfoBean describing the same video.
 */
package com.mitario.wsplanet.bean

data class VideoInfoAndPlayInfoBean(
    val HD: HDBean,
    val info: InfoBean
)
