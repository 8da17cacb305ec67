package app.saas;

import com.lanrovia.interfaces.info.DeviceInfo;
import com.lanrovia.interfaces.saas.request.SsReqData;
import com.lanrovia.interfaces.saas.request.UserInfo;
import com.talmedex.base.utils.ApplicationUtils;

import app.api.RequestParamsHelper;

public class RequestFiller {

    public static void fillRequest(SsReqData req, UserInfo userInfo)
    {
        req.package_info = RequestParamsHelper.packageInfo;
        req.device_info = RequestParamsHelper.deviceInfo;
        if(RequestParamsHelper.deviceInfo != null)
            RequestParamsHelper.deviceInfo.net_type = RequestParamsHelper.getNetType(ApplicationUtils.getInstance().getApplication());
        else
            req.device_info = new DeviceInfo();
        req.user_info = userInfo;
    }
}
