package message;

import android.os.Handler;
import android.os.Looper;

import app.api.RestApiAccessor;
import app.data.DefaultHolder;
import app.login.model.LoginModel;
import app.problem.MessageManager;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lanrovia.interfaces.data.AppBubbleMessageData;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.AppBubbleMessageResult;

/**
 * Pulls the user's messages while the app has screens: "START_PULL_MESSAGE" (first activity created,
 * login) starts a pull now and then once a minute, "STOP_PULL_MESSAGE" (last activity gone, logout)
 * stops it. Each pull refreshes the message counts (MessageManager) and the home bubble message, which
 * is kept as latestBubbleMessage and announced with "BUBBLE_MESSAGE_UPDATE".
 */
public class AppMessageManager {

    private static final long PULL_INTERVAL = 60 * 1000L;
    private static final AppMessageManager INSTANCE = new AppMessageManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable pull = new Runnable() {
        @Override
        public void run() {
            pullNow();
            handler.postDelayed(this, PULL_INTERVAL);
        }
    };

    /** The last bubble message answer, null before the first one. */
    public AppBubbleMessageResult latestBubbleMessage;

    private AppMessageManager() {
    }

    public static AppMessageManager instance() {
        return INSTANCE;
    }

    private static boolean registered;

    /** Registers for the start/stop events (HomeApplication.onCreate), once per process. */
    public static synchronized void init() {
        if (!registered) {
            RxBus.get().register(INSTANCE);
            registered = true;
        }
    }

    @Subscribe(tags = {@Tag("START_PULL_MESSAGE")}, thread = EventThread.MAIN_THREAD)
    public void startPull(DefaultHolder holder) {
        handler.removeCallbacks(pull);
        handler.post(pull);
    }

    @Subscribe(tags = {@Tag("STOP_PULL_MESSAGE")}, thread = EventThread.MAIN_THREAD)
    public void stopPull(DefaultHolder holder) {
        handler.removeCallbacks(pull);
    }

    private void pullNow() {
        if (!LoginModel.getInstance().isLoggedIn()) {
            return;
        }
        MessageManager.getInstance().refreshMessages();
        AppBubbleMessageData data = new AppBubbleMessageData(String.valueOf(LoginModel.getInstance().getCurrentCompanyId()));
        RestApiAccessor.getAppBubbleMessage(data, new RestApiAccessor.ResponseCallback<AppBubbleMessageResult>() {
            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public void onSuccess(YSResponse<AppBubbleMessageResult> response) {
                if (response.isSuccess()) {
                    latestBubbleMessage = response.result;
                    RxBus.get().post("BUBBLE_MESSAGE_UPDATE", DefaultHolder.instance);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
            }
        });
    }
}
