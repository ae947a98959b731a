/*
 * Takes each curriculum bean from a flow and fills the detail screen with it, moving to the main
 * dispatcher first because every step writes to views or activity state.
 */
package com.mitario.k9read.ui.activity

import android.text.method.ScrollingMovementMethod
import com.telvoro.base.bean.CurriculumInfoBean
import com.telvoro.base.event.Event
import com.telvoro.base.ktx.coilLoadFade
import com.telvoro.base.network.UrlConfig
import com.telvoro.base.utils.TelvoroImgJsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class CurriculumInfoCollector(private val activity: ListenDetailActivity): FlowCollector<CurriculumInfoBean> {
    override suspend fun emit(value: CurriculumInfoBean) = withContext(Dispatchers.Main) {
        // Posts true to the shared record event before any view is touched.
        Event.recordEvent.postValue(true)
        // The cover URL is kept on the activity for later use and is built from the image JSON
        // entry under leftImage.
        activity.coverUrl = UrlConfig.getImgUrl(TelvoroImgJsonUtil.getImage(value.imageJson, "leftImage"))
        activity.mBinding.ivCover.coilLoadFade(activity.coverUrl, 30f)
        activity.mBinding.tvCurriculumName.text = value.name
        // A scrolling movement method lets long text scroll inside its own view.
        activity.mBinding.tvBriefIntroduction.movementMethod = ScrollingMovementMethod.getInstance()
        activity.mBinding.tvBriefIntroduction.text = value.curriculumDesc
        activity.mBinding.tvGuideReading.movementMethod = ScrollingMovementMethod.getInstance()
        activity.mBinding.tvGuideReading.text = value.curriculumDesc
    }

}
