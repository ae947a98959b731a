/*
 * Immutable resource record whose id, video name and video length are all stored as strings.
 */
package com.mitario.k9read.bean

data class ResourceInfoBean(
    val id: String,
    val videoName: String,
    val videoLength: String
)
