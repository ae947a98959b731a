package com.mitario.wsplanet.utils

import android.content.Context
import com.blankj.utilcode.util.SizeUtils

/**
 * dp 转 px（交给 blankj SizeUtils）
 */
object DpPxUtils {
    fun dip2px(context: Context?, dpValue: Float): Int = SizeUtils.dp2px(dpValue)
}
