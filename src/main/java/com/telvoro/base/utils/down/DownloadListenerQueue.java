/*
 * Counts task endings across a batch of okdownload tasks and posts one DownLoadCompleteEvent once
 * the expected number have ended, then resets so the same listener can serve another batch of that
 * size. Error and busy causes also raise a toast for each task.
 */
package com.telvoro.base.utils.down;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.telvoro.base.event.DownLoadCompleteEvent;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class DownloadListenerQueue extends DownloadListener1 {

    /**
     * 总任务个数
     */
    private int currentCount;

    /**
     * 串行 已经执行的个数
     */
    private int totalCount = 0;


    /**
     * The value is the number of endings to wait for; with 0 or less the count passes it on the
     * first end and the event is never posted.
     */
    public DownloadListenerQueue(int currentCount){
        this.currentCount = currentCount;
    }

    /**
     * 任务进度
     */
    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
    }

    /**
     * 任务结束后回调 区分状态,根据需求完成后续操作
     */
    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
        // Incrementing before the comparison makes the Nth end, not the N+1th, trigger the post.
        totalCount++;

        // Fires when the last task to end ends, whatever its cause. With 3 tasks ending completed,
        // error, error, the third end posts and the count is reset.
        if(currentCount == totalCount){
            //如果执行数量,等于下载总任务,所有任务执行完成,回调
            totalCount = 0;
            // The event carries only the filename of the task that ended last, or "" when it has
            // none.
            EventBus.getDefault().post(new DownLoadCompleteEvent(Objects.toString(task.getFilename(), "")));
        }

        if(cause.equals(EndCause.ERROR)){
            ToastUtils.showShort("下载错误");
        }
        if(cause.equals(EndCause.SAME_TASK_BUSY)){
            ToastUtils.showShort("此任务已在下载中");
        }
    }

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
