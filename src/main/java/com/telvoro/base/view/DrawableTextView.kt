/*
 * Reads an icon, its size and a side from XML attributes, then places the icon on that side of the
 * text with setCompoundDrawables.
 */
package com.telvoro.base.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.telvoro.base.R

/**
 * 带图标的 TextView：drawable_src 按 drawable_width/height 大小显示在 drawable_location
 * （1 左，2 上，3 右，4 下）
 */
class DrawableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    private var drawableWidth = 0
    private var drawableHeight = 0
    /**
     * Values other than 1 to 4 match no slot, so no icon is shown.
     */
    private var location = 1

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView)
        // The sizes are read only here, so later setImageDrawable calls reuse them.
        drawableWidth = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawable_width, 0)
        drawableHeight = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawable_height, 0)
        location = a.getInt(R.styleable.DrawableTextView_drawable_location, 1)
        val drawable = a.getDrawable(R.styleable.DrawableTextView_drawable_src)
        a.recycle()
        setImageDrawable(drawable)
    }

    fun setImageDrawable(drawable: Drawable?) {
        // setCompoundDrawables draws with the bounds as they are set, unlike the
        // WithIntrinsicBounds variant, so the bounds are fixed here. A size of 0 falls back to the
        // intrinsic one: width 24px with height 0 gives 24 by the image's own height, and the
        // aspect ratio is not kept.
        drawable?.setBounds(
            0, 0,
            if (drawableWidth > 0) drawableWidth else drawable.intrinsicWidth,
            if (drawableHeight > 0) drawableHeight else drawable.intrinsicHeight
        )
        // takeIf passes the drawable to the one matching slot and null to the other three; a null
        // drawable clears all four.
        setCompoundDrawables(
            drawable.takeIf { location == 1 }, drawable.takeIf { location == 2 },
            drawable.takeIf { location == 3 }, drawable.takeIf { location == 4 }
        )
    }
}
