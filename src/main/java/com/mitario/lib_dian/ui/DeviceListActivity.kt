/*
 * Lists the DLNA devices that DLNACastManager reports and hands the tapped device to
 * Event.dlanCastEnum before closing. The adapter is registered as the device listener when the
 * view is built and unregistered in onDestroy. When the callback fires, a dialog offers to quit or
 * to register again.
 */
package com.mitario.lib_dian.ui

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvoro.base.dialog.YYAlertDialog
import com.telvoro.base.mvvm.v.BaseActivity
import com.mitario.lib_dian.databinding.ActivityDeviceListBinding
import com.mitario.lib_dian.dmc.DLNACastManager
import com.mitario.lib_dian.event.Event
import com.mitario.lib_dian.ui.adapter.DeviceAdapter

class DeviceListActivity : BaseActivity<ActivityDeviceListBinding>() {
    private val mAdapter: DeviceAdapter by lazy {
        DeviceAdapter(this@DeviceListActivity) {
            // Publishes the tapped device on the shared result, then closes the list.
            Event.dlanCastEnum.postValue(it)
            finish()
        }
    }

    override fun isConnected(): Boolean {
        return false
    }

    override fun createVB(): ActivityDeviceListBinding {
        return ActivityDeviceListBinding.inflate(layoutInflater)
    }

    override fun ActivityDeviceListBinding.initView() {
        mBinding.rvDeviceList.isNestedScrollingEnabled = false
        mBinding.rvDeviceList.addItemDecoration(DividerItemDecoration(this@DeviceListActivity, RecyclerView.VERTICAL))
        mBinding.rvDeviceList.layoutManager = LinearLayoutManager(this@DeviceListActivity, RecyclerView.VERTICAL, false)
        mBinding.rvDeviceList.adapter = mAdapter
        setData()
    }

    override fun initEvent() {

    }

    override fun initRequestData() {

    }

    override fun initObserve() {

    }

    private fun setData() {
        // The callback shows a dialog whose title says that no cast device was found.
        DLNACastManager.registerDeviceListener(mAdapter) {
            YYAlertDialog(this@DeviceListActivity)
                .addTitle("没有找到可以投屏的设备\n请检查一下手机和设备上的投屏功能是否已打开")
                .addCancel("退出") {
                    it.dismiss()
                    finish()
                }
                .addConfirm("重新加载") {
                    it.dismiss()
                    // Reload calls setData again, which registers mAdapter with the manager anew.
                    setData()
                }
                .show()
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops the manager from calling back into the
        // adapter of a destroyed activity.
        DLNACastManager.unregisterListener(mAdapter)
        super.onDestroy()
    }
}
