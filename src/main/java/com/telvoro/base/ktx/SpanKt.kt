/*
 * Builds character spans and appends styled text. Each factory returns one new span, and the
 * SpannableStringBuilder.append extension applies any number of them to just the run it appends.
 */
package com.telvoro.base.ktx

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SizeUtils
import com.telvoro.base.BaseApp

fun clickSpan(click: () -> Unit): ClickableSpan {
    return object : ClickableSpan() {
        /**
         * Keeps the paint's link color but drops the underline that ClickableSpan draws by
         * default.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor // 设置文字颜色
            ds.isUnderlineText = false// 设置下划线
        }

        override fun onClick(widget: View) {
            click()
        }
    }
}

fun colorSpan(@ColorRes colorRes: Int): ForegroundColorSpan {
    return ForegroundColorSpan(ContextCompat.getColor(BaseApp.context, colorRes))
}

fun sizeSpan(size: Float): AbsoluteSizeSpan {
    // The size is taken as sp and converted to pixels with the device's scaled density.
    return AbsoluteSizeSpan(SizeUtils.sp2px(size))
}

fun boldSpan(): StyleSpan {
    return StyleSpan(Typeface.BOLD)
}


fun SpannableStringBuilder.append(text: CharSequence?, vararg spans: CharacterStyle): SpannableStringBuilder {
    // Null text appends nothing and returns the builder unchanged, so chained calls still work.
    return text?.let { cs ->
        val length = length
        append(cs)
        spans.forEach { span ->
            setSpan(span, length, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return this
    } ?: this
}
