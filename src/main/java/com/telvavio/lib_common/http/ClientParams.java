/*
 * Device and app details sent with a request body; brand, model and OS version are read from
 * android.os.Build when the object is created.
 */
package com.telvavio.lib_common.http;

import android.os.Build;

public class ClientParams {
    public String brand = Build.BRAND;
    public String devModel = Build.MODEL;
    public int devType = 1;
    public String osVersion = Build.VERSION.RELEASE;
    public String appVersion;
    public String appId = "101";
    public String deviceId;
    public String channelId = "portal";

}
