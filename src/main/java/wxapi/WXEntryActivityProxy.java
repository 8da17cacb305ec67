/*
 * Forwards WeChat SDK callbacks from an entry activity to login handling. onCreate must run first,
 * because it creates the api used by onNewIntent. Both pass the intent to the SDK with the
 * activity as event handler. The activity then calls onResp, which forwards a successful auth code
 * to the activity class in ActivityClassHolder and always finishes the host activity.
 */
package wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.car.lanrovia.utils.DialogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.log2.LogUtils;

public class WXEntryActivityProxy {
    private IWXAPI api;

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // The cast requires the host activity to implement IWXAPIEventHandler; otherwise it throws
        // ClassCastException.
        api.handleIntent(activity.getIntent(), (IWXAPIEventHandler) activity);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        // Replaces the stored intent so that later getIntent calls see the new one, then hands it
        // to the SDK.
        activity.setIntent(intent);
        api.handleIntent(intent, (IWXAPIEventHandler) activity);
    }

    public void onReq(BaseReq req) {

    }

    public void onResp(Activity activity, BaseResp resp) {
        LogUtils.info("WXEntryActivityProxy", "type : " + resp.getType() + " , resp.errCode = " + resp.errCode + " , resp.errStr = " + resp.errStr);
        // Only auth responses are acted on; other response types are just logged before the
        // activity finishes.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == 0) {
                String code = ((SendAuth.Resp) resp).code;
                // The target class comes from ActivityClassHolder, so setClazz must have been
                // called before the login starts. The auth code travels under the WECHAT_CODE
                // extra.
                Intent intent = new Intent(activity, ActivityClassHolder.getInstance().getClazz());
                intent.putExtra("WECHAT_CODE", code);
                activity.startActivity(intent);
            } else {
                DialogUtils.dismissMiniDialog();
            }
        }
        // Runs on every path, so the entry activity never stays on screen after a response.
        activity.finish();
    }
}
