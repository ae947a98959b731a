/*
 * Pairs a speed's display text and float value with its index.
 */
package com.mitario.wsplanet.bean

data class PlayerSpeed(val strSpeed: String, val floatSpeed: Float, val index: Int)
