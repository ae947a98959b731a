// Stand-in for the TV launcher's remote service (com.dorsavex.launcher/.remote.RemoteService, another app on the
// device, bound with action intent.action.dorsavex.RemoteService): its IRemoteService answers the device's MAC.
package com.dorsavex.launcher.remote;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class RemoteService extends Service {
    public static final String MAC = "00:11:22:AA:BB:CC";

    private final IRemoteService.Stub binder = new IRemoteService.Stub() {
        @Override
        public String getMac() {
            return MAC;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
