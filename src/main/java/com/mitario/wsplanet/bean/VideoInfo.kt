/*
 * Holds a video's identifier, name and description as non-null strings.
 */
package com.mitario.wsplanet.bean

data class VideoInfo(
    val id: String,
    val videoName: String,
    val videoDescription: String
)
