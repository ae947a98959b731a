/*
 * Multiplies first and divides last, so integer rounding happens only once: for example, 640 on a
 * 1920-wide screen gives 640 × 1920 / 1280 = 960.
 */
package com.prisazo.libweb.util;

import android.content.Context;

/**
 * 按 1280x720 的设计尺寸换算到屏幕尺寸
 */
public class DisplayUtils {

    public static int getWidth(int width, Context context) {
        return width * context.getResources().getDisplayMetrics().widthPixels / 1280;
    }

    public static int getHight(int height, Context context) {
        return height * context.getResources().getDisplayMetrics().heightPixels / 720;
    }
}
