/*
 * Reads the device maker, model and Android release string from android.os.Build, whose values are
 * fixed for the running device.
 */
package com.jaltafen.nightreading.util;

import android.os.Build;

public class DeviceUtil {
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
