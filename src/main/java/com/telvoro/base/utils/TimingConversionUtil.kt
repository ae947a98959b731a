/*
 * Formats durations as zero-padded "mm:ss" text and switches to "hh:mm:ss" once at least one hour
 * is reached. updateTime and formatTime take milliseconds, while getTimeFormat takes seconds.
 */
package com.telvoro.base.utils

import android.widget.TextView

/**
 * The private constructor means callers use only the companion functions.
 */
class TimingConversionUtil private constructor() {
    companion object {
        // 毫秒格式化后显示到 textView
        fun updateTime(textView: TextView, millisecond: Int) {
            // Integer division drops the sub-second part: 3 725 000 ms becomes 3725 s, shown as
            // 01:02:05.
            val second = millisecond / 1000
            val hh = second / 3600
            val mm = second % 3600 / 60
            val ss = second % 60
            val str: String = if (hh != 0) {
                String.format("%02d:%02d:%02d", hh, mm, ss)
            } else {
                // Under an hour the hours field is omitted, so 59 999 ms shows 00:59.
                String.format("%02d:%02d", mm, ss)
            }
            textView.text = str
        }

        //格式化时间
        fun getTimeFormat(second: Int): String {
            val hh = second / 3600
            val mm = second % 3600 / 60
            val ss = second % 60
            val str: String = if (hh != 0) {
                String.format("%02d:%02d:%02d", hh, mm, ss)
            } else {
                String.format("%02d:%02d", mm, ss)
            }
            return str
        }

        fun formatTime(millisecond: Int): String {
            var second = millisecond
            var result = ""
            second /= 1000
            val hh = second / 3600
            // For non-negative input, second / 60 % 60 gives the same minutes as second % 3600 /
            // 60.
            val mm = second / 60 % 60
            val ss = second % 60
            result = if (hh > 0) String.format("%02d:%02d:%02d", hh, mm, ss) else String.format("%02d:%02d", mm, ss)
            return result
        }
    }
}
