/*
 * Holds app-wide observable channels in one singleton, so any component can post to or observe
 * shared audio, report, age, playback-index and recording signals.
 */
package com.telvoro.base.event

import androidx.lifecycle.MutableLiveData
import com.telvoro.base.bean.ReportEnum
import com.mitario.lib_dian.livedata.MutableResult
import com.telvoro.base.livedata.StateLessLiveData

object Event {
    val audioNextEnum = MutableResult<Boolean>()
    val audioReadyEnum = StateLessLiveData()
    val audioEndedEnum = StateLessLiveData()
    /**
     * MutableLiveData redelivers its last ReportEnum value to each new observer.
     */
    val reportEnum = MutableLiveData<ReportEnum>()
    val cardSelectAgeEvent = MutableResult<Int>()
    val playIndexEvent = MutableResult<Int>()
    val recordEvent = MutableResult<Boolean>()
}
