package com.telvoro.base.bean

/**
 * Both fields are required; only playInfoList can be reassigned after construction.
 */
data class PlayInfoVoEntity(
    var playInfoList:PlayInfoListEntity,
    val videoBase: VideoBase
)
