package com.telvoro.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs) {


    private var isScanScroll = false

    /**
     * Whether swiping turns pages. Off by default: both overrides below then return false, so the
     * pager never takes touches, pages change only through setCurrentItem, and children still get
     * their own events.
     */
    fun setScanScroll(isScanScroll: Boolean) {
        this.isScanScroll = isScanScroll
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return isScanScroll && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return isScanScroll && super.onTouchEvent(event)
    }
}
