package com.mitario.wsplanet.bean

/**
 * 用户会员权益：distanceCurrent 为距权益截止的时长，小于 0 表示已过期
 */
data class PowerEntity(val distanceCurrent: Double, val endTime: String)
