/*
 * Converts dp to pixels using the application's display density, updates window attributes, and
 * checks the screen's aspect ratio.
 */
package com.telvoro.base.ktx

import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.ScreenUtils
import com.telvoro.base.BaseApp

/**
 * Keeps the fraction: 1.5f.dp at density 2.75 gives 4.125.
 */
val Float.dp :Float get() {
   return (this * BaseApp.application.resources.displayMetrics.density)
}

/**
 * Truncates toward zero: 3.dp at density 2.75 gives 8.25, which becomes 8.
 */
val Int.dp : Int get() {
  return (this * BaseApp.application.resources.displayMetrics.density).toInt()
}
// 更新窗口属性并立即可见
inline fun Window.updateAttributes(block: WindowManager.LayoutParams.() -> Unit) {
    attributes = attributes.apply(block)
}

/**
 * Uses integer math and is true only when the height exactly equals width*3/4. For example, a
 * width of 1600 needs a height of 1200.
 */
fun calculateHeightFromWidth(): Boolean {
     val screenHeight = ScreenUtils.getScreenHeight()
     val screenWidth = ScreenUtils.getScreenWidth()
     return (screenWidth * 3 / 4) == screenHeight
}
