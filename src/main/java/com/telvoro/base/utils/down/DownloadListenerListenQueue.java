/*
 * Turns okdownload callbacks for a single task into EventBus events and toasts: each progress
 * callback posts a DownLoadingEvent with the percentage and filename, and a completed end posts a
 * DownLoadCompleteEvent keyed by filename. Subscribers can match the two events through that
 * filename.
 */
package com.telvoro.base.utils.down;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.telvoro.base.event.DownLoadCompleteEvent;
import com.telvoro.base.event.DownLoadingEvent;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class DownloadListenerListenQueue extends DownloadListener1 {

    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
        String offsetHumanize = Util.humanReadableBytes(currentOffset, true);
        String totalLengthHumanize = totalLength+"";

        // Float division gives a percentage, e.g. 512 of 2048 bytes is 25.0; a totalLength of 0
        // yields NaN or Infinity rather than an exception.
        String percent = currentOffset/Float.valueOf(totalLength) * 100 + "";
        Log.i("bqt", "【6、progress】" + currentOffset + "[" + offsetHumanize + "/" + totalLengthHumanize + "]，速度：" + "，进度：" + percent + "%");
        // requireNonNull throws NullPointerException if the task has no filename.
        EventBus.getDefault().post(new DownLoadingEvent(currentOffset/Float.valueOf(totalLength) * 100, Objects.requireNonNull(task.getFilename())));
    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
        if(cause == EndCause.COMPLETED){
            EventBus.getDefault().post(new DownLoadCompleteEvent(Objects.requireNonNull(task.getFilename())));
        }
        // Causes other than completed, error and same-task-busy, such as canceled, end without an
        // event or toast.
        if(cause.equals(EndCause.ERROR)){
            ToastUtils.showShort("下载错误");
        }
        if(cause.equals(EndCause.SAME_TASK_BUSY)){
            ToastUtils.showShort("此任务已在下载中");
        }
    }

    /**
     * Connect, start and retry are no-ops.
     */
    @Override
    public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {

    }


    @Override
    public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {

    }

    @Override
    public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {

    }
}
