/*
 * Bridges a WebView page and the app: registerJsBridge exposes a JSBridge object whose commands
 * are moved onto the main thread and routed by name to handler methods. The handlers parse the
 * command's JSON text, then act through the registered WebViewActionListener, through RxBus events
 * or through app screens. Many handlers answer the page through callJsFunction, which calls the JS
 * function named by the page with one quoted string argument. setListener should be called before
 * commands arrive, because most listener-driven commands do nothing while the listener is null.
 */
package app.jsbridge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import app.api.RequestSigner;

import app.log2.LogUtils;

import app.login.model.LoadingCallback;
import app.login.model.LoginModel;

import app.data.DefaultHolder;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.ExWebView;
import com.car.lanrovia.module.user_center.info.MealActivity;
import com.car.lanrovia.module.web.entity.ApiParams;
import com.car.lanrovia.smartStore.beans.Card;
import com.car.lanrovia.smartStore.beans.ServiceCaseJsonH5Bean;
import com.car.lanrovia.utils.ActivityJumper;
import com.car.lanrovia.utils.DialogUtils;
import com.car.lanrovia.utils.WeChatShareHelper;
import com.lanrovia.interfaces.info.LoginInfo;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hwangjr.rxbus.RxBus;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.util.ClickUtils;
import com.talmedex.base.util.JsonUtil;

import dialog.AlertDialogs;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseWebViewJsManager {

	private static final String TAG = "BaseWebViewJsManager";

	/**
	 * 主线程handler
	 */
	protected static Handler mainHandler;

	/**
	 * Listener set by setListener. It stays null until then, and most handlers check for null
	 * before using it.
	 */
	private WebViewActionListener callback;

	public BaseWebViewJsManager() {
		// The handler is static, so each new instance replaces it with another main-looper
		// handler. Every instance still posts to the same main thread.
		mainHandler = new Handler(Looper.getMainLooper());
	}

	/**
	 * Lists only the names reported to the page by the "query" command. The dispatch in
	 * registerJsBridge handles more commands than this, and subclasses can override the list.
	 */
	protected String[] getQueryCommands() {
		String[] cmds = new String[]{"query", "closeWebView", "authorize", "shareUrlByWeChat", "showNavigationButton"};
		return cmds;
	}

	/**
	 * 查询网页版有哪些js command接口
	 */
	protected void queryCommands(String params, String cbIdName, WebView webView) {
		String[] cmds = getQueryCommands();
		// A null or empty list sends no reply, so the page's callback is never called.
		if (cmds != null && cmds.length != 0) {
			String queryCommandsStr = "";
			for (String cmd : cmds) {
				queryCommandsStr = queryCommandsStr + ',' + cmd;

			}
			// Each name was added with a leading comma, so the first character is dropped. For
			// example, {"query","closeWebView"} builds ",query,closeWebView" and this step gives
			// "query,closeWebView".
			queryCommandsStr = queryCommandsStr.substring(1);
			JSONObject queryCommandsJson = new JSONObject();
			try {
				queryCommandsJson.put("cmds", queryCommandsStr);
			} catch (Exception e) {
				LogUtils.error("Error", e);
			}
			LogUtils.info(TAG, "query params " + queryCommandsJson.toString());

			callJsFunction(webView, cbIdName, queryCommandsJson.toString());
		}
	}

	/**
	 * If the "url" key is missing, the JSONException is logged and nothing happens. An empty url
	 * is also skipped.
	 */
	protected void saveImage2(String data) {
		try {
			String url = new JSONObject(data).getString("url");
			if (callback != null && !TextUtils.isEmpty(url)) {
				callback.saveImage(url);
			}
		} catch (JSONException e) {
			LogUtils.error("Error", e);
		}
	}

	/**
	 * 添加关联项目
	 */
	final void addAppProject(String data, WebView webView) {
		try {
			String projectName = new JSONObject(data).getString("projectName");
			RxBus.get().post("RXBUS_ADD_APP_PROJECT", projectName);
		} catch (Exception e) {
			LogUtils.error(TAG, e);
		}
	}

	protected void closeWebView() {
		// 基类中未实现，调用即抛出空指针异常
		throw null;
	}

	/**
	 * The page sends "isHookGoBack" as an int. The listener stores it together with the page's
	 * callback name, so it can later answer the page through that function.
	 */
	final void setHookGoBack(String data, String cbIdName) {
		try {
			JSONObject jobj = new JSONObject(data);
			int type = jobj.getInt("isHookGoBack");

			if (callback != null) {
				callback.setInterceptor(type);
				callback.setCallBack(cbIdName);
			}
		} catch (Exception e) {
			LogUtils.error(TAG, e);
		}
	}

	/**
	 * Shrinks the image so its shorter side is at most 1080 px and keeps the aspect ratio. The
	 * same instance is returned if it is already small enough. For example, 3000x2000 has the
	 * shorter side as its height, so scale = 1080/2000 = 0.54 and the result is 1620x1080. A
	 * square image takes the width branch.
	 */
	public static Bitmap scaleBitmap(Bitmap imgBitmap) {
		if (imgBitmap == null) {
			return null;
		}
		int width = imgBitmap.getWidth();
		int height = imgBitmap.getHeight();

		int targetHeight, targetWeight;
		int reSize = 1080;
		float scale = 0;
		if (Math.min(width, height) == width) {
			if (width <= reSize) {
				return imgBitmap;
			}
			scale = (float) reSize / width;
			targetHeight = (int) (height * scale);
			targetWeight = reSize;
		} else {
			if (height <= reSize) {
				return imgBitmap;
			}
			scale = (float) reSize / height;
			targetWeight = (int) (width * scale);
			targetHeight = reSize;
		}
		imgBitmap = Bitmap.createScaledBitmap(imgBitmap, targetWeight, targetHeight, true);

		return imgBitmap;

	}

	/**
	 * Parses the page's case data with Gson and replaces each local image path with a JPEG data
	 * URI. This is done for the main image and for every card. It then sends the whole bean back
	 * to the page. Malformed JSON or a null parse result returns without calling the page.
	 */
	final void sendCaseData(String data, String cbIdName, WebView webView) {
		Gson gson = new Gson();
		ServiceCaseJsonH5Bean jsonH5Bean;
		try {
			jsonH5Bean = gson.fromJson(data, ServiceCaseJsonH5Bean.class);
		} catch (JsonSyntaxException e) {
			LogUtils.error(TAG, e);
			return;
		}
		if (jsonH5Bean == null) {
			return;
		}

		if (!TextUtils.isEmpty(jsonH5Bean.getImgPath())) {
			String base64Data = encodeImageToBase64(jsonH5Bean.getImgPath());
			jsonH5Bean.setMainImgData("data:image/jpg;base64," + base64Data);
		}
		List<Card> list = jsonH5Bean.getCards();
		if (list != null) {
			for (Card mCard : list) {
				if (!TextUtils.isEmpty(mCard.getImgPath())) {
					String base64Data = encodeImageToBase64(mCard.getImgPath());
					mCard.setImgData("data:image/jpg;base64," + base64Data);
				}
			}
		}
		callJsFunction(webView, cbIdName, gson.toJson(jsonH5Bean));
	}

	/**
	 * Turns a local image file into base64 JPEG text. The size in whole MB comes from available()
	 * with integer division. Files above 5 MB are first scaled by scaleBitmap and then compressed
	 * at quality 100/(size/5). For example, 12 MB gives size 12 and quality 100/2 = 50, while 6 to
	 * 9 MB still get quality 100. An empty path returns null. An undecodable image or a runtime
	 * failure returns "".
	 */
	public static String encodeImageToBase64(String path) {
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		FileInputStream input = null;
		int fileSize = 0;
		try {
			input = new FileInputStream(path);
			fileSize = input.available();
		} catch (IOException e) {
			e.printStackTrace();
		}

		/**
		 * 获取文件的大小
		 */
		int size = (int) (fileSize / (1024 * 1024));

		Bitmap bitmap = BitmapFactory.decodeStream(input);
		// The stream is closed right after decoding, because only the bitmap is needed from here
		// on.
		if (input != null) {
			try {
				input.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (size > 5) {
			bitmap = scaleBitmap(bitmap);
		}

		if (bitmap == null) {
			return "";
		}

		ByteArrayOutputStream baos = null;
		try {
			baos = new ByteArrayOutputStream();
			if (size > 5) {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100 / (size / 5), baos);
			} else {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			}
			String byteBase64 = Base64.getEncoder().encodeToString(baos.toByteArray());
			return byteBase64;
		} catch (RuntimeException e) {
			e.printStackTrace();
		} finally {
			// Runs after the base64 text has been built, so the recycled bitmap is no longer
			// needed, and it also runs on failure.
			bitmap.recycle();
			try {
				if (baos != null) {
					baos.flush();
					baos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return "";
	}

	/**
	 * Sends the page the request-signing package and device info, plus the login token, user id
	 * and company id. The dispatcher only calls this for app server pages.
	 */
	final void sendApiParams(String cbIdName, WebView webView) {
		ApiParams param = new ApiParams();
		param.setPackage_info(RequestSigner.packageInfo);
		param.setDevice_info(RequestSigner.deviceInfo);

		LoginInfo loginInfo = new LoginInfo();
		loginInfo.login_token = LoginModel.getInstance2().getLoginToken4();
		loginInfo.uid = LoginModel.getInstance2().getUserId();
		loginInfo.cid = LoginModel.getInstance2().getCurrentCompanyId();

		param.setUser_info(loginInfo);
		callJsFunction(webView, cbIdName, JsonUtil.toString(param));
	}

	/**
	 * Bad JSON or a missing "show" key leaves show false, so the bar is hidden.
	 */
	protected void showNavigationBar2(String data) {
		boolean show = false;
		try {
			JSONObject jobj = new JSONObject(data);
			if (jobj.has("show")) {
				show = jobj.getBoolean("show");
			}
		} catch (JSONException e) {
			LogUtils.error("Error", e);
		}

		if (callback != null) {
			callback.showNavigationBar(show);
		}
	}

	public void setListener(WebViewActionListener listener) {
		this.callback = listener;
	}

	/**
	 * Only the listed page names act, and any other page value is ignored. For "carOrder", the
	 * "params" value is JSON text that is parsed again. For example,
	 * {"page":"carOrder","params":"{\"carOrderId\":7}"} opens project detail 7. Parse errors are
	 * logged.
	 */
	protected void gotoAppPage(String data, WebView webView) {
		try {
			String page = new JSONObject(data).getString("page");
			switch (page) {
				case "myObd":
				case "OBDManager":
					Intent i = new Intent(webView.getContext(), MealActivity.class);
					webView.getContext().startActivity(i);
					break;
				case "carOrder": {
					String params = new JSONObject(data).getString("params");
					int orderId = new JSONObject(params).getInt("carOrderId");
					ActivityJumper.openProjectDetail(orderId);
				}
				break;
			}
		} catch (Exception e) {
			LogUtils.error(TAG, e);
		}
	}

	protected void shareImageFromBase64(String data, WebView webView) {
		try {
			String imgData = new JSONObject(data).getString("imgData");
			// The listener is used here without a null check. With no listener set, the resulting
			// exception is caught below and logged.
			callback.saveImagByBase64AndShare(imgData);
		} catch (Exception e) {
			LogUtils.error(TAG, e);
		}

	}

	protected void saveImageFromBase64(String data, WebView webView) {
		try {
			String imgData = new JSONObject(data).getString("imgData");
			// Same as shareImageFromBase64: with no listener set, the exception is caught and
			// logged.
			callback.saveImagByBase64(imgData);
		} catch (Exception e) {
			LogUtils.error(TAG, e);
		}

	}

	/**
	 * 关闭页面
	 */
	protected void returnToApp(String data) {
		LogUtils.info(TAG, "返回到APP， 此时的param：" + data);
		if (callback != null) {
			// The raw command text is passed on unparsed.
			callback.closeActivity(data);
		}
	}

	protected void scanQrCode2(String cbIdName) {
		if (callback != null) {
			// The callback name is handed over so that the scan result can be sent back to that
			// page function.
			callback.scanQrCode(cbIdName);
		}
	}

	/**
	 * The title, description and url keys are all required. If any is missing, the error is logged
	 * and nothing is shared. The top activity hosts the share and the launcher icon is used as the
	 * thumbnail.
	 */
	protected void shareUrlByWeChat(String data) {
		try {
			JSONObject jobj = new JSONObject(data);
			String title = jobj.getString("title");
			String description = jobj.getString("description");
			String url = jobj.getString("url");

			WeChatShareHelper.shareWebpageWithDefaultThumb(ApplicationUtils.getInstance().getTopActivity(), title, description, R.mipmap.ic_launcher, url);
		} catch (JSONException e) {
			LogUtils.error("Error", e);
		}
	}

	protected void showAccountManagerQrCode() {
		RxBus.get().post("SHOW_ACCOUNT_MANAGER_QRCODE", DefaultHolder.INSTANCE);
	}

	protected void showCameraPermissionRequest() {
		RxBus.get().post("SHOW_APPLY_FOR_CAMERA_PERMISSIONSE", DefaultHolder.INSTANCE);
	}

	/**
	 * Builds the dialog text from the application context's resources. On confirm, repeated fast
	 * clicks are ignored. Otherwise it returns to the main screen if needed, and only then posts
	 * the event that switches the main screen's tab.
	 */
	protected void showRemoteConnectionDialog() {
		final Context activity = ApplicationUtils.getInstance().getApplication();
		AlertDialogs.showConfirmDialog(activity.getResources().getString(R.string.remote_connection_title),
				activity.getResources().getString(R.string.btn_confirm), new DialogUtils.ConfirmCallback() {
					@Override
					public void onConfirm(AlertDialog dialog, boolean showAgain) {
						if (ClickUtils.isFastClick()) {
							return;
						}

						ActivityJumper.backToMainIfNeeded(false);

						RxBus.get().post("MAIN_JUMP_TO_DIAGNOSIS_FUNCTION_TYPE_PROFESSION_TAB", DefaultHolder.INSTANCE);
					}
				});
	}

	/**
	 * Marks the listener as logging in while the login flow runs. When a result other than 3
	 * arrives, the flag is cleared and the page function named by js receives the client
	 * parameters, or an error text.
	 */
	protected void authorize(String data, String js, WebView webView) {
		if (callback != null) {
			callback.setIsLogining(true);
		}
		LoginModel.getInstance2().requireLogin(new LoadingCallback() {
			@Override
			public void onResult(int status) {
				// 3 comes while the app token is still fetched; 2 follows once the login screen closes.
				if (status == 3) {
					return;
				}
				String clientParamsJson = buildClientParamsJson();
				if (callback != null) {
					callback.setIsLogining(false);
				}
				callJsFunction(webView, js, clientParamsJson);

			}
		}, true);
	}

	/**
	 * userKey joins the user id and login token with an underscore, so user 42 with token "abc"
	 * gives "42_abc". When not logged in, a plain error sentence is returned and the page receives
	 * it as its argument.
	 */
	protected String buildClientParamsJson() {
		if (LoginModel.getInstance2().isLoggedIn()) {
			ClientParams clientParams = new ClientParams();
			clientParams.userKey = LoginModel.getInstance2().getUserId() + "_" + LoginModel.getInstance2().getLoginToken();
			clientParams.clientId = String.valueOf(LoginModel.getInstance2().getCurrentCompanyId());
			clientParams.number = String.valueOf(RequestSigner.platform.getNumber());
			LogUtils.info(TAG, "param.cid" + clientParams.clientId);
			return JsonUtil.toString(clientParams);
		} else {
			return "error: client unlogin";
		}
	}

	/**
	 * Nothing runs for an empty script or a null WebView. The value returned by the script is not
	 * used.
	 */
	protected void evaluateJs(String jsString, WebView webView) {
		if (!TextUtils.isEmpty(jsString) && webView != null) {

			webView.evaluateJavascript(jsString, new ValueCallback<String>() {
				@Override
				public void onReceiveValue(String value) {
					//此处为 js 返回的结果
				}
			});
		}
	}

	/**
	 * Calls the named function with an empty string, so "fn" becomes fn('').
	 */
	public void callJs(WebView webView, String jsString) {
		callJsFunction(webView, jsString, "");
	}


	/**
	 * Builds the call fn('params') and wraps params in single quotes. A null params becomes "",
	 * and an empty function name sends nothing.
	 */
	public void callJsFunction(WebView webView, String js, String params) {
		if (params == null) {
			params = "";
		}

		if (!TextUtils.isEmpty(js)) {
			// 转义参数，避免破坏单引号包裹的 js 字符串
			String escapedParams = params.replace("\\", "\\\\").replace("'", "\\'");
			String jsString = String.format("%1$s('%2$s')", js, escapedParams);
			LogUtils.info(TAG, "jsFunction:" + js);
			evaluateJs(jsString, webView);
		}
	}

	/**
	 * A missing "name" leaves the title empty and a missing "show" leaves the button hidden. Parse
	 * errors keep those defaults.
	 */
	protected void showNavigationButton(String data, String cbIdName, WebView webView) {

		String title = "";
		boolean isShow = false;

		try {
			JSONObject objData = new JSONObject(data);
			if (objData.has("name")) {
				title = objData.getString("name");
			}
			if (objData.has("show")) {
				isShow = objData.getBoolean("show");
			}

		} catch (JSONException e) {
			LogUtils.error("Error", e);
		}

		if (callback != null) {
			callback.notifyWebViewSetRightButton(title, isShow, cbIdName);
		}
	}

	/**
	 * Lets the page post commands as window.JSBridge; those that hand out the login token answer only pages of the app's own server.
	 */
	public void registerJsBridge(final ExWebView webView) {
		LogUtils.info(TAG, "forJsCallback init");
		// Resets the right-hand button to hidden with no title before any page command arrives.
		showNavigationButton("{}", "", null);
		JSBridge jsBridge = new JSBridge(new JSBridge.CommandCallback() {
			@Override
			public void onCommand(final String cmd, final String param, final String cbIdName) {
				LogUtils.info(TAG, "cmd==>" + cmd + ",param==>" + param + ",callback==>" + cbIdName);
				// JavascriptInterface calls arrive on a WebView background thread, so each command
				// is run on the main thread, where views and dialogs can be used.
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if ("query".equals(cmd)) {
							queryCommands(param, cbIdName, webView);
						} else if ("authorize".equals(cmd) && webView.isAppServerPage()) {
							// 获取账号相关的Token
							authorize(param, cbIdName, webView);
						} else if ("closeWebView".equals(cmd)) {
							closeWebView();
						} else if ("shareUrlByWeChat".equals(cmd)) {
							shareUrlByWeChat(param);
						} else if ("showNavigationButton".equals(cmd)) {
							showNavigationButton(param, cbIdName, webView);
						} else if ("showNavigationBar".equals(cmd)) {
							showNavigationBar2(param);
						} else if ("saveImage".equals(cmd)) {
							saveImage2(param);
						} else if ("returnApp".equals(cmd)) {
							returnToApp(param);
						} else if ("scanQrCode".equals(cmd)) {
							scanQrCode2(cbIdName);
						} else if ("showAccountManagerQRCode".equals(cmd)) {
							showAccountManagerQrCode();
						} else if ("createRemoteConnection".equals(cmd)) {
							showRemoteConnectionDialog();
						} else if ("showApplyForCameraPermissions".equals(cmd)) {
							showCameraPermissionRequest();
						} else if ("getApiParams".equals(cmd) && webView.isAppServerPage()) {
							// 解析成API的参数
							sendApiParams(cbIdName, webView);
						} else if ("getCaseData".equals(cmd)) {
							// 从网页端获取服务案例的内容，补充图片数据后发送至网页端
							sendCaseData(param, cbIdName, webView);
						} else if ("hookGoBack".equals(cmd)) {
							setHookGoBack(param, cbIdName);
						} else if ("updateUserInfo".equals(cmd)) {
							RxBus.get().post("USER_INFO_DID_CHANGE", DefaultHolder.INSTANCE);
						} else if ("gotoAppPage".equals(cmd)) {
							gotoAppPage(param, webView);
						} else if ("updateFunctionList".equals(cmd)) {
							RxBus.get().post("FUNCTION_DETAIL_CHANGE", DefaultHolder.INSTANCE);
						} else if ("carOrder".equals(cmd)) {
							// Calls the same handler as gotoAppPage, so the data must still carry
							// page "carOrder" before anything opens.
							gotoAppPage(param, webView);
						} else if ("addAppProject".equals(cmd)) {
							addAppProject(param, webView);
						} else if ("toAppDownload".equals(cmd)) {
							saveImageFromBase64(param, webView);
						} else if ("toAppShare".equals(cmd)) {
							shareImageFromBase64(param, webView);
						} else if ("updateProjectDetail".equals(cmd)) {
							RxBus.get().post("PROJECT_DID_CHANGE", DefaultHolder.INSTANCE);
						} else if ("closeAppCurrentPage".equals(cmd)) {
							RxBus.get().post("CREATE_SERVICE_CASE", DefaultHolder.INSTANCE);
						}
					}
				});

			}
		});
		webView.addJavascriptInterface(jsBridge, "JSBridge");
	}

	/**
	 * Host screen actions that the bridge calls on behalf of the page. Callback names are the
	 * page's JS function names, which are used to reply later.
	 */
	public interface WebViewActionListener {
		void scanQrCode(String cbIdName);

		void saveImage(String data);

		void saveImagByBase64(String data);

		void saveImagByBase64AndShare(String data);

		void closeActivity(String data);

		void showNavigationBar(boolean isShow);

		void notifyWebViewSetRightButton(String name, boolean isShow, final String cbIdName);

		void setIsLogining(boolean isLogining);

		void setInterceptor(int status);

		void setCallBack(String cbIdName);
	}
}
