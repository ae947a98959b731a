/*
 * Gives every RecyclerView item the same right and bottom offsets, whatever its position.
 */
package com.telvoro.base.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表项外边距：每项右侧留 horizontal 像素、下方留 vertical 像素
 */
class GridMarginItemDecoration(private val horizontal: Int, private val vertical: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // There is no position check, so the last column and the last row get their margins too.
        outRect.right = horizontal
        outRect.bottom = vertical
    }
}
