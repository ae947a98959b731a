/*
 * Checks that DeviceManager, bound to the launcher's RemoteService, passes a Wi-Fi MAC address to
 * its init callback, and that unbinding leaves no connection. The service is built by Robolectric
 * and registered under Constant's package and service names, so the bindService call reaches it.
 * The callback's result is checked only after the main looper has run.
 */
package com.mitario.wsplanet.baichuan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.dorsavex.launcher.remote.RemoteService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceManagerTest {
    @Test
    public void macOfLauncherServiceReachesTheCaller() {
        Application app = RuntimeEnvironment.getApplication();
        // the launcher app's service, under the component DeviceManager binds
        RemoteService launcher = Robolectric.buildService(RemoteService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(Constant.RECEIVER_PACKAGE_NAME, Constant.RECEIVER_SERVICE_NAME), launcher.onBind(null));

        // as MainActivity.initRequestData does on the BaiChuan channel
        String[] memberId = new String[1];
        DeviceManager.getInstance().init(() ->
                memberId[0] = DeviceManager.getInstance().getWifiMacAddress().replace(":", ""));
        DeviceManager.getInstance().bindAIDLService(app);
        // Robolectric delivers service connections through the main looper, so without this idle
        // memberId[0] would still be null.
        shadowOf(Looper.getMainLooper()).idle();
        // The callback strips the colons, so an address of 00:11:22:AA:BB:CC arrives as
        // 001122AABBCC.
        assertEquals("001122AABBCC", memberId[0]);

        // as MainActivity.onDestroy does
        DeviceManager.getInstance().unBindAIDLService(app);
        // After unBindAIDLService, no ServiceConnection may remain registered with the
        // application.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }
}
