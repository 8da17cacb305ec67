/*
 * Holds one process-wide YSNetworkUtil for the rest of the core; the field starts null, so
 * initNetwork must run before any getNetwork caller needs it.
 */
package com.talmedex.core.platform;

import app.log2.LogUtils;

public class PlatformUtils {

    private static PlatformUtils instance;

    private YSNetworkUtil network = null;

    public static PlatformUtils getInstance() {
        if (instance == null) {
            instance = new PlatformUtils();
        }
        return instance;
    }

    public static final String TAG = "PlatformUtils";

    public void initNetwork(YSNetworkUtil network) {
        this.network = network;
        LogUtils.info(TAG, "initNetwork! ");
    }

    public YSNetworkUtil getNetwork() {
        return this.network;
    }
}
