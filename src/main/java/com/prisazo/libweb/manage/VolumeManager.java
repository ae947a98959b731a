/*
 * Switches a MediaPlayer between original vocal (yuan) and accompaniment (ban) and applies
 * per-mode volumes. setYuanOrBan stores the mode, then runs changeVocalTract, which tries three
 * routes in order. First it selects one of the audio tracks when the media has at least two. Next,
 * on a device named in hisSTBList with checkTrackFlag 0, it sends a channel request through
 * MediaPlayTrackInfo. Otherwise it sets left/right volumes only. yuanFlag, multiTrackFlag, volumeY
 * and volumeB are shared state. setVolumeProcess reads them to decide whether a new volume takes
 * effect at once and how the channels are set.
 */
package com.prisazo.libweb.manage;

import android.media.MediaPlayer;
import android.os.Build;

import com.prisazo.libweb.iml.IVolumeManager;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;

public class VolumeManager implements IVolumeManager {
    protected String TAG = "VolumeManager";
    protected MediaPlayer mMediaPlayer;
    /**
     * Original-vocal volume; setVolumeProcess scales incoming values above 1 by 1/100.
     */
    protected float volumeY = 1;
    protected float volumeB = 1;
    /**
     * Current mode, true for original vocal; it is set before changeVocalTract, so later volume
     * changes know which volume is live.
     */
    protected boolean yuanFlag;
    // 音轨检测标志；为0时海思设备可通过接口切换左右声道
    protected int checkTrackFlag;
    protected boolean multiTrackFlag; // 是否分轨（构建一个变量，方便调用）。true:支持，false:不支持

    protected boolean isBanFlagLeft = true; //构建属性值，方便在进行声音设置时作为声音控制的判断。true:左声道是伴唱，false:右声道是伴唱
    /**
     * Device names compared case-insensitively with Build.DEVICE in isHi.
     */
    private ArrayList<String> hisSTBList;

    /**
     * Starts with a single device entry; setHisSTBList replaces the whole list.
     */
    public VolumeManager() {
        hisSTBList = new ArrayList<String>();
        hisSTBList.add("hi3798mv300");
    }

    public float getVolumeY() {
        return volumeY;
    }

    public void setVolumeY(float volumeY) {
        this.volumeY = volumeY;
    }

    public float getVolumeB() {
        return volumeB;
    }

    public void setVolumeB(float volumeB) {
        this.volumeB = volumeB;
    }

    @Override
    public void setYuanOrBan(boolean isYuan) {
        //切轨的方式，切换原唱，伴唱
        LogUtils.i(TAG, "setYuanOrBan:yuan " + isYuan);
        this.yuanFlag = isYuan;
        changeVocalTract(isYuan);
    }

    @Override
    public double getCheckTrackFlag() {
        return checkTrackFlag;
    }

    @Override
    public void setCheckTrackFlag(int checkTrackFlag) {
        this.checkTrackFlag = checkTrackFlag;
    }

    public void setYuanFlag(boolean yuanFlag) {
        this.yuanFlag = yuanFlag;
    }

    public boolean isBanFlagLeft() {
        return isBanFlagLeft;
    }

    public void setBanFlagLeft(boolean banFlagLeft) {
        isBanFlagLeft = banFlagLeft;
    }

    public boolean isMultiTrackFlag() {
        return multiTrackFlag;
    }

    public void setMultiTrackFlag(boolean multiTrackFlag) {
        this.multiTrackFlag = multiTrackFlag;
    }

    /**
     * 切换原唱/伴唱声道、音轨：
     * 首先判断是否支持分轨（轨道数是否>=2）：
     * 支持：时切换分轨，完成。
     * 不支持：判断是否是海思设备（isTrackInfo()）：
     * 支持：切换声道，完成。
     * 不支持：单纯只是设置左/右声道音量值，完成。
     * flag:原唱标志，true:原唱，false:伴唱
     */
    protected void changeVocalTract(boolean flag) {
        try {
            // Reset first so that only a completed selectTrack leaves track mode on; isTrackAudio
            // reports this flag.
            multiTrackFlag = false;  //首先把多轨标志设置为关闭状态
            if (mMediaPlayer == null) {
                LogUtils.i(TAG, "changeVocalTract: 切换原伴唱 视频未准备好");
                return;
            }
            //获取音轨
            int[] audioIndex = getAudioIndex();//前四位代表音轨索引，第5位代表音轨数量
            // setVolume runs after selectTrack so that it sees multiTrackFlag true and gives both
            // channels the mode's volume.
            if (isTracksAudio(audioIndex)) {
                //支持分轨，切换音轨
                selectTrack(flag, audioIndex);
                setVolume(flag);
            } else if (isTrackInfo()) {//如果无法分轨，判断是不是海思
                // 海思:调用海思接口设置左右声道
                LogUtils.i(TAG, "changeVocalTract:isTrackInfo=true ");
                MediaPlayTrackInfo mediaTackInfo = new MediaPlayTrackInfo();
                // On this route multiTrackFlag stays false, so any fallback setVolume uses the
                // split-channel branch.
                boolean resultAudio = false;
                if (flag) {
                    resultAudio = mediaTackInfo.playLeft(mMediaPlayer, MediaPlayTrackInfo.vocalTract_yuan);
                    if (!resultAudio) {//如果切换失败，手动设置声道音量
                        setVolume(flag);
                    }
                } else {
                    resultAudio = mediaTackInfo.playLeft(mMediaPlayer, MediaPlayTrackInfo.vocalTract_ban);
                    if (!resultAudio) {//如果切换失败，手动设置声道音量
                        setVolume(flag);
                    }
                }
            } else {
                // 通过设置左右声道音频值,进行切换原伴唱
                setVolume(flag);
            }

            LogUtils.i(TAG, "  changeVocalTract: 设置左右声道音量:".concat(flag ? "原唱" : "伴唱"));
        } catch (Exception e) {
            //切换失败时忽略
        }
    }

    /**
     * 开始切换音轨，根据index的值切换左右音轨。isYuan:true为原唱，false为伴唱
     */
    protected void selectTrack(boolean isYuan, int[] audioIndex) {
        // Expects an array from getAudioIndex with at least two audio tracks; slot 0 is used for
        // original vocal and slot 1 for accompaniment.
        if (mMediaPlayer == null)
            return;

        multiTrackFlag = true; //执行切轨时，设置为多轨状态
        LogUtils.i(TAG, "changeVocalTract: 切换音轨, ".concat(isYuan ? "原唱" : "伴唱"));
        if (isYuan) {
            LogUtils.i(TAG, "changeVocalTract: audioIndex[0]=" + audioIndex[0]);
            mMediaPlayer.selectTrack(audioIndex[0]);
        } else {
            LogUtils.i(TAG, "changeVocalTract: audioIndex[1]=" + audioIndex[1]);
            mMediaPlayer.selectTrack(audioIndex[1]);
        }

    }

    /**
     * 是否有支持轨道分离的条件
     *
     * @param audioIndex 音轨集合
     */
    protected boolean isTracksAudio(int[] audioIndex) {
        // Slot 4 holds the audio-track count, e.g. {1,2,0,0,2} passes, while a single audio track
        // {1,0,0,0,1} does not.
        return (audioIndex != null && audioIndex.length >= 5 && audioIndex[4] >= 2); //音轨是否大于1 >=2达标
    }

    /**
     * 获取音轨
     */
    protected int[] getAudioIndex() {
        // A null player yields all zeros, a count of 0, which isTracksAudio rejects.
        int[] audioIndex = new int[5];
        if (mMediaPlayer == null)
            return audioIndex;
        MediaPlayer.TrackInfo[] mTrackInfo = mMediaPlayer.getTrackInfo();
        LogUtils.i(TAG, "         mTrackInfo size =  " + mTrackInfo.length);
        // Example: tracks video, audio, audio give {1,2,0,0,2}; a fifth or later audio track only
        // raises the count.
        for (int i = 0; i < mTrackInfo.length; i++) {
            if (mTrackInfo[i].getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                //获取音频轨道
                if (audioIndex[4] < 4)
                    audioIndex[audioIndex[4]] = i;
                audioIndex[4] = audioIndex[4] + 1;
                LogUtils.i(TAG, " MEDIA_TRACK_TYPE_AUDIO : " + i);
            } else if (mTrackInfo[i].getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
                LogUtils.i(TAG, " MEDIA_TRACK_TYPE_VIDEO : " + i);
            }
        }
        return audioIndex;
    }

    /**
     * 是否是海思机器且音轨检测标志为0
     */
    protected boolean isTrackInfo() {
        // checkTrackFlag defaults to 0, so listed devices take the channel-request route until the
        // flag is set nonzero.
        return isHi() && checkTrackFlag == 0;
    }

    /**
     * 是否是海思机器
     */
    protected boolean isHi() {
        String deviceModel = android.os.Build.DEVICE;
        boolean isHi = false;
        for (int i = 0; i < hisSTBList.size(); i++) {
            if (hisSTBList.get(i).equalsIgnoreCase(deviceModel)) {
                isHi = true;
                break;
            }
        }
        return isHi;
    }

    public ArrayList<String> getHisSTBList() {
        return hisSTBList;
    }

    public void setHisSTBList(ArrayList<String> hisSTBList) {
        this.hisSTBList = hisSTBList;
    }

    /**
     * 设置音量值
     * 1.分轨时，原唱/伴唱分别使用各自的音量值
     * 2.不分轨时，原唱将左右声道设置为(volumeB, volumeY)；伴唱则判断isBanFlagLeft，只保留伴唱所在声道的音量，另一声道设置为(0)
     */
    protected void setVolume(boolean isYuan) {
        LogUtils.i(TAG, "setVolume: yuan=" + isYuan + ",,multiTrackFlag=" + multiTrackFlag + ",,isBanFlagLeft=" + isBanFlagLeft);
        if (getMediaPlayer() == null)
            return;
        // In track mode both channels get the mode's volume, e.g. accompaniment with volumeB 0.6
        // gives (0.6, 0.6).
        if (multiTrackFlag) {//分轨时
            if (isYuan) {
                setVolume(volumeY, volumeY);
            } else {
                setVolume(volumeB, volumeB);
            }
            return;
        }

        if (isYuan) {//不支持轨道分离的情况下，进入原唱设置声音
            // Left takes volumeB and right takes volumeY, e.g. (0.6, 0.8) for volumeB 0.6 and
            // volumeY 0.8.
            setVolume(volumeB, volumeY);
        } else {
            if (isBanFlagLeft) { //左声道是伴唱，保留左声道音量；将右声道设置为(0)
                setVolume(volumeB, 0);
            } else {
                setVolume(0, volumeB);
            }
        }
    }

    @Override
    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        LogUtils.i(TAG, "setVolume:left= " + leftVolume + " ,righy=" + rightVolume);
        if (getMediaPlayer() != null)
            getMediaPlayer().setVolume(leftVolume, rightVolume);
    }

    /**
     * leftOrRight   1.0为伴唱音量 2.0为原唱音量
     */
    @Override
    public void setVolumeProcess(float leftOrRight, float volumeI) {

        LogUtils.i(TAG, "setVolumeProcess:leftOrRight= " + leftOrRight + " ,volumeI=" + volumeI);
        // Values above 1 are treated as percentages: 80 becomes 0.8, while 1 and 0.5 stay
        // unchanged.
        if (volumeI > 1) {
            volumeI = volumeI / 100;
        }

        // A value for 1.0 or 2.0 is stored but applied now only if it matches the current mode;
        // any other leftOrRight changes nothing.
        if (multiTrackFlag) {
            //分轨模式
            if (leftOrRight == 1.0) {
                volumeB = volumeI;
                if (!yuanFlag) {
                    //如果当前是伴唱模式  更改了伴唱音量 立即生效
                    setVolume(yuanFlag);
                }
            } else if (leftOrRight == 2.0) {
                volumeY = volumeI;
                if (yuanFlag) {
                    //如果当前是原唱模式  更改了原唱音量 立即生效
                    setVolume(yuanFlag);
                }
            }
            return;
        }

        if (leftOrRight == 1.0) {
            volumeB = volumeI;
            if (!yuanFlag) {
                //如果当前是伴唱模式
                if (isTrackInfo()) {
                    //海思设备单独响应
                    setVolume(volumeI, volumeI);
                } else {
                    setVolume(yuanFlag);
                }
            }
        } else if (leftOrRight == 2.0) {
            volumeY = volumeI;
            if (yuanFlag) {
                //如果当前是原唱模式
                setVolume(yuanFlag);
            }
        }


    }

    @Override
    public boolean isYuanFlag() {
        return yuanFlag;
    }

    @Override
    public void setMediaPlayer(MediaPlayer mMediaPlayer) {
        // Only assigns the player; the current mode is not reapplied until setYuanOrBan runs
        // again.
        this.mMediaPlayer = mMediaPlayer;
    }

    @Override
    public boolean isTrackAudio() {
        // Reports multiTrackFlag, which changeVocalTract sets only through selectTrack, or which
        // setMultiTrackFlag sets directly.
        return multiTrackFlag;
    }

}
