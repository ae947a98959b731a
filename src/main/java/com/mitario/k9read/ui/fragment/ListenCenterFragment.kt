/*
 * Configures EBookFragment with the listen-center layout, the K9_TZ_RESOURCES resource constant
 * and the listen_center title string.
 */
package com.mitario.k9read.ui.fragment

import android.os.Bundle
import com.telvoro.base.constant.Constant
import com.mitario.k9read.R

/**
 * 听书中心：学习资源的标签，每个标签一页
 */
class ListenCenterFragment :
    EBookFragment(R.layout.fragment_listen_center, Constant.K9_TZ_RESOURCES, R.string.listen_center) {

    companion object {
        @JvmStatic
        fun newInstance(tab: String) = ListenCenterFragment().apply {
            // The selected tab travels in the arguments Bundle under the key "tab".
            arguments = Bundle().apply { putString("tab", tab) }
        }
    }
}
