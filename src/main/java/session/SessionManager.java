package session;

import com.lanrovia.interfaces.saas.request.UserInfo;
import com.lanrovia.interfaces.saas.result.WorkStatusResult;
import com.lanrovia.interfaces.saas.struct.Company;

import java.util.List;

/**
 * 持有用户信息
 */
public class SessionManager {
    private static SessionManager instance = null;
    private UserInfo appUserInfo = null;
    private UserInfo saasUserInfo = null;
    private WorkStatusResult workStatus = null;

    /**
     * Created on first call; the lock is taken only while instance is still null.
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

    /**
     * Creates the holder on first use, then overwrites its SAAS fields on every call.
     */
    public void updateSaasUserInfo(String workToken, int companyId, int staffId) {
        if(saasUserInfo == null) {
            saasUserInfo = new UserInfo();
        }
        saasUserInfo.setSaasUserInfo(workToken, companyId, staffId);
    }

    /**
     * Creates the holder on first use, then overwrites its login fields on every call.
     */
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
     * 当前不执行任何操作, callback 不会被调用
     */
    public void refreshWithCallback(Runnable callback) {
    }
}
