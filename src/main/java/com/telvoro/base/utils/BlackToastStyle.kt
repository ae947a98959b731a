/*
 * Supplies the toast library with a centred, white-text TextView on a rounded, translucent black
 * background.
 */
package com.telvoro.base.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import com.hjq.toast.config.IToastStyle

/**
 * 黑底白字的吐司样式
 */
class BlackToastStyle : IToastStyle<TextView> {
    override fun createView(context: Context): TextView = TextView(context).apply {
        id = android.R.id.message
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        textSize = 16f
        // Padding and corner radius are raw pixels, not dp, so they look smaller on denser
        // screens.
        setPadding(40, 20, 40, 20)
        background = GradientDrawable().apply {
            // Alpha 0xCC is 204 of 255, about 80% opaque.
            setColor(0xCC000000.toInt())
            cornerRadius = 20f
        }
    }
}
