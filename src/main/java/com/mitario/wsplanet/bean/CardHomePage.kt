/*
 * Home page card settings; every field has a default, and isShowTheTitle starts at 2.
 */
package com.mitario.wsplanet.bean

data class CardHomePage(
    val imageJson: String? = null,
    var pageAlias: String? = null,
    var isShowTheTitle: Int = 2,//是否显示标题
    var tiledList: List<ElementEntities>? = null,
    var layerType: Int? = null,
)
