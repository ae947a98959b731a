/*
 * Course list response, in which the list and every field of each item may be null.
 */
package com.mitario.wsplanet.entity

/**
 * 按课程 id 查询的课程列表 curriculum/list
 */
data class CurriculumListEntity(val list: List<ListDTO>?) {
    data class ListDTO(val id: String?, val name: String?, val imageJson: String?)
}
