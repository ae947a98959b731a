/*
 * Declares a fragment that reuses the home layout. It only stores a tab argument and does no view
 * setup, event wiring or data loading.
 */
package com.mitario.k9read.ui.fragment

import android.os.Bundle
import com.telvoro.base.mvvm.BaseFragment
import com.mitario.k9read.R

class MineFragment : BaseFragment(R.layout.fragment_home) {

    companion object {
        @JvmStatic
        fun newInstance(tab: String): MineFragment {
            val fragment = MineFragment()
            val bundle = Bundle()
            bundle.putString("tab", tab)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initEvent() {

    }

    override fun initView() {

    }

    override fun loadData(isLoadMore: Boolean) {

    }
}
