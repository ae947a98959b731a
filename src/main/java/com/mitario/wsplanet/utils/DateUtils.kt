/*
 * Formats a date with a new SimpleDateFormat on each call, using the device's default locale.
 */
package com.mitario.wsplanet.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /**
     * 按 pattern 格式化日期，如 yyyy-MM-dd HH:mm:ss
     */
    fun dateFormat(date: Date, pattern: String): String? =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
