/*
 * Sends text, web page, image and login requests to WeChat through its OpenSDK. The static api
 * field is set only by registerWeChatApi and loginWeChat, and it is the one that
 * shareImageToWeChat and detachApi use. The text and web page shares each create their own local
 * IWXAPI from the given activity. Every share targets the chat session scene and carries a
 * transaction string from buildTransaction.
 */
package com.car.lanrovia.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talmedex.base.utils.ApplicationUtils;

import wxapi.ActivityClassHolder;

public class WeChatShareHelper {

    /**
     * Shared handle; it is null until registerWeChatApi or loginWeChat runs, which is what
     * detachApi checks.
     */
    private static IWXAPI api;

    // 注册到微信
    public static void registerWeChatApi() {
        // Created against the current top activity rather than one supplied by the caller.
        api = WXAPIFactory.createWXAPI(ApplicationUtils.getInstance().getTopActivity(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    // 分享文本到微信
    public static void shareTextToWeChat(Activity activity, String shareText) {
        // This local instance shadows the static api, which stays unchanged.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);

        WXTextObject textObject = new WXTextObject();
        textObject.text = shareText;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        // The same text also serves as the message description.
        msg.description = shareText;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        api.sendReq(req);
    }

    // 分享网页链接到微信
    public static void shareWebpageToWeChat(Activity activity, String title, String desc, int thumbImageResId,
                                            int thumbHeight, int thumbWidth, String url) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;

        // 设置缩略图
        Resources r = activity.getResources();
        // The resource is decoded at full size and scaled to thumbWidth by thumbHeight, and the
        // full-size bitmap is recycled once the scaled copy exists.
        Bitmap thumb = BitmapFactory.decodeResource(r, thumbImageResId);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, thumbWidth, thumbHeight, true);
        thumb.recycle();
        msg.thumbData = BitmapUtils.toPngBytes(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        api.sendReq(req);
    }

    // 重载方法，默认缩略图宽高为 150x150
    public static void shareWebpageWithDefaultThumb(Activity activity, String title, String desc,
                                                    int thumbImageResId, String url) {
        shareWebpageToWeChat(activity, title, desc, thumbImageResId, 150, 150, url);
    }

    // 分享图片到微信
    public static void shareImageToWeChat(Bitmap bitmap) {
        // Registers first, so the static api used below is always set in this method.
        registerWeChatApi();
        WXImageObject imageObj = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;

        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        // Recycles the caller's bitmap after the image object and the thumbnail have been made
        // from it, so the caller must not use that bitmap afterwards.
        bitmap.recycle();
        msg.thumbData = BitmapUtils.toPngBytes(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        api.sendReq(req);
    }

    public static void shareImageFileToWeChat(String imagePath) {
        // Decodes the file at full size and hands the bitmap over, and shareImageToWeChat then
        // recycles it.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        shareImageToWeChat(bitmap);
    }

    // 断开微信API连接
    public static void detachApi() {
        if (api != null) {
            api.detach();
        }
    }

    // 微信登录，启动微信登录流程
    public static void loginWeChat(Activity activity) {
        // Replaces the static api with one bound to this activity and records the activity's class
        // in ActivityClassHolder before sending the auth request.
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        ActivityClassHolder.getInstance().setClazz(activity.getClass());
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "none"; //自定义字段
        api.sendReq(req);
    }

    private static String buildTransaction(final String type) {
        // Gives the type name followed by the current epoch milliseconds, such as "img" plus the
        // millis, and a null type gives the millis alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
