/*
 * Declares video playback control: setup with player count, screen index and position, then path,
 * start, resume, pause, stop, seek, duration and position queries, visibility, channel volume and
 * track state. Most controls report success as a boolean; isBanFlag returns an int.
 */
package com.prisazo.libweb.iml;

public interface VideoJavaScriptInterface {

    void initVideoView();

    void initParams(int maxMediaplayerSize, int indexScreen, int x, int y);

    //设置播放路径
    boolean setVideoPath(String url);

    //开始播放
    boolean start();

    //播放
    boolean resume();

    //暂停播放
    boolean pause();

    //设置音量
    void setVolume(float volumeX, float volumeY);

    //获取视频时长
    long getDuration();

    //播放的位置
    long getCurrentPosition();

    //停止播放
    boolean stop();

    //判断当前播放器是否在播放
    boolean isPlaying();

    //播放器跳播
    boolean seekTo(int msec);

    //setVisibility方法
    void setVisibility(String Visible);

    void changeBanFlag(boolean isBanFlag);

    int isBanFlag();

    void setProcessVolume(float left, float volume);

    boolean isTrackAudio();

}
