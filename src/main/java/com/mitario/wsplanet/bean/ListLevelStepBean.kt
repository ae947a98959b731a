/*
 * Wraps a list of LevelStepInfo together with integer totalCount and totalPage values.
 */
package com.mitario.wsplanet.bean

data class ListLevelStepBean(
    val totalCount: Int,
    val totalPage: Int,
    val list: List<LevelStepInfo>
)
