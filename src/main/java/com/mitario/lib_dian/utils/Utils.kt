/*
 * Reads the current Wi-Fi IPv4 address and formats it as dotted text.
 */
package com.mitario.lib_dian.utils

import android.content.Context
import android.net.wifi.WifiManager

object Utils {
    /**
     * 描述：当前 Wi-Fi 的 IPv4 地址（ipAddress 低字节在前）
     */
    fun getWiFiIpAddress(context: Context): String {
        val ip = (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo.ipAddress
        // Bytes are taken from the low end first: for example, ip 0x0100A8C0 gives 192.168.0.1.
        return "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"
    }
}
