/*
 * Holds one page of curriculum tag items with its paging counts.
 */
package com.mitario.wsplanet.bean

data class CurriculumListTagBean(val totalCount:Int,val pageSize:Int,val totalPage:Int,val currPage:Int,val list:MutableList<CurriculumListTagInfo>)
