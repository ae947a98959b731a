package com.mitario.wsplanet.event;

/**
 * Carries the loading progress a page reports through setLoading.
 */
public class SetProgressEvent {
    private final int pro;

    public SetProgressEvent(int pro) {
        this.pro = pro;
    }

    public int getPro() {
        return pro;
    }
}
