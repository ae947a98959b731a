/*
 * Wraps a CurriculumInfo list together with totalCount and currPage integers.
 */
package com.mitario.k9read.bean

data class CurriculumListBean(
        val totalCount: Int,
        val currPage: Int,
        val list: List<CurriculumInfo>
)
