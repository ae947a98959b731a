package com.mitario.wsplanet.config

/**
 * 视频播放配置：作为 playConfig 随 getVideoInfoAndPlayInfo 请求发送，无额外配置时为空对象
 */
object VideoConfig {
    fun getPlayConfig(): Any = HashMap<String, Any>()
}
