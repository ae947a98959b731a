/*
 * Shows a fixed screen whose toolbar title is set in code and whose back arrow closes the
 * activity. The base class gets the binding from createVB and then runs the init hooks.
 * Observation and data loading are left empty.
 */
package com.mitario.wsplanet.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.telvoro.base.mvvm.v.BaseActivity
import com.mitario.wsplanet.databinding.ActivityContactusBinding

class ContactusActivity : BaseActivity<ActivityContactusBinding>() {

    companion object {

        fun skip(context: Context) {
            context.startActivity(Intent(context, ContactusActivity::class.java))
        }
    }


    override fun createVB(): ActivityContactusBinding {
        return ActivityContactusBinding.inflate(layoutInflater)
    }

    override fun ActivityContactusBinding.initView() {
        mBinding.toolBar.tvTitle.visibility = View.VISIBLE
        mBinding.toolBar.tvTitle.text = "联系我们"
    }

    override fun initEvent() {
        // Ignore clicks that come within 300 ms of the last handled one
        var lastClickTimeMs = System.currentTimeMillis()
        mBinding.toolBar.ivBack.setOnClickListener {
            // The timestamp starts when initEvent runs, so a tap within 300 ms of setup is dropped
            // as well; for example, a tap at 250 ms does nothing.
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTimeMs > 300) {
                finish()
                lastClickTimeMs = currentTimeMillis
            }
        }
    }

    override fun initObserve() {

    }

    override fun initRequestData() {

    }
}
