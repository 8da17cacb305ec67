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
import com.lanrovia.interfaces.data.pad.ConnectCarUploadData;
import com.lanrovia.interfaces.data.ProblemCommentListData;
import com.lanrovia.interfaces.data.ProblemListData;
import com.lanrovia.interfaces.data.SubmitProblemCommentData;
import com.lanrovia.interfaces.info.LoginInfo;
import com.lanrovia.interfaces.request.YSReqData;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.AuthenticationResult;
import com.lanrovia.interfaces.result.CarListResult;
import com.lanrovia.interfaces.result.ProblemCommentListResult;
import com.lanrovia.interfaces.result.InteractiveMessageListResult;
import com.lanrovia.interfaces.result.ProblemListResult;
import com.lanrovia.interfaces.result.PullMessageResult;
import com.car.lanrovia.module.user_center.login.entity.LoginEntity;
import com.car.lanrovia.module.user_center.login.entity.UserInfoEntity;
import com.car.lanrovia.smartStore.beans.StoreAvailableStatusBean;
import com.car.lanrovia.smartStore.beans.StoreCompanyBean;
import com.car.lanrovia.smartStore.beans.BookTabInfo;
import com.car.lanrovia.smartStore.beans.ConsumerTrailBean;
import com.car.lanrovia.smartStore.beans.ConsumerListResponse;
import com.car.lanrovia.smartStore.beans.CouponInfoBean;
import com.car.lanrovia.smartStore.beans.HistoryPushBean;
import com.car.lanrovia.smartStore.beans.NewProjectDetailBean;
import com.car.lanrovia.smartStore.beans.PageDataBean;
import com.car.lanrovia.smartStore.beans.RemainCountBean;
import com.car.lanrovia.smartStore.project.ShopProjectItem;
import com.car.lanrovia.smartStore.project.ShopProjectResult;
import cn.selranix.youshengpad2.module.update.DiagnosisPackageListBean;
import com.google.gson.JsonObject;
import com.lanrovia.interfaces.saas.data.CustomerCarAddData;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.CustomerCarAddResult;
import com.lanrovia.interfaces.saas.result.CustomerCarListResult;
import com.lanrovia.interfaces.saas.result.LoginResult;
import com.talmedex.base.utils.ApplicationUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiConfig;
import app.api.RequestSigner;
import app.api.RestApiAccessor;
import app.saas.SaasRestApiAccessor;
import session.SessionManager;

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

    /** Calls a SaaS accessor and runs the main looper until its callback has the reply. */
    private static <T> SsResponse<T> saas(java.util.function.Function<SaasRestApiAccessor.ResponseCallback<T>, Boolean> request)
            throws InterruptedException {
        @SuppressWarnings("unchecked")
        SsResponse<T>[] got = new SsResponse[1];
        String[] failed = new String[1];
        assertTrue(request.apply(new SaasRestApiAccessor.ResponseCallback<T>() {
            @Override public void onResponse(SsResponse<T> r) { got[0] = r; }
            @Override public boolean isValid() { return false; } // as the app's screens answer
            @Override public void onError(int code, String message) { failed[0] = code + " " + message; }
        }));
        for (int i = 0; i < 200 && got[0] == null && failed[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(null, failed[0]);
        return got[0];
    }

    @Test
    public void customerCarAddedInTheStoreIsListed() throws Exception {
        LoginInfo info = signIn("13800000004");
        Map<String, Object> store = new HashMap<>();
        store.put("name", "West Garage");
        Type plain = new TypeToken<YSResponse<StoreCompanyBean>>() {}.getType();
        YSResponse<StoreCompanyBean> created = post(ApiConfig.SaasUrls.CREATE_COMPANY, store, info, plain);
        SessionManager.getInstance().updateAppLoginInfo(0, info.login_token);
        SsResponse<LoginResult> login = saas(cb -> SaasRestApiAccessor.login(created.result.getCid(), cb));
        SessionManager.getInstance().updateSaasUserInfo(login.result.login_token, login.result.user_id, login.result.role_id);

        CustomerCarAddData car = new CustomerCarAddData();
        car.car_number = "京A12345";
        car.custome_name = "Li";
        SsResponse<CustomerCarAddResult> added = saas(cb -> SaasRestApiAccessor.addCustomerCar(car, cb));
        assertTrue(added.result.id > 0);
        SsResponse<CustomerCarListResult> list = saas(cb -> SaasRestApiAccessor.getCustomerCarList(1, "京A", cb));
        assertEquals(1, list.result.list.size());
        assertEquals("Li", list.result.list.get(0).custome_name);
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
    public void connectedCarIsListedOnceWithItsConnectCount() throws Exception {
        ConnectCarUploadData car = new ConnectCarUploadData();
        car.car_vin = "LSVAU2180N2183294";
        car.car_platform_name = "Lavida";
        assertTrue(call(cb -> RestApiAccessor.uploadConnectCar(car, cb)).isSuccess());
        assertTrue(call(cb -> RestApiAccessor.uploadConnectCar(car, cb)).isSuccess());
        YSResponse<CarListResult> cars = call(RestApiAccessor::getCarList);
        assertEquals(1, cars.result.connectCarList.size());
        assertEquals(2, cars.result.connectCarList.get(0).connect_times);
        assertEquals(0, cars.result.remindCarNum); // no package bought
    }

    @Test
    public void functionCheckIsRefusedUntilGranted() throws Exception {
        AuthenticationData check = new AuthenticationData();
        check.type = 4;
        YSResponse<AuthenticationResult> r = call(cb -> RestApiAccessor.authenticate(check, cb));
        assertEquals("false", r.result.is_accepted);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Signs in, creates a store and returns its id. */
    private int newStore(LoginInfo info, String name) throws Exception {
        Type created = new TypeToken<YSResponse<StoreCompanyBean>>() {}.getType();
        YSResponse<StoreCompanyBean> r = post(ApiConfig.SaasUrls.CREATE_COMPANY, map("name", name), info, created);
        return r.result.getCid();
    }

    /** The result of a call that must succeed. */
    private static <T> T result(String url, Map<String, Object> data, LoginInfo info, Type type) throws InterruptedException {
        YSResponse<T> r = post(url, data, info, type);
        assertTrue(r.errmsg, r.isSuccess());
        return r.result;
    }

    private static final Type INT = new TypeToken<YSResponse<Integer>>() {}.getType();

    @Test
    public void storeProjectIsRefusedUntilTheStoreIsInUseThenListedAndFiltered() throws Exception {
        LoginInfo info = signIn("13800000005");
        int cid = newStore(info, "North Garage");
        JsonObject wash = new JsonObject();
        wash.addProperty("name", "Car wash");
        int category = server.publish("project_category", wash);
        Map<String, Object> project = map("id", 0, "cid", cid, "name", "Full wash", "top", 0, "launched", 1,
                "categoryId", category, "photo", "", "detail", "inside and out", "price", 3000);
        assertFalse(post(ApiConfig.SaasUrls.SAVE_PROJECT, project, info, INT).isSuccess()); // unpaid store

        server.setStoreStatus(cid, 3, 0, 30);
        ShopProjectItem saved = result(ApiConfig.SaasUrls.SAVE_PROJECT, project, info, new TypeToken<YSResponse<ShopProjectItem>>() {}.getType());
        int id = saved.getId();
        Type listType = new TypeToken<YSResponse<ShopProjectResult>>() {}.getType();
        Map<String, Object> query = map("cid", cid, "name", "wash", "categoryId", 0, "launched", 2, "pageSize", 20, "pageCurrent", 1);
        ShopProjectResult list = result(ApiConfig.SaasUrls.GET_PROJECT_LIST, query, info, listType);
        assertEquals(1, list.getTotal());
        assertEquals("Car wash", list.getList().get(0).getCategoryName());
        assertEquals(3000, list.getList().get(0).getPrice());

        result(ApiConfig.SaasUrls.CHANGE_PROJECT_STATUS, map("id", id, "cid", cid, "top", 0, "launched", 0), info,
                new TypeToken<YSResponse<ShopProjectItem>>() {}.getType());
        query.put("launched", 1);
        list = result(ApiConfig.SaasUrls.GET_PROJECT_LIST, query, info, listType);
        assertEquals(0, list.getTotal());
    }

    @Test
    public void appointmentKeepsItsCustomerWhoGetsTheCouponSentToThem() throws Exception {
        LoginInfo info = signIn("13800000006");
        int cid = newStore(info, "South Garage");
        server.setStoreStatus(cid, 3, 0, 30);
        Map<String, Object> car = map("carNumber", "沪B77777", "carBrand", "Lavida");
        Map<String, Object> order = map("id", 0, "cid", cid, "status", 0, "mobile", "13900000001", "truename", "Wang",
                "sex", 1, "uid", 0, "expectTime", "2099-01-01 10:00:00", "projects", new ArrayList<>(), "carInfo", car);
        int orderId = result(ApiConfig.SaasUrls.PROJECT_CAR_ORDER_SAVE, order, info, INT);

        Type detailType = new TypeToken<YSResponse<NewProjectDetailBean>>() {}.getType();
        NewProjectDetailBean detail = result(ApiConfig.SaasUrls.PROJECT_ORDER_DETAIL, map("id", orderId), info, detailType);
        assertEquals("13900000001", detail.getInfo().getCusMobile());
        assertEquals("沪B77777", detail.getInfo().getCarNum());
        Type tabType = new TypeToken<YSResponse<BookTabInfo>>() {}.getType();
        BookTabInfo tabs = result(ApiConfig.SaasUrls.GET_TAB_BOOK_INFO, map("cid", cid), info, tabType);
        assertEquals(1, tabs.getNotToStore());

        Type customersType = new TypeToken<YSResponse<ConsumerListResponse>>() {}.getType();
        ConsumerListResponse customers = result(ApiConfig.SaasUrls.CUSTOMER_LIST, map("cid", cid, "keyword", "Wang"), info, customersType);
        int customerId = customers.getCustomerList().get(0).getCustomerId();
        Type trackType = new TypeToken<YSResponse<ConsumerTrailBean>>() {}.getType();
        ConsumerTrailBean track = result(ApiConfig.SaasUrls.CUSTOMER_TRACK_LIST, map("cid", cid, "id", customerId), info, trackType);
        assertEquals(4001, track.getList().get(0).getActionTypeId()); // the appointment, after the car bound (2001)
        assertEquals(2, track.getTotal());
        int coupon = result(ApiConfig.SaasUrls.CREATE_COUPON, map("type", 1, "discount", 500, "beginTime", "2026-01-01",
                "endTime", "2099-01-01", "projects", new ArrayList<>()), info, INT);
        post(ApiConfig.SaasUrls.SEND_COUPON, map("coupons", Arrays.asList(coupon), "customers", Arrays.asList(customerId)),
                info, new TypeToken<YSResponse<String>>() {}.getType());
        Type couponsType = new TypeToken<YSResponse<PageDataBean<ArrayList<CouponInfoBean>>>>() {}.getType();
        PageDataBean<ArrayList<CouponInfoBean>> mine = result(ApiConfig.SaasUrls.GET_MINE_COUPON_LIST,
                map("status", 1, "customerId", customerId, "pageCurrent", 1, "pageSize", 10), info, couponsType);
        assertEquals(500, mine.getList().get(0).getDiscount());
    }

    @Test
    public void articlePushNeedsABoughtQuota() throws Exception {
        LoginInfo info = signIn("13800000007");
        int cid = newStore(info, "Lake Garage");
        server.setStoreStatus(cid, 3, 0, 30);
        JsonObject article = new JsonObject();
        article.addProperty("title", "Winter tyres");
        article.addProperty("categoryName", "Care");
        int articleId = server.publish("article", article);
        Map<String, Object> push = map("expectPushTime", "2099-01-01 09:00:00", "projectIdList", new ArrayList<>(),
                "articleId", articleId, "cid", cid);
        Type bool = new TypeToken<YSResponse<Boolean>>() {}.getType();
        assertFalse(post(ApiConfig.SaasUrls.CREATE_ARTICLE_PUSH, push, info, bool).isSuccess()); // none bought

        server.setPushQuota(cid, 1);
        assertTrue(post(ApiConfig.SaasUrls.CREATE_ARTICLE_PUSH, push, info, bool).isSuccess());
        Type history = new TypeToken<YSResponse<HistoryPushBean>>() {}.getType();
        HistoryPushBean pushed = result(ApiConfig.SaasUrls.LIST_PUSH_HISTORY, map("cid", cid, "pageCurrent", 1, "pageSize", 20), info, history);
        assertEquals("Winter tyres", pushed.getList().get(0).getTitle());
        Type remain = new TypeToken<YSResponse<RemainCountBean>>() {}.getType();
        RemainCountBean left = result(ApiConfig.SaasUrls.REMAIN_PUSH_COUNT, map("cid", cid), info, remain);
        assertEquals(0, left.getRemainPushCount());
    }

    @Test
    public void updateCentreListsOnlyThePackagesTheServerHolds() throws Exception {
        String url = ApiConfig.API_BASE_URL + "app/diag/pkg/version"; // DiagnosisPackageViewModel.GET_DIAG_PACKAGES
        Type type = new TypeToken<YSResponse<DiagnosisPackageListBean>>() {}.getType();
        DiagnosisPackageListBean none = result(url, map("moduleCode", "VW"), null, type);
        assertTrue(none.getList().isEmpty());
        JsonObject pkg = new JsonObject();
        pkg.addProperty("module_code", "VW");
        pkg.addProperty("version", "1.2.0");
        server.publish("diag_package", pkg);
        DiagnosisPackageListBean held = result(url, map("moduleCode", "VW"), null, type);
        assertEquals("1.2.0", held.getList().get(0).getVersion());
        DiagnosisPackageListBean other = result(url, map("moduleCode", "BMW"), null, type);
        assertTrue(other.getList().isEmpty());

        // its file comes through a signed address that serves it once (ConfigLoader.getDownloadUrl)
        server.publishFile("pkg", "diag/VW", "VW_1.2.0.zip", new byte[]{1, 2, 3});
        Type info = new TypeToken<YSResponse<Map<String, String>>>() {}.getType();
        Map<String, String> where = result(ApiConfig.API_V2_BASE_URL + "/common/cosFile/downloadInfo",
                map("bucket_name", "pkg", "folder_path", "diag/VW", "file_name", "VW_1.2.0.zip"), null, info);
        java.net.URL file = new java.net.URL(where.get("url") + "Authorization=" + where.get("sign_key"));
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) file.openConnection();
        assertEquals(3, c.getInputStream().readAllBytes().length);
        assertEquals(404, ((java.net.HttpURLConnection) file.openConnection()).getResponseCode());
    }

    @Test
    public void commentOnMyQuestionIsAnUnreadInteractionUntilRead() throws Exception {
        LoginInfo asker = signIn("13800000008"), helper = signIn("13800000009");
        Type plain = new TypeToken<YSResponse<Map<String, Object>>>() {}.getType();
        Map<String, Object> question = result(ApiConfig.ProblemUrls.releaseProblemUrl, map("content", "AC blows warm"), asker, plain);
        Object id = question.get("id");
        result(ApiConfig.ProblemUrls.releaseProblemCommentUrl, map("problem_id", id, "content", "refill the gas"), helper, plain);
        result(ApiConfig.ProblemUrls.releaseProblemCommentUrl, map("problem_id", id, "content", "thanks"), asker, plain);

        Type countType = new TypeToken<YSResponse<PullMessageResult>>() {}.getType();
        PullMessageResult counts = result(ApiConfig.ProblemUrls.messagePushDataUrl, map(), asker, countType);
        assertEquals("1", counts.message_info.problem_interaction_count); // not the asker's own comment
        Type listType = new TypeToken<YSResponse<InteractiveMessageListResult>>() {}.getType();
        InteractiveMessageListResult list = result(ApiConfig.ProblemUrls.interactionMessageListUrl, map(), asker, listType);
        assertEquals("refill the gas", list.message_list.get(0).content);
        assertEquals("AC blows warm", list.message_list.get(0).interaction_content);

        result(ApiConfig.ProblemUrls.messageReadUrl, map("type", 1), asker, plain);
        counts = result(ApiConfig.ProblemUrls.messagePushDataUrl, map(), asker, countType);
        assertEquals("0", counts.message_info.problem_interaction_count);
    }
}
