/*
 * Caches the server's car list in a lazily created singleton. requestCarList stores a successful
 * result and reports true to an optional callback; a transport failure reports false. A response
 * whose isSuccess is false changes nothing and invokes no callback at all. The login handler
 * refreshes the cache without a callback.
 */
package app.login.model;

import app.api.RestApiAccessor;

import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.CarListResult;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import app.data.DefaultHolder;

public class CarListManager {

    private static CarListManager instance;

    /**
     * Null until the first successful response; later successes replace it.
     */
    private CarListResult carList;

    private CarListManager() {

    }

    public static synchronized CarListManager getInstance() {
        if (instance == null) {
            instance = new CarListManager();
        }

        return instance;
    }

    public void requestCarList(final CarListCallback callback) {

        RestApiAccessor.getCarList(new RestApiAccessor.ResponseCallback<CarListResult>() {
            @Override
            public void onSuccess(YSResponse<CarListResult> response) {
                // A response that arrives but is not a success leaves the cache as it was, and the
                // callback never hears back.
                if (response.isSuccess()) {
                    carList = response.result;
                    if (callback != null) {
                        callback.onResult(true);
                    }
                }
            }

            @Override
            public void onFailure(int resultCode, String resultMsg) {
                if (callback != null) {
                    callback.onResult(false);
                }
            }

            @Override
            public boolean isCancelled() {
                return false;
            }
        });
    }

    public CarListResult getCarList() {
        return carList;
    }

    @Subscribe(thread = EventThread.MAIN_THREAD,
                tags = {
                    @Tag("LOGIN_SUCCESS"),
                    @Tag("USER_INFO_DID_CHANGE")
                }
    )
    public void onLoginEvent(DefaultHolder holder) {
        requestCarList(null);
    }


    public interface CarListCallback {

        void onResult(boolean success);
    }
}
