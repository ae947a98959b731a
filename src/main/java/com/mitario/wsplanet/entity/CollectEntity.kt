/*
 * Collection list response, where each ListBean is one item whose description and image JSON may
 * be null.
 */
package com.mitario.wsplanet.entity

/**
 * 收藏列表 curriculum/userCollectionList
 */
data class CollectEntity(val list: List<ListBean>) {
    data class ListBean(
        val id: String,
        val name: String,
        val curriculumDesc: String?,
        val imageJson: String?
    )
}
