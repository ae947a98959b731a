package com.prisazo.libweb.iml;

/**
 * Receives network state changes as a single boolean, with no further detail.
 */
public interface INetStateListener {
    /**
     * 网络状态回调
     *
     * @param state 网络状态
     */
    void onNetState(boolean state);

}
