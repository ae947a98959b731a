/*
 * Callback that DeviceManager fires each time the remote service connects.
 */
package com.mitario.wsplanet.baichuan;

public interface IOnConnection {
    void onConnectionCallback();
}
