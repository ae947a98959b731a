/*
 * Each registration adds the listener to a shared set and runs one LanRenderers search at once, on
 * the caller's thread. The results are then posted to the main thread, and they reach the listener
 * only if it is still in the set by then.
 */
package com.mitario.lib_dian.dmc

import android.os.Handler
import android.os.Looper
import org.fourthline.cling.LanRenderers
import org.fourthline.cling.model.meta.Device

interface OnDeviceRegistryListener {
    fun onDeviceAdded(device: Device<*, *, *>)
}

/**
 * 描述：搜索局域网内的 DLNA 投屏设备，结果在主线程回调给监听者
 */
object DLNACastManager {
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = mutableSetOf<OnDeviceRegistryListener>()

    fun registerDeviceListener(listener: OnDeviceRegistryListener, onNoDevice: () -> Unit) {
        listeners.add(listener)
        val devices = LanRenderers.search()
        handler.post {
            // 已注销的监听者不再回调
            if (listener !in listeners) return@post
            // An empty search result calls onNoDevice, and no listener method runs.
            if (devices.isEmpty()) onNoDevice() else devices.forEach(listener::onDeviceAdded)
        }
    }

    fun unregisterListener(listener: OnDeviceRegistryListener) {
        listeners.remove(listener)
    }
}
