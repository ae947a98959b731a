/*
 * Pairs an aliased play-info list with base video data; only the list is reassignable.
 */
package com.telvoro.base.bean

import com.mitario.wsplanet.bean.PlayInfoListInfo as PlayInfoListEntity

data class PlayInfoVoEntity(
    var playInfoList:PlayInfoListEntity,
    val videoBase: VideoBase
)
