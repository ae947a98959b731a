package com.mitario.wsplanet.bean

/**
 * Describe:  播放地址集合
 */
data class PlayInfoListInfo(var playInfo: List<PlayInfo>) {


}
