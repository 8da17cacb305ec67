/*
 * Tracks which module codes the current user may use. A login or user-info change fetches them
 * from the server, logout restores the default single entry, and each change posts
 * MODULE_POWER_DID_UPDATE on RxBus.
 */
package app.login.model;

import app.api.RestApiAccessor;

import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.MyModulePowerResult;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import app.data.DefaultHolder;

import java.util.ArrayList;
import java.util.List;

public class ModulePowerManager {

    /**
     * Starts with the same default entry that onLogoutEvent restores.
     */
    private List<String> modules = new ArrayList<>();
    private static ModulePowerManager instance;

    /**
     * The constructor is public, so instances can also be made outside this method; each one
     * registers itself with RxBus.
     */
    public static synchronized ModulePowerManager getInstance() {
        if (instance == null) {
            synchronized (ModulePowerManager.class) {
                if (instance == null) {
                    instance = new ModulePowerManager();
                }
            }
        }
        return instance;
    }

    public ModulePowerManager() {
        modules.add("2002");
        RxBus.get().register(this);
    }

    /**
     * Always reports support, whatever the module list holds.
     */
    public boolean isSupported() {
        return true;
    }

    /**
     * False in the default state, which holds only "2002".
     */
    public boolean isModuleEnabled() {
        return modules.contains("2001");
    }

    @Subscribe(thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("LOGIN_SUCCESS"),
                    @Tag("USER_INFO_DID_CHANGE")
            }
    )
    public void onLoginEvent(DefaultHolder holder) {
        fetchModulePower();
    }

    @Subscribe(thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("LOGOUT_SUCCESS")
            }
    )
    public void onLogoutEvent(DefaultHolder holder) {
        modules.clear();
        modules.add("2002");
        RxBus.get().post("MODULE_POWER_DID_UPDATE", DefaultHolder.INSTANCE);
    }

    private void fetchModulePower() {
        RestApiAccessor.getMyModulePower(new RestApiAccessor.ResponseCallback<MyModulePowerResult>() {
            @Override
            public void onSuccess(YSResponse<MyModulePowerResult> response) {
                // A successful response replaces the whole list. A null result or null
                // module_power leaves it empty, without the default entry.
                if (response.isSuccess()) {
                    modules.clear();
                    if (response.result != null && response.result.module_power != null) {
                        modules.addAll(response.result.module_power);
                    }
                    RxBus.get().post("MODULE_POWER_DID_UPDATE", DefaultHolder.INSTANCE);
                }
            }

            // A failure keeps the current list and posts nothing.
            @Override
            public void onFailure(int resultCode, String resultMsg) {

            }

            @Override
            public boolean isCancelled() {
                return false;
            }
        });
    }
}
