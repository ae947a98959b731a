/*
 * Same three speed fields as PlayerSpeed, but a separate unrelated type.
 */
package com.mitario.wsplanet.bean

data class PlayerSpeedBean(val strSpeed: String, val floatSpeed: Float, val index: Int)
