/*
 * Sends requests to a MediaPlayer through its invoke(Parcel, Parcel) method, which is looked up by
 * reflection. One request selects a left/right channel mode and another passes a time. Each
 * request writes the interface token, a request code and one int argument, then reads the reply's
 * first int as a status where 0 means success. Both parcels are recycled in finally, whether the
 * call succeeds or throws.
 */
package com.prisazo.libweb.manage;

import android.media.MediaPlayer;
import android.os.Parcel;

import com.blankj.utilcode.util.LogUtils;

import java.lang.reflect.Method;

public class MediaPlayTrackInfo {
    /**
     * Channel-mode arguments passed by VolumeManager: 1 for original vocal, 2 for accompaniment.
     */
    public static final int vocalTract_yuan = 1;
    public static final int vocalTract_ban = 2;
    private String TAG = "MediaPlayTrackInfo";
    /**
     * Last point passed to playLeft, stored before clamping.
     */
    private int writeInt;

    /**
     * Returns true only for reply status 0; a null player, a reflection failure or a nonzero
     * status gives false.
     */
    public boolean playLeft(MediaPlayer mediaPlayer, int point) {
        if (mediaPlayer == null)
            return false;
        writeInt = point;
        Parcel parcecIs = Parcel.obtain();
        Parcel parcesBaoLui = Parcel.obtain();
        boolean mBoolen = true;
        // Points above 6 or below 1 become 0, e.g. 7 → 0, -3 → 0, while 2 stays 2.
        if (point > 6) {
            point = 0;
        }
        if (point <= 0) {
            point = 0;
        }
        try {
            parcecIs.writeInterfaceToken("android.media.IMediaPlayer");
            parcecIs.writeInt(5006); //播放左右声道
            parcecIs.writeInt(point);
            Class<?> mediaClass = Class.forName("android.media.MediaPlayer");
            if (mediaClass != null) {
                Method method = mediaClass.getMethod("invoke", Parcel.class, Parcel.class);
                method.invoke(mediaPlayer, parcecIs, parcesBaoLui);
                // Rewinds the reply so the status int is read from its start.
                parcesBaoLui.setDataPosition(0);
                int readInt = parcesBaoLui.readInt();
                if (readInt != 0)
                    mBoolen = false;
                if (!mBoolen) {
                    LogUtils.i(TAG, "get audio channel failed");
                } else {
                    LogUtils.i(TAG, "get audio channel sucessful");
                    // The finally block still runs on this return, so both parcels are recycled.
                    return mBoolen;
                }
            } else {
                mBoolen = false;
            }
        } catch (Exception e) {
            mBoolen = false;
            e.printStackTrace();
        } finally {
            parcecIs.recycle();
            parcesBaoLui.recycle();
        }
        return mBoolen;
    }

    /**
     * The status is only logged and exceptions are printed and swallowed, so the caller gets no
     * success signal.
     */
    public void setPlayerUnderrun(MediaPlayer mediaPlayer, int time) {
        if (mediaPlayer == null)
            return;
        Parcel parcecIs = Parcel.obtain();
        Parcel parcesBaoLui = Parcel.obtain();
        boolean mBoolen = true;
        try {
            parcecIs.writeInterfaceToken("android.media.IMediaPlayer");
            parcecIs.writeInt(5316);
            parcecIs.writeInt(time);
            Class<?> mediaClass = Class.forName("android.media.MediaPlayer");
            if (mediaClass != null) {
                Method method = mediaClass.getMethod("invoke", Parcel.class, Parcel.class);
                method.invoke(mediaPlayer, parcecIs, parcesBaoLui);
                parcesBaoLui.setDataPosition(0);
                int readInt = parcesBaoLui.readInt();
                mBoolen = readInt == 0;
                if (!mBoolen) {
                    LogUtils.i(TAG, "get player underrun failed");
                } else {
                    LogUtils.i(TAG, "get audio channel sucessful");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            parcecIs.recycle();
            parcesBaoLui.recycle();
        }
    }

    /**
     * This can differ from the value actually sent, since clamping happens after writeInt is
     * stored.
     */
    public int getPoint() {
        return writeInt;
    }


}
