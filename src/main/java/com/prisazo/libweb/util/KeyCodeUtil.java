/*
 * Returns true only for KEYCODE_BACK; other keys, such as Escape, return false.
 */
package com.prisazo.libweb.util;

import android.view.KeyEvent;

public class KeyCodeUtil {

    /**
     * 是否是返回键
     */
    public static boolean isBackKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
