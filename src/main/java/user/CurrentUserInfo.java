package user;

import com.car.lanrovia.smartStore.beans.StoreInfoBean;
import com.lanrovia.interfaces.saas.result.LoginResult;
import com.lanrovia.interfaces.saas.struct.Company;

import app.login.model.LoginModel;

/**
 * The workshop company the SaaS workbench was opened for (SaasMainActivity) and its role login, for the
 * screens opened from there. The shop logo is the store photo of that company's store profile.
 */
public final class CurrentUserInfo {

    private static Company company;
    private static LoginResult loginResult;

    private CurrentUserInfo() {
    }

    public static void setCompany(Company company) {
        CurrentUserInfo.company = company;
    }

    public static void setLoginResult(LoginResult loginResult) {
        CurrentUserInfo.loginResult = loginResult;
    }

    public static String getShopName() {
        return company == null ? "" : company.name;
    }

    /** The photo of the store profile when it belongs to the current company, else null. */
    public static String getShopLogoUrl() {
        StoreInfoBean store = LoginModel.getInstance().getStoreInfo();
        if (company == null || store == null || store.getCid() != company.cid) {
            return null;
        }
        return store.getPhoto();
    }
}
