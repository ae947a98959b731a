/*
 * Renders text as a QR code bitmap of the requested pixel size with the ZXing writer.
 */
package com.telvoro.base.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

object BarCodeUtils {
    /**
     * 生成 width x height 的黑白二维码
     */
    fun Create2DCode(content: String?, width: Int, height: Int): Bitmap {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height)
        // Pixels are row-major: index it maps to column it % width and row it / width, so with
        // width 100, index 205 reads (5, 2).
        val pixels = IntArray(width * height) { if (matrix[it % width, it / width]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
