/*
 * Immutable holder exposing exactly one HDInfo value through property HD.
 */
package com.mitario.wsplanet.bean

data class PlayInfoMap(val HD: HDInfo)
