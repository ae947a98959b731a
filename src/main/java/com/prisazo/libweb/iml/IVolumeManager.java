/*
 * Contract for switching a MediaPlayer between original vocal (yuan) and accompaniment (ban),
 * setting channel volumes, holding a track-check flag, and reporting whether track switching is
 * active.
 */
package com.prisazo.libweb.iml;

import android.media.MediaPlayer;

public interface IVolumeManager {

    public void setYuanOrBan(boolean isYuan);

    public double getCheckTrackFlag();

    public void setCheckTrackFlag(int checkTrackFlag);

    public void setVolume(float volumeX, float volumeY);

    MediaPlayer getMediaPlayer();

    void setMediaPlayer(MediaPlayer mMediaPlayer);

    boolean isTrackAudio();

    boolean isYuanFlag();

    void setVolumeProcess(float leftOrRight, float volumeI);

}
