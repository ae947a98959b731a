/*
 * Spaces RecyclerView items by a fixed gap, placed above each item in vertical lists or to its
 * right in horizontal ones.
 */
package com.telvoro.base.view

import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils

/**
 * 列表item间距
 */
class PickListDecoration(val dpValue: Float = 15f,
                         val orientation: Int) :
    RecyclerView.ItemDecoration() {

    /**
     * Pixels are computed once; for example, 15 dp gives 45 px at density 3.
     */
    private val itemSpace = SizeUtils.dp2px(dpValue)

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        // Any other orientation value adds no offset.
        when (orientation) {
            LinearLayout.VERTICAL -> {
                outRect.top = itemSpace
            }
            LinearLayout.HORIZONTAL -> outRect.right = itemSpace
        }
    }
}
