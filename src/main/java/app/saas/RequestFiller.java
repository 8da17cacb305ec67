/*
 * Fills the common fields of an outgoing request from RequestSigner's static package and device
 * info, then attaches the caller's user info.
 */
package app.saas;

import com.lanrovia.interfaces.info.DeviceInfo;
import com.lanrovia.interfaces.saas.request.SsReqData;
import com.lanrovia.interfaces.saas.request.UserInfo;
import com.talmedex.base.utils.ApplicationUtils;

import app.api.RequestSigner;

public class RequestFiller {

    public static void fillRequest(SsReqData req, UserInfo userInfo)
    {
        req.package_info = RequestSigner.packageInfo;
        req.device_info = RequestSigner.deviceInfo;
        // The network type is written into the shared deviceInfo object itself, so every request
        // holding that object sees the new value; when it is null the request gets an empty
        // DeviceInfo instead.
        if(RequestSigner.deviceInfo != null)
            RequestSigner.deviceInfo.net_type = RequestSigner.getNetType(ApplicationUtils.getInstance().getApplication());
        else
            req.device_info = new DeviceInfo();
        req.user_info = userInfo;
    }
}
