package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.data.AuthenticationData;
import com.lanrovia.interfaces.data.IssueProblemData;
import com.lanrovia.interfaces.data.ProblemCommentListData;
import com.lanrovia.interfaces.data.ProblemListData;
import com.lanrovia.interfaces.data.SubmitProblemCommentData;
import com.lanrovia.interfaces.info.LoginInfo;
import com.lanrovia.interfaces.request.YSReqData;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.AuthenticationResult;
import com.lanrovia.interfaces.result.ProblemCommentListResult;
import com.lanrovia.interfaces.result.ProblemListResult;
import com.car.lanrovia.module.user_center.login.entity.LoginEntity;
import com.car.lanrovia.module.user_center.login.entity.UserInfoEntity;
import com.car.lanrovia.smartStore.beans.StoreAvailableStatusBean;
import com.car.lanrovia.smartStore.beans.StoreCompanyBean;
import com.talmedex.base.utils.ApplicationUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiConfig;
import app.api.RequestSigner;
import app.api.RestApiAccessor;

/** The app's backend jobs through RestApiAccessor against the local server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendJobsTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.start();
        ApplicationUtils.getInstance().setApplication(RuntimeEnvironment.getApplication());
        RequestSigner.init(RuntimeEnvironment.getApplication());
    }

    /** Calls the accessor and runs the main looper until its callback has the reply. */
    private static <T> YSResponse<T> call(java.util.function.Function<RestApiAccessor.ResponseCallback<T>, Boolean> request)
            throws InterruptedException {
        @SuppressWarnings("unchecked")
        YSResponse<T>[] got = new YSResponse[1];
        String[] failed = new String[1];
        assertTrue(request.apply(new RestApiAccessor.ResponseCallback<T>() {
            @Override public boolean isCancelled() { return false; }
            @Override public void onSuccess(YSResponse<T> r) { got[0] = r; }
            @Override public void onFailure(int code, String message) { failed[0] = code + " " + message; }
        }));
        for (int i = 0; i < 200 && got[0] == null && failed[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(null, failed[0]);
        assertNotNull(got[0]);
        return got[0];
    }

    private static <T> YSResponse<T> post(String url, Map<String, Object> data, LoginInfo info, Type type)
            throws InterruptedException {
        YSReqData<Map<String, Object>> req = new YSReqData<>();
        req.data = data;
        return call(cb -> RestApiAccessor.postWithLoginInfo(url, req, info, type, cb));
    }

    @Test
    public void smsCodeLoginIssuesTokenThatLaterCallsAccept() throws Exception {
        Type plain = new TypeToken<YSResponse<Object>>() {}.getType();
        Map<String, Object> send = new HashMap<>();
        send.put("mobile", "13800000001");
        assertTrue(post(ApiConfig.CommonUrls.SEND202204, send, null, plain).isSuccess());

        Map<String, Object> login = new HashMap<>();
        login.put("type", 1);
        login.put("mobile", "13800000001");
        login.put("code", "x" + server.sentCode("13800000001"));
        Type loginType = new TypeToken<YSResponse<LoginEntity>>() {}.getType();
        assertFalse(post(ApiConfig.UserUrls.USER_LOGIN, login, null, loginType).isSuccess());
        login.put("code", server.sentCode("13800000001"));
        YSResponse<LoginEntity> ok = post(ApiConfig.UserUrls.USER_LOGIN, login, null, loginType);
        assertTrue(ok.isSuccess());

        LoginInfo info = new LoginInfo();
        info.login_token = ok.result.getToken();
        Type detailType = new TypeToken<YSResponse<UserInfoEntity>>() {}.getType();
        YSResponse<UserInfoEntity> detail = post(ApiConfig.User.USER_DETAIL, new HashMap<>(), info, detailType);
        assertTrue(detail.isSuccess());
        assertEquals("13800000001", detail.result.getUser_info().getMobile());

        assertTrue(post(ApiConfig.UserUrls.logoutPath, new HashMap<>(), info, plain).isSuccess());
        YSResponse<UserInfoEntity> after = post(ApiConfig.User.USER_DETAIL, new HashMap<>(), info, detailType);
        assertEquals(20027, (int) after.errcode);
    }

    private LoginInfo signIn(String mobile) throws Exception {
        Map<String, Object> send = new HashMap<>();
        send.put("mobile", mobile);
        post(ApiConfig.CommonUrls.SEND202204, send, null, new TypeToken<YSResponse<Object>>() {}.getType());
        Map<String, Object> login = new HashMap<>();
        login.put("type", 1);
        login.put("mobile", mobile);
        login.put("code", server.sentCode(mobile));
        YSResponse<LoginEntity> ok = post(ApiConfig.UserUrls.USER_LOGIN, login, null,
                new TypeToken<YSResponse<LoginEntity>>() {}.getType());
        LoginInfo info = new LoginInfo();
        info.login_token = ok.result.getToken();
        return info;
    }

    @Test
    public void passwordLoginWorksOnlyAfterThePasswordIsSet() throws Exception {
        Type loginType = new TypeToken<YSResponse<LoginEntity>>() {}.getType();
        Map<String, Object> login = new HashMap<>();
        login.put("type", 2);
        login.put("mobile", "13800000003");
        login.put("password", "5f4dcc3b5aa765d61d8327deb882cf99");
        assertFalse(post(ApiConfig.UserUrls.USER_LOGIN, login, null, loginType).isSuccess());

        Map<String, Object> set = new HashMap<>();
        set.put("password", "5f4dcc3b5aa765d61d8327deb882cf99");
        post(ApiConfig.UserUrls.setPasswordUrl, set, signIn("13800000003"), new TypeToken<YSResponse<Object>>() {}.getType());
        YSResponse<LoginEntity> ok = post(ApiConfig.UserUrls.USER_LOGIN, login, null, loginType);
        assertTrue(ok.isSuccess());
        assertNotNull(ok.result.getToken());
    }

    @Test
    public void createdStoreIsListedAndItsTrialIsNotGranted() throws Exception {
        LoginInfo info = signIn("13800000002");
        Map<String, Object> store = new HashMap<>();
        store.put("name", "East Garage");
        store.put("address", "1 Ring Road");
        Type plain = new TypeToken<YSResponse<Object>>() {}.getType();
        assertTrue(post(ApiConfig.SaasUrls.CREATE_COMPANY, store, info, plain).isSuccess());

        Type listType = new TypeToken<YSResponse<List<StoreCompanyBean>>>() {}.getType();
        YSResponse<List<StoreCompanyBean>> list = post(ApiConfig.Store.GET_STORE_COMPANY_LIST, new HashMap<>(), info, listType);
        assertEquals("East Garage", list.result.get(0).getName());

        Map<String, Object> cid = new HashMap<>();
        cid.put("cid", list.result.get(0).getCid());
        Type statusType = new TypeToken<YSResponse<StoreAvailableStatusBean>>() {}.getType();
        YSResponse<StoreAvailableStatusBean> before = post(ApiConfig.Store.GET_STORE_AVAILABLE, cid, info, statusType);
        assertEquals(0, before.result.getStatus()); // never used, unpaid
        post(ApiConfig.SaasUrls.STORE_APPLY_USE, cid, info, plain);
        YSResponse<StoreAvailableStatusBean> after = post(ApiConfig.Store.GET_STORE_AVAILABLE, cid, info, statusType);
        assertEquals(2, after.result.getOverdue()); // the trial answers expired
    }

    @Test
    public void issuedProblemIsListedWithItsComment() throws Exception {
        IssueProblemData issue = new IssueProblemData();
        issue.content = "idle shakes at 800 rpm";
        issue.maintenance_content = "new plugs";
        assertTrue(call(cb -> RestApiAccessor.issueProblem(issue, cb)).isSuccess());

        ProblemListData query = new ProblemListData();
        query.key_word = "idle shakes";
        YSResponse<ProblemListResult> list = call(cb -> RestApiAccessor.getProblemList(query, cb));
        assertEquals(1, list.result.problem_list.size());
        String id = list.result.problem_list.get(0).id;

        SubmitProblemCommentData comment = new SubmitProblemCommentData();
        comment.problem_id = Integer.valueOf(id);
        comment.content = "check the coil";
        assertTrue(call(cb -> RestApiAccessor.submitProblemComment(comment, cb)).isSuccess());
        ProblemCommentListData comments = new ProblemCommentListData();
        comments.problem_id = Integer.valueOf(id);
        YSResponse<ProblemCommentListResult> got = call(cb -> RestApiAccessor.getProblemCommentList(comments, cb));
        assertEquals("check the coil", got.result.comment_list.get(0).content);
    }

    @Test
    public void functionCheckIsRefusedUntilGranted() throws Exception {
        AuthenticationData check = new AuthenticationData();
        check.type = 4;
        YSResponse<AuthenticationResult> r = call(cb -> RestApiAccessor.authenticate(check, cb));
        assertEquals("false", r.result.is_accepted);
    }
}
