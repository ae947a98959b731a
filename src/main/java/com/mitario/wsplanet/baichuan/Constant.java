/*
 * Package, service class and intent action that DeviceManager uses to bind the remote service.
 */
package com.mitario.wsplanet.baichuan;

public class Constant {
    public static String RECEIVER_PACKAGE_NAME = "com.dorsavex.launcher";
    public static String RECEIVER_SERVICE_ACTION = "intent.action.dorsavex.RemoteService";
    public static String RECEIVER_SERVICE_NAME = "com.dorsavex.launcher.remote.RemoteService";
}
