/*
 * One page of CartItemBean items with the total count and page position.
 */
package com.mitario.wsplanet.bean

data class CardCurriculumListBean(
    val totalCount: Int,
    val pageSize: Int,
    val totalPage: Int,
    val currPage: Int,
    val list: List<CartItemBean>
)
