package com.prisazo.libweb.iml;

//播放器的状态 静态常量在接口中默认有public修饰 无需在写出来了
public interface PlayState {
    /**
     * Only the error state is negative; the rest run 0 to 5 in lifecycle order.
     */
    int STATE_ERROR = -1; // 播放器错误回调

    int STATE_IDLE = 0; // 播放器的空闲状态

    int STATE_PREPARING = 1;  //播放器正在准备中

    int STATE_PREPARED = 2; // 播放器准备完毕

    int STATE_PLAYING = 3; // 播放器正在播放

    int STATE_PAUSED = 4;  // 播放器暂停

    int STATE_PLAYBACK_COMPLETED = 5; // 播放器结束播放状态

}
