/*
 * Carries a video's cover image URL, which may be null.
 */
package com.mitario.wsplanet.bean

data class VideoBase(
    //视频封面图片播放地址
    val coverURL: String?
)
