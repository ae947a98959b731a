/*
 * Pairs one video's details with its map of playback information.
 */
package com.mitario.wsplanet.bean

data class VideoAndPlayAddrVo(
    val videoInfo: VideoInfo,
    val playInfoMap: PlayInfoMap
)
