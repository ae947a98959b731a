/*
 * Small view and activity helpers for click debouncing, visibility, constraint-bias positioning
 * and back-press handling, plus a token-expiry route that reaches the login flow through
 * ServiceLoader.
 */
package com.telvoro.base.ktx

import android.content.Context
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.telvoro.base.AutoServiceInterface

import java.util.ServiceLoader

/**
 * 点击防抖：距上次有效点击不足 interval 毫秒的点击被忽略
 */
fun View.onSingleClick(interval: Int = 300, isNeedBell: Boolean = false, block: (View) -> Unit) {
    // The clock starts when the listener is set, not at zero, so a tap within interval ms of setup
    // is also dropped. With 300 ms, taps at 200 and 350 ms after the last accepted one: only the
    // second runs.
    var lastClickTime = System.currentTimeMillis()
    this.setOnClickListener { view ->
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime >= interval) {
            lastClickTime = currentTime
            block(view)
        }
    }
}

fun <T : Any, VH : RecyclerView.ViewHolder> BaseQuickAdapter<T, VH>.setOnDebouncedItemClick(
    block: (BaseQuickAdapter<T, *>, View, Int) -> Unit,
) {
    // This resolves to the imported library function, because explicit imports take precedence
    // over same-package declarations, so the extension does not call itself.
    this.setOnDebouncedItemClick(block = { adapter, view, position ->
        block(adapter, view, position)
    })
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.locationView(horizontalBias: Float, verticalBias: Float) {
    // The cast works only when the parent is a ConstraintLayout. A bias runs from 0 (start/top) to
    // 1 (end/bottom) and takes effect only when both opposing constraints are set.
    val params = this.layoutParams as ConstraintLayout.LayoutParams
    params.horizontalBias = horizontalBias
    params.verticalBias = verticalBias
    this.layoutParams = params
}

fun AppCompatActivity.onBackPressed(callback: () -> Unit) {
    // The callback is tied to this activity's lifecycle and is removed on destroy. While enabled,
    // it replaces the default back handling.
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            callback()
        }
    })
}

fun Context.tokenExpire(){
    // Takes the first registered AutoServiceInterface implementation and passes 2 as toLogin's
    // second argument.
    val serviceLoader = ServiceLoader.load(AutoServiceInterface::class.java)
    val autoServiceInterface = serviceLoader.toList()[0]
    autoServiceInterface.toLogin(this, 2)
}
