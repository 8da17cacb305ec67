package app.jsbridge;

import android.webkit.JavascriptInterface;

/**
 * The object a page reaches as window.JSBridge (BaseWebViewJsManager.registerJsBridge): each call
 * hands one command, its JSON parameter and the name of the page's callback function to the app.
 */
public class JSBridge {

	public interface CommandCallback {
		void onCommand(String cmd, String param, String cbIdName);
	}

	private final CommandCallback callback;

	public JSBridge(CommandCallback callback) {
		this.callback = callback;
	}

	@JavascriptInterface
	public void postCommand(String cmd, String param, String cbIdName) {
		callback.onCommand(cmd, param, cbIdName);
	}
}
