/*
 * Configures EBookFragment with the video-center layout, the K9_VIDEO_RESOURCES resource constant
 * and the video_center title string.
 */
package com.mitario.k9read.ui.fragment

import android.os.Bundle
import com.telvoro.base.constant.Constant
import com.mitario.k9read.R

/**
 * 视频中心：k9 视频的标签，每个标签一页
 */
class VideoCenterFragment :
    EBookFragment(R.layout.fragment_video_center, Constant.K9_VIDEO_RESOURCES, R.string.video_center) {

    companion object {
        @JvmStatic
        fun newInstance(tab: String) = VideoCenterFragment().apply {
            // The selected tab travels in the arguments Bundle under the key "tab".
            arguments = Bundle().apply { putString("tab", tab) }
        }
    }
}
