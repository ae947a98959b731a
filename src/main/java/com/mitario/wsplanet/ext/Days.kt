/*
 * Rounds up: 1 ms gives 1 day, and -1.5 days gives -1.
 */
package com.mitario.wsplanet.ext

/**
 * 权益剩余（或已过期）时长换算成天数：distanceCurrent 为毫秒，不足一天按一天计
 */
fun getDays(distance: Float): Int = kotlin.math.ceil(distance / 86_400_000f).toInt()

/**
 * Both functions compile to getDays(float), and JvmName keeps the JVM signatures distinct.
 */
@JvmName("daysOf")
fun Float.getDays(): Int = getDays(this)
