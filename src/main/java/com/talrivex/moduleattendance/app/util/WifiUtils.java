/*
 * Returns the SSID of the connected Wi-Fi network with its surrounding double quotes removed. It
 * returns an empty string when no WifiManager is available.
 */
package com.talrivex.moduleattendance.app.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiUtils {
    public static String getWifiSsid(Context context) {
        String result = "";
        WifiManager WifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (null != WifiMgr) {
            WifiInfo WifiInf = WifiMgr.getConnectionInfo();
            String SSID = "";
            if (null != WifiInf) {
                SSID = WifiInf.getSSID();
            }
            // A null or empty SSID is returned as it is, so callers can receive null from this
            // method.
            if (SSID == null || SSID.equals("")) {
                return SSID;
            }

            // For example, "\"Office\"" becomes Office. The length check leaves a bare pair of
            // quotes unchanged.
            if (SSID.startsWith("\"") && SSID.endsWith("\"") && SSID.length() > 2) {
                SSID = SSID.substring(1, SSID.length() - 1);
            }
            result = SSID;
        }
        return result;
    }
}
