/*
 * Acts as the device-search listener for a RecyclerView. Each reported device is appended and gets
 * its own inserted row. DLNACastManager calls onDeviceAdded on the main thread, which is where
 * notifyItemInserted must run. Clicking a row hands that row's device to onClick.
 */
package com.mitario.lib_dian.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mitario.lib_dian.databinding.ItemDeviceBinding
import com.mitario.lib_dian.dmc.OnDeviceRegistryListener
import org.fourthline.cling.model.meta.Device

/**
 * 描述：投屏设备列表，同时作为设备搜索的监听者
 */
class DeviceAdapter(private val context: Context, private val onClick: (Device<*, *, *>) -> Unit) :
    RecyclerView.Adapter<DeviceAdapter.ViewHolder>(), OnDeviceRegistryListener {
    /**
     * Append-only and in arrival order, with no duplicate check, so a device reported twice
     * appears twice.
     */
    private val devices = mutableListOf<Device<*, *, *>>()

    override fun onDeviceAdded(device: Device<*, *, *>) {
        devices.add(device)
        // The new row's position is the last index: for example, the third device is inserted at
        // position 2.
        notifyItemInserted(devices.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemDeviceBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = devices[position]
        holder.binding.apply {
            deviceName.text = device.friendlyName
            deviceId.text = device.udn
            deviceType.text = device.type
            deviceDescription.text = device.description
            // The click listener is set again on every bind, so a recycled row reports the device
            // it now shows.
            root.setOnClickListener { onClick(device) }
        }
    }

    override fun getItemCount() = devices.size

    class ViewHolder(val binding: ItemDeviceBinding) : RecyclerView.ViewHolder(binding.root)
}
