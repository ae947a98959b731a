/*
 * Counts elapsed whole seconds of one activity and adds them to a per-key daily total stored
 * through SPStaticUtils. It also runs a separate five-minute repeating timer that calls a
 * callback. The counter and both disposables are shared object state, so only one timing run can
 * be tracked at a time. start() must run before stop(), and startPostTodayReport before
 * stopPostTodayReport, because an unset lateinit disposable throws when read.
 */
package com.telvoro.base.utils

import android.util.Log
import com.blankj.utilcode.util.SPStaticUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object RxDisposableUtil {
    /**
     * 记录累积时间
     */
    private lateinit var disposable: Disposable
    /**
     * After stop() with the exercises, interactive or read keys, this holds the stored total
     * rather than the run's own seconds.
     */
    internal var mNumber = 0
    private lateinit var postDisposable: Disposable

    /**
     * 累积时间开始
     */
    fun start() {
        // interval emits 0 after the first second, so mNumber is set to the emitted value plus one,
        // the elapsed whole seconds: stopping after 3.5 s records 3.
        mNumber = 0
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { number -> mNumber = number.toInt() + 1 }
    }

    /**
     * 累积时间结束
     */
    fun stop(key: String) {
        // Disposing before logging and saving stops a late tick from changing the count while it
        // is stored.
        disposable.dispose()
        Log.i("RxDisposableUtil", "stop:--> " + mNumber)
        // An unrecognised key still stops the timer but stores nothing.
        when (key) {
            "today_total_video_time" -> {
                // Adds the run to the stored value without changing mNumber: a stored 120 plus a
                // 3-second run saves 123.
                SPStaticUtils.put("today_total_video_time", (SPStaticUtils.getInt("today_total_video_time", 0)+mNumber))
            }
            "today_exercises_test_time" -> {
                // mNumber itself becomes the total here, so with 120 stored and 3 counted it
                // becomes 123 and that is saved.
                mNumber += SPStaticUtils.getInt("today_exercises_test_time", 0)
                SPStaticUtils.put("today_exercises_test_time", mNumber)
            }
            "today_interactive_learn_time" -> {
                mNumber += SPStaticUtils.getInt("today_interactive_learn_time", 0)
                SPStaticUtils.put("today_interactive_learn_time", mNumber)
            }
            "today_read_text_time" -> {
                mNumber += SPStaticUtils.getInt("today_read_text_time", 0)
                SPStaticUtils.put("today_read_text_time", mNumber)
            }
            "today_total_audio_time" -> {
                SPStaticUtils.put("today_total_audio_time", (SPStaticUtils.getInt("today_total_audio_time", 0)+mNumber))
            }
            else -> {

            }
        }

    }

    /**
     * 开启5分钟上传接口-todayReport的定时器
     */
    fun startPostTodayReport(onCallBack: () -> Unit) {
        // The first callback fires after 300 seconds and then every 300 seconds, delivered on the
        // main thread.
        postDisposable = Observable.interval((60 * 5).toLong(), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Log.i("RxDisposableUtil", "startPostTodayReport-->提交")
                    onCallBack()
                }
    }

    /**
     * 关闭5分钟上传接口-todayReport的定时器
     */
    fun stopPostTodayReport() {
        postDisposable.dispose()
    }
}
