package sdk;

import android.content.Context;

import app.api.ApiConfig;
import cn.selranix.youshengpad2.module.network.NetworkConfig;

/**
 * Sets up the diagnosis engine's server addresses (NetworkConfig, empty until this runs) from the
 * app's server setting: its API, the diagnosis data of the vehicle packages, the log uploads and the
 * report server. netEnvType is the server environment; the address itself comes from ApiConfig.
 */
public final class SdkInitHelper {

    private SdkInitHelper() {
    }

    public static void init(Context context, int netEnvType) {
        NetworkConfig.BASEHOST = ApiConfig.apiV2BaseUrl;
        NetworkConfig.DIAGNOSISBASEHOST = ApiConfig.apiV2BaseUrl + "diagdata/";
        NetworkConfig.LOGBASEHOST = ApiConfig.DeviceUrls.collapseLogUploadUrl;
        NetworkConfig.CPPLOGBASEHOST = ApiConfig.DeviceUrls.bluetoothLogUploadUrl;
        NetworkConfig.REPORTSERVERHOST = ApiConfig.crashReportUrl;
    }
}
