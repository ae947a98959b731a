/*
 * Immutable record where downloadUrl defaults to null and videoAndPlayAddrVo may be null; remark
 * and imageJson are required.
 */
package com.mitario.wsplanet.bean

data class InterludeEntity(
    val id: String,
    val downloadUrl: String? = null,
    val remark: String,
    val imageJson: String,
    val videoAndPlayAddrVo: VideoAndPlayAddrVo?
)
