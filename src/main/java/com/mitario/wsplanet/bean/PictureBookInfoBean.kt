/*
 * Holds one page of ItemInfo entries plus its paging counters.
 */
package com.mitario.wsplanet.bean

data class PictureBookInfoBean(
    val totalCount: Int,
    val pageSize: Int,
    val totalPage: Int,
    val currPage: Int,
    val list: MutableList<ItemInfo>
)
