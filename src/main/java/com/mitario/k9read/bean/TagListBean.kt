/*
 * Tag record with id, name and type id; isSelect is its only mutable field and starts false.
 */
package com.mitario.k9read.bean

data class TagListBean(
    val id: String,
    val tagName: String,
    val tagTypeId: String,
    var isSelect: Boolean = false
)
