/*
 * A lazily created singleton that binds to another app's remote service over AIDL and reads the
 * Wi-Fi MAC address from it. Callers run init first so the ServiceConnection exists, then call
 * bindAIDLService. When the connection arrives, the stub proxy is stored and the caller's callback
 * fires, after which getWifiMacAddress can query the service. The proxy is cleared on disconnect.
 */
package com.mitario.wsplanet.baichuan;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.dorsavex.launcher.remote.IRemoteService;

public class DeviceManager {
    private static final String TAG = "DeviceManager";
    private static DeviceManager myManager;
    private IRemoteService igetMessage;
    private ServiceConnection serviceConnection;

    private DeviceManager() {
    }

    /**
     * Must run before bindAIDLService or unBindAIDLService, because those pass the stored
     * connection, which is null until this runs. Calling init again replaces the stored
     * connection.
     */
    public void init(final IOnConnection mIOnConnection) {
        this.serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                DeviceManager.this.igetMessage = IRemoteService.Stub.asInterface(iBinder);
                Log.i("lumen", "onServiceConnected igetMessage = " + DeviceManager.this.igetMessage);
                mIOnConnection.onConnectionCallback();
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                DeviceManager.this.igetMessage = null;
            }
        };
    }

    public static synchronized DeviceManager getInstance() {
        if (myManager == null) {
            myManager = new DeviceManager();
        }
        return myManager;
    }

    public void bindAIDLService(Context context) {
        Log.d(TAG, "bindAIDLService");
        Intent intent = new Intent();
        intent.setAction(Constant.RECEIVER_SERVICE_ACTION);
        intent.setComponent(new ComponentName(Constant.RECEIVER_PACKAGE_NAME, Constant.RECEIVER_SERVICE_NAME));
        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not already
        // running.
        context.bindService(intent, this.serviceConnection, 1);
    }

    public void unBindAIDLService(Context context) {
        context.unbindService(this.serviceConnection);
    }

    public String getWifiMacAddress() {
        Log.i("lumen", "getWifiMacAddress igetMessage = " + this.igetMessage);
        // Copies the field into a local once, so a disconnect that clears the field cannot null it
        // between the check and the call. Returns null when the service is not connected or the
        // remote call fails.
        IRemoteService remoteService = this.igetMessage;
        if (remoteService != null) {
            try {
                return remoteService.getMac();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
