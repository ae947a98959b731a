/*
 * Adds space pixels above every item, including the first, and nothing elsewhere: with 16 and
 * three items, that is 48 px.
 */
package com.mitario.wsplanet.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 竖向列表 item 间距（像素）
 */
class SpaceItemDecoration(private val space: Int, context: Context?) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = space
    }
}
