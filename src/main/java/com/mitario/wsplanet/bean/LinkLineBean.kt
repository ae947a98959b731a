/*
 * colorString is not a constructor property, so every line gets the same colour and equals and
 * copy ignore it.
 */
package com.mitario.wsplanet.bean

/**
 * LinkLineView 中的一条连线：两端坐标、两端的位置索引和画线颜色（"#RRGGBB"，交给 Color.parseColor）
 */
data class LinkLineBean(
    val startX: Float,
    val startY: Float,
    val endX: Float,
    val endY: Float,
    val startIndex: Int,
    val endIndex: Int,
) {
    val colorString: String = "#FF8C00"
}
