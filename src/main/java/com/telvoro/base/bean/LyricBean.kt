/*
 * Holds one video entry with its descriptions, cover, lyric link, download progress and play
 * flags, all mutable except the length.
 */
package com.telvoro.base.bean

data class LyricBean(
    var enDescription: String? = null,
    var videoDescription: String? = null,
    var playInfoVo: PlayInfoVoEntity? = null,
    var id: String? = null,
    var videoName: String? = null,
    var horizontalPicture: String? = null,//横版图片视频封面
    var lyricUrl: String? = null,
    var downloadStatus: Int = 0,
    var localVideoPath: String? = null,
    var percent: Int = 0,
    var isEval: Boolean = false,
    var isPlay: Boolean = false,
    var isEpisodes: Boolean = false,//是否是分集的主体
    var expandField1: String = "1",
    val videoLength: String,
)
