/*
 * Pairs a title with a pageId string; neither can be null.
 */
package com.mitario.wsplanet.bean

data class AiSceneGrade(
    val title: String,//标题
    val pageId: String,
)
