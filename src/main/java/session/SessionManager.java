/*
 * Keeps one process-wide holder for the app login, the work-account session and the latest
 * work-status result. The update methods create each UserInfo on first use and overwrite its
 * fields after that. refreshWithCallback reads the app login token to decide whether to fetch the
 * work status. getWorkCompanies returns the list from the last stored result, or null before any
 * result is stored.
 */
package session;

import android.text.TextUtils;

import com.lanrovia.interfaces.saas.request.UserInfo;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.WorkStatusResult;
import com.lanrovia.interfaces.saas.struct.Company;

import java.util.List;

import app.saas.SaasRestApiAccessor;

/**
 * 持有用户信息
 */
public class SessionManager {
    private static SessionManager instance = null;
    private UserInfo appUserInfo = null;
    private UserInfo saasUserInfo = null;
    private WorkStatusResult workStatus = null;

    /**
     * Creates the instance lazily. The second null check inside the lock stops two threads that
     * both saw null from building two managers.
     */
    public static SessionManager getInstance(){
        if(instance == null){
            synchronized (SessionManager.class){
                if(instance == null){
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    public UserInfo getAppUserInfo() {
        return appUserInfo;
    }

    public List<Company> getWorkCompanies(){
        if(workStatus != null){
            return workStatus.list;
        }
        return null;
    }

    public UserInfo getSaasUserInfo(){
        return this.saasUserInfo;
    }

    public void updateSaasUserInfo(String workToken, int companyId, int staffId) {
        if(saasUserInfo == null) {
            saasUserInfo = new UserInfo();
        }
        saasUserInfo.setSaasUserInfo(workToken, companyId, staffId);
    }

    public void updateAppLoginInfo(int loginType, String token) {
        if(appUserInfo == null) {
            appUserInfo = new UserInfo();
        }
        appUserInfo.setAppLoginInfo(loginType, token);
    }

    public void refresh() {
        refreshWithCallback(null);
    }

    /**
     * Reloads the work companies of the signed-in app user, then runs callback (if any) on the main thread; a failed
     * load keeps the companies known before. Signed out, nothing is asked and callback runs at once.
     */
    public void refreshWithCallback(Runnable callback) {
        // A null appUserInfo, or a null or empty login_token, counts as signed out.
        if (appUserInfo == null || TextUtils.isEmpty(appUserInfo.login_token)) {
            if (callback != null) callback.run();
            return;
        }
        SaasRestApiAccessor.getWorkStatus(new SaasRestApiAccessor.ResponseCallback<WorkStatusResult>() {
            @Override
            public void onResponse(SsResponse<WorkStatusResult> response) {
                // A success flag without a result also keeps the old status. For example, success
                // with a null result leaves getWorkCompanies returning what it did before.
                if (response.isSuccess() && response.result != null) {
                    workStatus = response.result;
                }
                if (callback != null) callback.run();
            }

            @Override
            public boolean isValid() {
                return false;
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (callback != null) callback.run();
            }
        });
    }
}
