/*
 * Wraps each SaaS backend operation in a static method that builds an SsReqData envelope, puts an
 * operation-specific payload object in its data field, captures the generic response type with a
 * Gson TypeToken, and hands all three to sendWithCurrentUser or sendRequest. sendRequest stamps
 * user information into the envelope through RequestFiller, encrypts it with SsRequestEncoder and
 * posts it with AsynNetUtils, wrapping the caller's ResponseCallback in an SsResponseCallback that
 * receives the reply. Nine methods can skip the network and answer with canned MockDataFactory or
 * hand-built responses, posted to the main thread after a delay, whenever the shared static
 * mockEnabled flag is true. Each method returns true when a mock is scheduled, false when
 * encryption yields an empty payload, and otherwise whatever AsynNetUtils.post returns; the
 * server's answer arrives only through the callback.
 */
package app.saas;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.log2.LogUtils;
import app.order.MockDataFactory;
import session.SessionManager;

import com.lanrovia.interfaces.saas.data.AddAppointmentData;
import com.lanrovia.interfaces.saas.data.AppointmentCancelData;
import com.lanrovia.interfaces.saas.data.AppointmentInfoData;
import com.lanrovia.interfaces.saas.data.AppointmentListData;
import com.lanrovia.interfaces.saas.data.AppointmentReceivingData;
import com.lanrovia.interfaces.saas.data.AppointmentSetItemData;
import com.lanrovia.interfaces.saas.data.AppointmentSetSampleDataData;
import com.lanrovia.interfaces.saas.data.AppointmentSetTimeData;
import com.lanrovia.interfaces.saas.data.AppointmentUpdateData;
import com.lanrovia.interfaces.saas.data.CarConditionAssignData;
import com.lanrovia.interfaces.saas.data.CarConditionDetailData;
import com.lanrovia.interfaces.saas.data.CarConditionListData;
import com.lanrovia.interfaces.saas.data.CarConditionSubmitData;
import com.lanrovia.interfaces.saas.data.CarPlatformListData;
import com.lanrovia.interfaces.saas.data.CarStyleListData;
import com.lanrovia.interfaces.saas.data.CustomerCarAddData;
import com.lanrovia.interfaces.saas.data.CustomerCarCheckOpenData;
import com.lanrovia.interfaces.saas.data.CustomerCarListData;
import com.lanrovia.interfaces.saas.data.CustomerCarUpdateData;
import com.lanrovia.interfaces.saas.data.CustomerGetData;
import com.lanrovia.interfaces.saas.data.ItemAddData;
import com.lanrovia.interfaces.saas.data.ItemImportData;
import com.lanrovia.interfaces.saas.data.ItemListData;
import com.lanrovia.interfaces.saas.data.ItemSwitchData;
import com.lanrovia.interfaces.saas.data.ItemTemplateListData;
import com.lanrovia.interfaces.saas.data.ItemUpdateData;
import com.lanrovia.interfaces.saas.data.LoginData;
import com.lanrovia.interfaces.saas.data.OnlyPageData;
import com.lanrovia.interfaces.saas.data.RoleSwitchData;
import com.lanrovia.interfaces.saas.data.SettleData;
import com.lanrovia.interfaces.saas.data.SettlementListData;
import com.lanrovia.interfaces.saas.data.StaffAddData;
import com.lanrovia.interfaces.saas.data.StaffAddPositionSubData;
import com.lanrovia.interfaces.saas.data.StaffDeletePositionSubData;
import com.lanrovia.interfaces.saas.data.StaffListData;
import com.lanrovia.interfaces.saas.data.StaffPositionSubListData;
import com.lanrovia.interfaces.saas.data.StaffSwitchData;
import com.lanrovia.interfaces.saas.data.StaffUpdateData;
import com.lanrovia.interfaces.saas.data.StaffUpdatePositionSubData;
import com.lanrovia.interfaces.saas.data.TicketAddData;
import com.lanrovia.interfaces.saas.data.TicketCancelData;
import com.lanrovia.interfaces.saas.data.TicketGetData;
import com.lanrovia.interfaces.saas.data.TicketGetPhotoData;
import com.lanrovia.interfaces.saas.data.TicketListData;
import com.lanrovia.interfaces.saas.data.TicketOfferData;
import com.lanrovia.interfaces.saas.data.TicketPhotoSaveData;
import com.lanrovia.interfaces.saas.data.TicketUpdateData;
import com.lanrovia.interfaces.saas.data.WorkshopAssignData;
import com.lanrovia.interfaces.saas.data.WorkshopCompleteData;
import com.lanrovia.interfaces.saas.data.WorkshopConstructionListData;
import com.lanrovia.interfaces.saas.data.WorkshopListData;
import com.lanrovia.interfaces.saas.data.WorkshopPassData;
import com.lanrovia.interfaces.saas.data.WorkshopStaffListData;
import com.lanrovia.interfaces.saas.request.SsReqData;
import com.lanrovia.interfaces.saas.request.UserInfo;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.AddAppointmentResult;
import com.lanrovia.interfaces.saas.result.AppointmentConfigInfoResult;
import com.lanrovia.interfaces.saas.result.AppointmentInfoResult;
import com.lanrovia.interfaces.saas.result.AppointmentListResult;
import com.lanrovia.interfaces.saas.result.BusinessTypeListResult;
import com.lanrovia.interfaces.saas.result.CarConditionDetailResult;
import com.lanrovia.interfaces.saas.result.CarConditionListResult;
import com.lanrovia.interfaces.saas.result.CarConditionTemplateListResult;
import com.lanrovia.interfaces.saas.result.CarInfoListResult;
import com.lanrovia.interfaces.saas.result.CustomerCarAddResult;
import com.lanrovia.interfaces.saas.result.CustomerCarCheckOpenResult;
import com.lanrovia.interfaces.saas.result.CustomerCarListResult;
import com.lanrovia.interfaces.saas.result.ItemListResult;
import com.lanrovia.interfaces.saas.result.ItemTemplateListResult;
import com.lanrovia.interfaces.saas.result.LoginResult;
import com.lanrovia.interfaces.saas.result.OverviewResult;
import com.lanrovia.interfaces.saas.result.SettlementListResult;
import com.lanrovia.interfaces.saas.result.StaffListResult;
import com.lanrovia.interfaces.saas.result.StaffPositionSubListResult;
import com.lanrovia.interfaces.saas.result.TicketAddResult;
import com.lanrovia.interfaces.saas.result.TicketGetPhotoResult;
import com.lanrovia.interfaces.saas.result.TicketGetResult;
import com.lanrovia.interfaces.saas.result.TicketListResult;
import com.lanrovia.interfaces.saas.result.WorkGetStartedResult;
import com.lanrovia.interfaces.saas.result.WorkStatusResult;
import com.lanrovia.interfaces.saas.result.WorkshopConstructionListResult;
import com.lanrovia.interfaces.saas.result.WorkshopListResult;
import com.lanrovia.interfaces.saas.result.WorkshopQCListResult;
import com.lanrovia.interfaces.saas.result.WorkshopStaffListResult;
import com.lanrovia.interfaces.saas.struct.CustomerCarInfo;
import com.google.gson.reflect.TypeToken;
import com.talmedex.base.util.AsynNetUtils;
import com.talmedex.base.util.JsonUtil;

import java.lang.reflect.Type;

/**
 * No instance is needed: every method is static, and the only shared state is the two static
 * fields mainHandler and mockEnabled, both read by the mock branches.
 */
public class SaasRestApiAccessor {
    /**
     * Bound to the main Looper, so every Runnable posted here runs on the UI thread; the mock
     * branches use it so the callback fires later, as a real network reply would, rather than
     * before the calling method has returned.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Caller-supplied receiver for one request's outcome, typed by the result class T that the
     * matching TypeToken names. onResponse gets the whole SsResponse envelope, so callers read
     * errcode and result themselves. The mock branches call only onResponse.
     */
    public interface ResponseCallback<T> {
        void onResponse(SsResponse<T> response);
        boolean isValid();

        /**
         * 网络请求错误
         */
        void onError(int errCode, String errMsg);
    }

    /**
     * Common dispatch path for every non-mock call: log the payload, fill in user info, encrypt,
     * then post. When encryption gives null or an empty string the method returns false and the
     * callback is never invoked, so a caller that waits only on the callback to end a loading
     * state must also check this return value. ptype must describe SsResponse<Q> for the same Q as
     * the callback.
     */
    public static <Q> boolean sendRequest(String url, SsReqData data, UserInfo user_info, Type ptype, ResponseCallback<Q> responseCallback){
        // Runs before fillRequest, so the logged JSON is the payload exactly as the caller built
        // it, before RequestFiller has touched the envelope.
        LogUtils.info("SaasRestApiAccessor", "getRequest reqdata: " + JsonUtil.toString(data.data));
        // Must come before encryption, because the encrypted string is produced from the envelope
        // as it stands at that moment. user_info decides which identity the request carries: the
        // app user for login and getWorkStatus, the SaaS user for everything routed through
        // sendWithCurrentUser.
        RequestFiller.fillRequest(data, user_info);
        String payload = SsRequestEncoder.encrypt(data);
        // TextUtils.isEmpty is true for both null and "", so either outcome from the encoder stops
        // the send here.
        if (!TextUtils.isEmpty(payload)) {
            // A fresh SsResponseCallback is built per request around url, ptype and the caller's
            // callback. Since payload is already a finished String, later changes to the caller's
            // data object cannot alter what is sent.
            return AsynNetUtils.post(url, payload, new SsResponseCallback<Q>(url, ptype, responseCallback));
        } else {
            return false;
        }
    }

    /**
     * Used by almost every operation below. It reads the SaaS user info from SessionManager on
     * each call instead of caching it, so each request carries whatever identity the session holds
     * at that moment.
     */
    public static <Q> boolean sendWithCurrentUser(String url, SsReqData data, Type ptype, ResponseCallback<Q> responseCallback){
        return sendRequest(url, data, SessionManager.getInstance().getSaasUserInfo(), ptype,responseCallback);

    }

    /**
     * 角色登录
     */
    public static boolean login(int role_id, ResponseCallback<LoginResult> responseCallback){
        // Unlike most operations, login is signed with the app user info rather than the SaaS user
        // info that sendWithCurrentUser would supply; getWorkStatus does the same.
        SsReqData request = new SsReqData();

        request.data = new LoginData(role_id);

        // The anonymous TypeToken subclass keeps the full parameterized type
        // SsResponse<LoginResult> at runtime despite erasure; a plain SsResponse.class would lose
        // LoginResult. Every method below builds its ptype this way.
        Type ptype = new TypeToken<SsResponse<LoginResult>>() {
        }.getType();
        // Mock path: returns true at once and delivers the canned response 200 ms later on the
        // main thread. It passes the fixed argument 2 to mockLoginResponse and does not use
        // role_id, whereas switchRole passes its role_id through.
        if (mockEnabled) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // mock response
                    responseCallback.onResponse(MockDataFactory.mockLoginResponse(2));
                }
            }, 200);
            return true;
        }
        return sendRequest(ApiEndpoints.CustomerCarApi.LOGIN,
                request,
                SessionManager.getInstance().getAppUserInfo(),
                ptype, responseCallback);
    }

    /**
     * APP端APP账号角色切换
     */
    public static boolean switchRole(int role_id, ResponseCallback<LoginResult> responseCallback) {
        // Sent with the SaaS user through sendWithCurrentUser, unlike login, even though both
        // expect a LoginResult in the reply.
        SsReqData request = new SsReqData();
        request.data = new RoleSwitchData(role_id);

        Type ptype = new TypeToken<SsResponse<LoginResult>>() {
        }.getType();
        // The mock passes role_id straight to mockLoginResponse, so each requested role yields its
        // own canned reply after the usual 200 ms.
        if (mockEnabled) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // mock response
                    responseCallback.onResponse(MockDataFactory.mockLoginResponse(role_id));
                }
            }, 200);
            return true;
        }
        return sendWithCurrentUser(ApiEndpoints.CustomerCarApi.ROLE_SWITCH,
                request,
                ptype,
                responseCallback);
    }

    /**
     * The workshop companies of the signed-in app user (SessionManager.refresh), signed like login with the app user.
     */
    public static boolean getWorkStatus(ResponseCallback<WorkStatusResult> responseCallback) {
        // No payload is set and there is no mock branch, so this call always goes to the network
        // even while mockEnabled is true. It is signed with the app user info, as login is.
        SsReqData request = new SsReqData();
        Type ptype = new TypeToken<SsResponse<WorkStatusResult>>() {
        }.getType();
        return sendRequest(ApiEndpoints.CustomerCarApi.WORK_STATUS, request,
                SessionManager.getInstance().getAppUserInfo(), ptype, responseCallback);
    }

    /**
     * SAASAPP端车主详情
     */
    public static boolean getCustomer(int customer_id,
                                      ResponseCallback<CustomerCarInfo> responseCallback){
        // The mock branch below waits 2000 ms, ten times the 200 ms used by the other mocks, and
        // forwards customer_id to mockCarInfoResponse.
        SsReqData request = new SsReqData();
        request.data = new CustomerGetData(customer_id);

        Type ptype = new TypeToken<SsResponse<CustomerCarInfo>>() {
        }.getType();
        if (mockEnabled) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // mock response
                    responseCallback.onResponse(MockDataFactory.mockCarInfoResponse(customer_id));
                }
            }, 2000);
            return true;
        }
        return sendWithCurrentUser(ApiEndpoints.CustomerCarApi.CUSTOMER_GET,
                request,
                ptype,
                responseCallback);
    }

    /**
     * SAAS APP 工作台
     */
    public static boolean getWorkGetStarted(ResponseCallback<WorkGetStartedResult> responseCallback) {
        // No payload: the identity attached by sendWithCurrentUser is all the request carries. In
        // mock mode the canned reply arrives after 200 ms.
        SsReqData request = new SsReqData();

        Type ptype = new TypeToken<SsResponse<WorkGetStartedResult>>() {
        }.getType();
        if (mockEnabled) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // mock response
                    responseCallback.onResponse(MockDataFactory.mockWorkGetStartedResponse());
                }
            }, 200);
            return true;
        }
        return sendWithCurrentUser(ApiEndpoints.CustomerCarApi.WORK_GET_STARTED,
                request,
                ptype,
                responseCallback);
    }

    /**
     * SAAS APP 统计概述
     */
    public static boolean getOverview(ResponseCallback<OverviewResult> responseCallback) {
        // Same shape as getWorkGetStarted: empty envelope, SaaS user identity, and a 200 ms canned
        // reply when mockEnabled is true.
        SsReqData request = new SsReqData();

        Type ptype = new TypeToken<SsResponse<OverviewResult>>() {
        }.getType();
        if (mockEnabled) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // mock response
                    responseCallback.onResponse(MockDataFactory.mockOverviewResponse());
                }
            }, 200);
            return true;
        }
        return sendWithCurrentUser(ApiEndpoints.CustomerCarApi.OVERVIEW,
                request,
                ptype,
                responseCallback);
    }

    /**
     * SAAS APP 获取汽车列表
     */
    public static boolean getCustomerCarList(int page, String keyword, ResponseCallback<CustomerCarListResult> responseCallback) {
        SsReqData request = new SsReqData();

        // keyword is stored as given; how a null or empty keyword is serialized depends on
        // CustomerCarListData and the encoder.
        request.data = new CustomerCarListData(page, keyword);

        Type ptype = new TypeToken<SsResponse<CustomerCarListResult>>() {
        }.getType();
        if (mockEnabled) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // mock response
                    responseCallback.onResponse(MockDataFactory.mockCarListResponse(
                            page > 2 ? 1 : 15,
                            (page-1)*15,
                            keyword
                            ));
                }
            }, 200);
            return true;
        }
        return sendWithCurrentUser(ApiEndpoints.CustomerCarApi.CUSTOMER_CAR_LIST,
                request,
                ptype,
                responseCallback);
    }

    /**
     * SAAS APP Check if customer’s car has open ticket
     */
    public static boolean checkCustomerCarOpen(int customer_car_id, ResponseCallback<CustomerCarCheckOpenResult> responseCallback) {
        SsReqData request = new SsReqData();

        // The mock below builds its envelope by hand instead of calling MockDataFactory and never
        // looks at customer_car_id.
        request.data = new CustomerCarCheckOpenData(customer_car_id);

        Type ptype = new TypeToken<SsResponse<CustomerCarCheckOpenResult>>() {
        }.getType();
        if (mockEnabled) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // mock response
                    SsResponse<CustomerCarCheckOpenResult> response = new SsResponse<>();
                    // errcode 1 is the value set in all three hand-built mock envelopes in this
                    // class: here, in addCustomerCar and in updateCustomerCar.
                    response.errcode = 1;
                    CustomerCarCheckOpenResult result = new CustomerCarCheckOpenResult();
                    response.result = result;
                    // has_open is taken from the clock, so repeated mock calls can return
                    // different values, while latest_ticket_id is always 4; response.result and
                    // result are the same object, so the second assignment writes into it.
                    result.has_open = (int) System.currentTimeMillis() % 2;
                    response.result.latest_ticket_id = 4;
                    responseCallback.onResponse(response);
                }
            }, 200);
            return true;
        }
        return sendWithCurrentUser(ApiEndpoints.CustomerCarApi.CUSTOMER_CAR_CHECK_OPEN,
                request,
                ptype,
                responseCallback);
    }

    /**
     * SAAS APP Create a customer car
     */
    public static boolean addCustomerCar(CustomerCarAddData add_data, ResponseCallback<CustomerCarAddResult> responseCallback) {
        SsReqData request = new SsReqData();

        // The caller's object becomes the payload by reference; in mock mode it is not read at
        // all.
        request.data = add_data;

        Type ptype = new TypeToken<SsResponse<CustomerCarAddResult>>() {
        }.getType();
        if (mockEnabled) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // mock response
                    SsResponse<CustomerCarAddResult> response = new SsResponse<>();
                    response.errcode = 1;
                    CustomerCarAddResult result = new CustomerCarAddResult();
                    response.result = result;
                    // The mock always reports id 10, whatever data was sent.
                    result.id = 10;
                    responseCallback.onResponse(response);
                }
            }, 200);
            return true;
        }

        return sendWithCurrentUser(ApiEndpoints.CustomerCarApi.CUSTOMER_CAR_ADD,
                request,
                ptype,
                responseCallback);
    }

    /**
     * The response type is Object because only the envelope's status matters to callers; the mock
     * envelope sets errcode and leaves result unset.
     */
    public static boolean updateCustomerCar(CustomerCarUpdateData update_data, ResponseCallback<Object> responseCallback) {
        SsReqData request = new SsReqData();

        request.data = update_data;

        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();
        if (mockEnabled) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // mock response
                    SsResponse<Object> response = new SsResponse<>();
                    response.errcode = 1;
                    responseCallback.onResponse(response);
                }
            }, 200);
            return true;
        }

        return sendWithCurrentUser(ApiEndpoints.CustomerCarApi.CUSTOMER_CAR_UPDATE,
                request,
                ptype,
                responseCallback);
    }

    /**
     * SAAS APP Get car condition list
     */
    public static boolean getCarConditionList(int page, int perPage, ResponseCallback<CarConditionListResult> responseCallback) {
        // From here on no method checks mockEnabled, so every later operation always reaches the
        // network. page and perPage go straight into CarConditionListData with no range check.
        SsReqData request = new SsReqData();
        request.data = new CarConditionListData(page, perPage);

        Type ptype = new TypeToken<SsResponse<CarConditionListResult>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.CarConditionApi.LIST,
                request,
                ptype,
                responseCallback);
    }

    /**
     * SAAS APP Get car condition detail
     */
    public static boolean getCarConditionDetail(int car_condition_id, ResponseCallback<CarConditionDetailResult> responseCallback) {
        SsReqData request = new SsReqData();
        // Fetches one record by the id the caller supplies; no validation happens here.
        request.data = new CarConditionDetailData(car_condition_id);

        Type ptype = new TypeToken<SsResponse<CarConditionDetailResult>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.CarConditionApi.DETAIL,
                request,
                ptype,
                responseCallback);
    }

    /**
     * SAAS APP Submit Car condition
     */
    public static boolean submitCarCondition(CarConditionSubmitData carConditionSubmitData, ResponseCallback<Object> responseCallback) {
        SsReqData request = new SsReqData();

        // submitCarCondition and updateCarCondition take the same CarConditionSubmitData type and
        // differ only in the endpoint, SUBMIT here and UPDATE below.
        request.data = carConditionSubmitData;

        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();


        return sendWithCurrentUser(ApiEndpoints.CarConditionApi.SUBMIT,
                request,
                ptype,
                responseCallback);
    }

    /**
     * SAAS APP Update Car condition
     */
    public static boolean updateCarCondition(CarConditionSubmitData carConditionSubmitData, ResponseCallback<Object> responseCallback) {
        SsReqData request = new SsReqData();

        // Same payload type as submitCarCondition; the UPDATE endpoint is what makes this an
        // update.
        request.data = carConditionSubmitData;

        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();


        return sendWithCurrentUser(ApiEndpoints.CarConditionApi.UPDATE,
                request,
                ptype,
                responseCallback);
    }

    /**
     * Passes the caller's assignment data as-is and expects only a status envelope back.
     */
    public static boolean assignCarCondition(CarConditionAssignData carConditionAssignData, ResponseCallback<Object> responseCallback) {
        SsReqData request = new SsReqData();

        request.data = carConditionAssignData;

        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();


        return sendWithCurrentUser(ApiEndpoints.CarConditionApi.ASSIGN,
                request,
                ptype,
                responseCallback);
    }

    /**
     * Get Car Brands Level 1
     */
    public static boolean getCarBrands(ResponseCallback<CarInfoListResult> responseCallback){
        // First step of a three-level lookup: brands with an empty envelope, then platforms and
        // styles, each selected by an id wrapped in its own data class.
        SsReqData request = new SsReqData();

        Type ptype = new TypeToken<SsResponse<CarInfoListResult>>() {
        }.getType();


        return sendWithCurrentUser(ApiEndpoints.CustomerCarApi.CAR_BRAND_LIST,
                request,
                ptype,
                responseCallback);
    }

    /**
     * Get Car Platforms Level 2
     */
    public static boolean getCarPlatforms(int platform_id, ResponseCallback<CarInfoListResult> responseCallback){
        SsReqData request = new SsReqData();
        // The id given here is wrapped in CarPlatformListData; the reply has the same
        // CarInfoListResult shape as the other two levels.
        request.data = new CarPlatformListData(platform_id);


        Type ptype = new TypeToken<SsResponse<CarInfoListResult>>() {
        }.getType();


        return sendWithCurrentUser(ApiEndpoints.CustomerCarApi.CAR_PLATFORM_LIST,
                request,
                ptype,
                responseCallback);
    }

    /**
     * Get Car Styles Level 3
     */
    public static boolean getCarStyles(int style_id, ResponseCallback<CarInfoListResult> responseCallback){
        SsReqData request = new SsReqData();
        // The third level reuses CarInfoListResult, so one result type covers all three lookups.
        request.data = new CarStyleListData(style_id);


        Type ptype = new TypeToken<SsResponse<CarInfoListResult>>() {
        }.getType();


        return sendWithCurrentUser(ApiEndpoints.CustomerCarApi.CAR_STYLE_LIST,
                request,
                ptype,
                responseCallback);
    }

    /**
     * Create appointment for customer car
     */
    public static boolean addAppointment(AddAppointmentData add_data, ResponseCallback<AddAppointmentResult> responseCallback){
        SsReqData request = new SsReqData();
        // The caller-built AddAppointmentData is sent unchanged; the reply is typed as
        // AddAppointmentResult rather than Object.
        request.data = add_data;

        Type ptype = new TypeToken<SsResponse<AddAppointmentResult>>() {
        }.getType();


        return sendWithCurrentUser(ApiEndpoints.AppointmentApi.ADD,
                request,
                ptype,
                responseCallback);
    }

    /**
     * 更新预约
     */
    public static boolean updateAppointment(AppointmentUpdateData add_data, ResponseCallback<Object> responseCallback){
        SsReqData request = new SsReqData();
        // Although the parameter is named add_data, it carries an AppointmentUpdateData and goes
        // to the UPDATE endpoint; only the status envelope comes back.
        request.data = add_data;

        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();


        return sendWithCurrentUser(ApiEndpoints.AppointmentApi.UPDATE,
                request,
                ptype,
                responseCallback);
    }

    /**
     * Get Appointment Config
     */
    public static boolean getAppointmentConfig(ResponseCallback<AppointmentConfigInfoResult> responseCallback){
        // No payload is set; the reply shape is AppointmentConfigInfoResult.
        SsReqData request = new SsReqData();

        Type ptype = new TypeToken<SsResponse<AppointmentConfigInfoResult>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.AppointmentApi.CONFIG_INFO,
                request,
                ptype,
                responseCallback);
    }

    /**
     * Get appointment detail
     */
    public static boolean getAppointmentInfo(int appointment_id, ResponseCallback<AppointmentInfoResult> responseCallback) {
        SsReqData request = new SsReqData();
        // Single-record lookup by the caller's appointment id, answered with
        // AppointmentInfoResult.
        request.data = new AppointmentInfoData(appointment_id);


        Type ptype = new TypeToken<SsResponse<AppointmentInfoResult>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.AppointmentApi.INFO,
                request,
                ptype,
                responseCallback);
    }

    /**
     * setAppointmentTime, receiveAppointment, setAppointmentItem and setAppointmentSample share
     * one shape: a caller-built data object sent to its own endpoint, with an Object-typed reply
     * where only status matters.
     */
    public static boolean setAppointmentTime(final AppointmentSetTimeData setTimeData, ResponseCallback<Object> responseCallback) {
        SsReqData request = new SsReqData();
        request.data = setTimeData;


        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.AppointmentApi.SET_TIME,
                request,
                ptype,
                responseCallback);
    }

    /**
     * Same pattern as setAppointmentTime, aimed at the RECEIVING endpoint with
     * AppointmentReceivingData.
     */
    public static boolean receiveAppointment(final AppointmentReceivingData receivingData, ResponseCallback<Object> responseCallback) {
        SsReqData request = new SsReqData();
        request.data = receivingData;


        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.AppointmentApi.RECEIVING,
                request,
                ptype,
                responseCallback);
    }

    /**
     * The parameter keeps the name setTimeData but carries AppointmentSetItemData to the SET_ITEM
     * endpoint.
     */
    public static boolean setAppointmentItem(final AppointmentSetItemData setTimeData, ResponseCallback<Object> responseCallback) {
        SsReqData request = new SsReqData();
        request.data = setTimeData;


        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.AppointmentApi.SET_ITEM,
                request,
                ptype,
                responseCallback);
    }

    /**
     * Also named setTimeData, this parameter carries AppointmentSetSampleDataData to
     * SET_SAMPLE_DATA.
     */
    public static boolean setAppointmentSample(final AppointmentSetSampleDataData setTimeData, ResponseCallback<Object> responseCallback) {
        SsReqData request = new SsReqData();
        request.data = setTimeData;


        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.AppointmentApi.SET_SAMPLE_DATA,
                request,
                ptype,
                responseCallback);
    }

    /**
     * SAAS APP 查询预约列表
     */
    public static boolean getAppointmentList(int page, int perPage, ResponseCallback<AppointmentListResult> responseCallback) {
        SsReqData request = new SsReqData();

        // Paging values pass through unchanged into AppointmentListData.
        request.data = new AppointmentListData(page, perPage);

        Type ptype = new TypeToken<SsResponse<AppointmentListResult>>() {
        }.getType();


        return sendWithCurrentUser(ApiEndpoints.AppointmentApi.LIST,
                request,
                ptype,
                responseCallback);
    }

    /**
     *服务项目预约取消接口
     */
    public static boolean cancelAppointment(AppointmentCancelData cancelData, ResponseCallback<Object> responseCallback) {
        SsReqData request = new SsReqData();

        // The caller-built cancel data is sent as-is; the reply is a plain status envelope.
        request.data = cancelData;
        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.AppointmentApi.CANCEL,
                request,
                ptype,
                responseCallback);
    }


    /**
     * addTicket is the only ticket call here whose reply has a dedicated result type;
     * updateTicket, offerTicket, cancelTicket and saveTicketPhoto all expect Object.
     */
    public static boolean addTicket(TicketAddData add_data, ResponseCallback<TicketAddResult> responseCallback) {
        SsReqData request = new SsReqData();
        request.data = add_data;

        Type ptype = new TypeToken<SsResponse<TicketAddResult>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.TicketApi.ADD,
                request,
                ptype,
                responseCallback);

    }


    public static boolean updateTicket(TicketUpdateData add_data, ResponseCallback<Object> responseCallback) {
        SsReqData request = new SsReqData();
        // Parameter named add_data, but the type is TicketUpdateData and the target is the UPDATE
        // endpoint.
        request.data = add_data;

        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.TicketApi.UPDATE,
                request,
                ptype,
                responseCallback);

    }

    /**
     * Offer a car ticket
     */
    public static boolean offerTicket(TicketOfferData add_data, ResponseCallback<Object> responseCallback) {
        SsReqData request = new SsReqData();
        // Sends the caller's offer data and expects only a status envelope.
        request.data = add_data;

        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.TicketApi.OFFER,
                request,
                ptype,
                responseCallback);

    }

    /**
     * Get a car ticket list
     */
    public static boolean getTicketList(int page, int perPage, ResponseCallback<TicketListResult> responseCallback) {

        SsReqData request = new SsReqData();
        // page and perPage are wrapped in TicketListData with no range checks.
        request.data = new TicketListData( page, perPage);

        Type ptype = new TypeToken<SsResponse<TicketListResult>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.TicketApi.LIST,
                request,
                ptype,
                responseCallback);

    }

    /**
     * Cancel a car ticket
     */
    public static boolean cancelTicket(int ticket_id, ResponseCallback<Object> responseCallback) {

        SsReqData request = new SsReqData();
        // Only the ticket id is sent, wrapped in TicketCancelData.
        request.data = new TicketCancelData( ticket_id);

        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.TicketApi.CANCEL,
                request,
                ptype,
                responseCallback);

    }

    /**
     * Get a car ticket info
     */
    public static boolean getTicket(int ticket_id, ResponseCallback<TicketGetResult> responseCallback) {
        SsReqData request = new SsReqData();
        // Single-ticket lookup; the reply type is TicketGetResult.
        request.data = new TicketGetData(ticket_id);

        Type ptype = new TypeToken<SsResponse<TicketGetResult>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.TicketApi.GET,
                request,
                ptype,
                responseCallback);
    }

    /**
     * Save car ticket photos
     */
    public static boolean saveTicketPhoto(TicketPhotoSaveData saveData, ResponseCallback<Object> responseCallback) {
        SsReqData request = new SsReqData();
        // The photo data object is sent by reference as built by the caller; the reply carries
        // only status.
        request.data = saveData;

        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.TicketApi.PHOTO_SAVE,
                request,
                ptype,
                responseCallback);
    }

    /**
     * Get car ticket photo
     */
    public static boolean getTicketPhoto(final TicketGetPhotoData getData,
                                         ResponseCallback<TicketGetPhotoResult> responseCallback) {

        SsReqData request = new SsReqData();
        // Unlike getTicket, the lookup criteria come as a whole caller-built TicketGetPhotoData
        // object rather than a bare id.
        request.data = getData;


        Type ptype = new TypeToken<SsResponse<TicketGetPhotoResult>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.TicketApi.GET_PHOTO,
                request,
                ptype,
                responseCallback);

    }

    /**
     * Get settlement list
     */
    public static boolean getSettlementList(int page, int perPage, ResponseCallback<SettlementListResult> responseCallback) {

        SsReqData request = new SsReqData();
        // Paging values pass through unchanged into SettlementListData.
        request.data = new SettlementListData( page, perPage);

        Type ptype = new TypeToken<SsResponse<SettlementListResult>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.SettlementApi.LIST,
                request,
                ptype,
                responseCallback);

    }

    /**
     * Settle workshop ticket
     */
    public static boolean settle(int ticket_id,int settlement_method, ResponseCallback<Object> responseCallback) {
        SsReqData request = new SsReqData();
        // Both integers go into SettleData in the order ticket id, then settlement method; this
        // method does not interpret settlement_method.
        request.data = new SettleData(ticket_id,settlement_method);

        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.SettlementApi.SETTLE,
                request,
                ptype,
                responseCallback);

    }

    /**
     * Get staff list
     */
    public static boolean getStaffList(int page, int perPage, ResponseCallback<StaffListResult> responseCallback) {
        SsReqData request = new SsReqData();
        // Paging values pass through unchanged into StaffListData.
        request.data = new StaffListData( page, perPage);

        Type ptype = new TypeToken<SsResponse<StaffListResult>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.StaffApi.LIST,
                request,
                ptype,
                responseCallback);

    }


    /**
     * Get Roles
     */
    public static boolean getStaffRoles(ResponseCallback<Object> responseCallback) {
        // Empty envelope; the reply is typed as Object, so no dedicated result class describes the
        // roles returned.
        SsReqData request = new SsReqData();

        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.StaffApi.ROLES,
                request,
                ptype,
                responseCallback);

    }


    /**
     * Add staff
     */
    public static boolean addStaff(StaffAddData add_data, ResponseCallback<Object> responseCallback) {
        SsReqData request = new SsReqData();
        // Sends the caller's StaffAddData as-is; only status comes back.
        request.data = add_data;

        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.StaffApi.ADD,
                request,
                ptype,
                responseCallback);

    }


    /**
     * Read at call time by the nine mock-capable methods, login through updateCustomerCar. Being
     * static and non-final, its value at the moment of each call decides between the canned reply
     * and the real request. Static fields are initialized when the class loads, so declaring it
     * mid-class does not change what those methods see.
     */
    private static boolean mockEnabled = false;

    /**
     * Update staff
     */
    public static boolean updateStaff(StaffUpdateData update_data, ResponseCallback<Object> responseCallback) {
        SsReqData request = new SsReqData();
        // Sends the caller's StaffUpdateData unchanged, with an Object-typed status reply.
        request.data = update_data;

        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.StaffApi.UPDATE,
                request,
                ptype,
                responseCallback);

    }

    /**
     * Get Items
     */
    public static boolean getItemList(int page, int perPage, int item_type, String keyword,ResponseCallback<ItemListResult> responseCallback) {
        SsReqData request = new SsReqData();
        // All four filters go into ItemListData in the order page, perPage, item_type, keyword; an
        // empty or null keyword is passed along unchanged.
        request.data = new ItemListData( page, perPage,item_type,keyword);

        Type ptype = new TypeToken<SsResponse<ItemListResult>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.ItemApi.LIST,
                request,
                ptype,
                responseCallback);

    }

    /**
     * Get Business Types
     */
    public static boolean getBusinessTypes(int page, ResponseCallback<BusinessTypeListResult> responseCallback) {
        SsReqData request = new SsReqData();
        // Uses the generic OnlyPageData, the same payload class as getCarConditionTemplates, since
        // only a page number is needed.
        request.data = new OnlyPageData( page);

        Type ptype = new TypeToken<SsResponse<BusinessTypeListResult>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.ItemApi.BUSINESS_TYPE_LIST,
                request,
                ptype,
                responseCallback);

    }

    /**
     * Get Item Templates
     */
    public static boolean getItemTemplateList(int page, ResponseCallback<ItemTemplateListResult> responseCallback) {
        SsReqData request = new SsReqData();
        // Also page-only, but this method wraps the page in its own ItemTemplateListData instead
        // of OnlyPageData.
        request.data = new ItemTemplateListData( page);

        Type ptype = new TypeToken<SsResponse<ItemTemplateListResult>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.ItemApi.TEMPLATE_LIST,
                request,
                ptype,
                responseCallback);

    }


    /**
     * Get Car Condition Templates
     */
    public static boolean getCarConditionTemplates(int page, ResponseCallback<CarConditionTemplateListResult> responseCallback) {
        SsReqData request = new SsReqData();
        // Shares OnlyPageData with getBusinessTypes; the endpoint lives under CarConditionApi
        // rather than ItemApi.
        request.data = new OnlyPageData( page);

        Type ptype = new TypeToken<SsResponse<CarConditionTemplateListResult>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.CarConditionApi.TEMPLATE_LIST,
                request,
                ptype,
                responseCallback);

    }


    /**
     * Import Items
     */
    public static boolean importItems(ItemImportData itemImport, ResponseCallback<Object> responseCallback) {
        SsReqData request = new SsReqData();
        // The caller's import data is sent in one request; only the status envelope comes back.
        request.data = itemImport;

        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.ItemApi.IMPORT,
                request,
                ptype,
                responseCallback);

    }

    /**
     * Add Item
     */
    public static boolean addItem(ItemAddData item, ResponseCallback<Object> responseCallback) {
        SsReqData request = new SsReqData();
        // addItem and updateItem take different payload classes but both reply with a plain status
        // envelope.
        request.data = item;

        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.ItemApi.ADD,
                request,
                ptype,
                responseCallback);

    }


    /**
     * Update Item
     */
    public static boolean updateItem(ItemUpdateData item, ResponseCallback<Object> responseCallback) {
        SsReqData request = new SsReqData();
        // Sends the caller's ItemUpdateData unchanged.
        request.data = item;

        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.ItemApi.UPDATE,
                request,
                ptype,
                responseCallback);

    }


    /**
     * Switch Item
     */
    public static boolean switchItem(int item_id, int status_id, ResponseCallback<Object> responseCallback) {
        SsReqData request = new SsReqData();
        // Both values go into ItemSwitchData in the order item_id, status_id; this method does not
        // interpret status_id.
        request.data = new ItemSwitchData(item_id, status_id);

        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.ItemApi.SWITCH,
                request,
                ptype,
                responseCallback);

    }

    /**
     *  Switch Staff
     */
    public static boolean switchStaff(int staff_id, int status_id, ResponseCallback<Object> responseCallback) {
        SsReqData request = new SsReqData();
        // Mirrors switchItem with StaffSwitchData and the StaffApi SWITCH endpoint.
        request.data = new StaffSwitchData(staff_id, status_id);

        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.StaffApi.SWITCH,
                request,
                ptype,
                responseCallback);

    }

    /**
     * Get workshop list
     */
    public static boolean getWorkshopList(int page, int perPage, ResponseCallback<WorkshopListResult> responseCallback) {
        SsReqData request = new SsReqData();
        // Paging values pass through unchanged into WorkshopListData.
        request.data = new WorkshopListData(page, perPage);

        Type ptype = new TypeToken<SsResponse<WorkshopListResult>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.WorkshopApi.LIST,
                request,
                ptype,
                responseCallback);

    }

    /**
     * SAAS APP 查询开工中施工单列表。
     */
    public static boolean getWorkshopConstructionList(int page, int perPage, ResponseCallback<WorkshopConstructionListResult> responseCallback) {
        // The payload is built before the envelope here, but the order does not matter: nothing is
        // sent until sendRequest encrypts the finished envelope.
        WorkshopConstructionListData queryData = new WorkshopConstructionListData(page, perPage);
        SsReqData request = new SsReqData();
        request.data = queryData;

        Type ptype = new TypeToken<SsResponse<WorkshopConstructionListResult>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.WorkshopApi.CONSTRUCTION_LIST,
                request,
                ptype,
                responseCallback);

    }

    /**
     * Reuses WorkshopConstructionListData, so the QC list and the construction list take identical
     * paging input and differ only in endpoint and result type.
     */
    public static boolean getWorkshopQcList(int page, int perPage, ResponseCallback<WorkshopQCListResult> responseCallback) {
        WorkshopConstructionListData queryData = new WorkshopConstructionListData(page, perPage);
        SsReqData request = new SsReqData();
        request.data = queryData;

        Type ptype = new TypeToken<SsResponse<WorkshopQCListResult>>() {
        }.getType();

        return sendWithCurrentUser(ApiEndpoints.WorkshopApi.QC_LIST,
                request,
                ptype,
                responseCallback);

    }

    /**
     * Assign Workshop; isFromAssignView selects the endpoint
     */
    public static boolean assignWorkshop(WorkshopAssignData workshopAssign, boolean isFromAssignView, ResponseCallback<Object> responseCallback) {
        // One payload serves both endpoints; only the URL changes.
        SsReqData request = new SsReqData();
        request.data = workshopAssign;

        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();
        // True sends to ASSIGN_FROM_VIEW, false to ASSIGN; the payload and reply type are
        // identical either way.
        if (isFromAssignView) {
            return sendWithCurrentUser(ApiEndpoints.WorkshopApi.ASSIGN_FROM_VIEW,
                    request,
                    ptype,
                    responseCallback);
        }else{
            return sendWithCurrentUser(ApiEndpoints.WorkshopApi.ASSIGN,
                    request,
                    ptype,
                    responseCallback);
        }

    }

    /**
     * Pass workshop ticket
     */
    public static boolean passWorkshopTicket(int ticket_id, ResponseCallback<Object> responseCallback) {
        // passWorkshopTicket and returnWorkshopTicket build the same WorkshopPassData and differ
        // only in the endpoint they hit.
        WorkshopPassData workshopPass = new WorkshopPassData();
        // The ticket id is set on the field after the no-argument constructor instead of being
        // passed to a constructor.
        workshopPass.ticket_id = ticket_id;

        SsReqData request = new SsReqData();
        request.data = workshopPass;

        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();
        return sendWithCurrentUser(ApiEndpoints.WorkshopApi.PASS_TICKET,
                request,
                ptype,
                responseCallback);

    }

    /**
     * Return workshop ticket
     */
    public static boolean returnWorkshopTicket(int ticket_id, ResponseCallback<Object> responseCallback) {
        // Same payload as passWorkshopTicket; RETURN_TICKET is what makes this a return.
        WorkshopPassData workshopPass = new WorkshopPassData();
        workshopPass.ticket_id = ticket_id;

        SsReqData request = new SsReqData();
        request.data = workshopPass;

        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();
        return sendWithCurrentUser(ApiEndpoints.WorkshopApi.RETURN_TICKET,
                request,
                ptype,
                responseCallback);

    }

    /**
     * Get workshop staff list
     */
    public static boolean getWorkshopStaffList(WorkshopStaffListData staffListData, ResponseCallback<WorkshopStaffListResult> responseCallback) {
        SsReqData request = new SsReqData();
        // The caller builds the full WorkshopStaffListData, so any filtering it holds is decided
        // outside this method.
        request.data = staffListData;

        Type ptype = new TypeToken<SsResponse<WorkshopStaffListResult>>() {
        }.getType();
        return sendWithCurrentUser(ApiEndpoints.WorkshopApi.STAFF_LIST,
                request,
                ptype,
                responseCallback);

    }

    /**
     * Complete workshop ticket
     */
    public static boolean completeWorkshop(int workshop_id, ResponseCallback<Object> responseCallback) {
        // completeWorkshop and completeWorkshopQc send the same WorkshopCompleteData built from
        // one id and differ only in endpoint, COMPLETE versus COMPLETE_QC.
        WorkshopCompleteData completeData = new WorkshopCompleteData(workshop_id);

        SsReqData request = new SsReqData();
        request.data = completeData;

        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();
        return sendWithCurrentUser(ApiEndpoints.WorkshopApi.COMPLETE,
                request,
                ptype,
                responseCallback);

    }


    /**
     * Complete workshop QC
     */
    public static boolean completeWorkshopQc(int workshop_id, ResponseCallback<Object> responseCallback) {
        // Identical payload to completeWorkshop; COMPLETE_QC is what selects the quality-check
        // step.
        WorkshopCompleteData completeData = new WorkshopCompleteData(workshop_id);

        SsReqData request = new SsReqData();
        request.data = completeData;

        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();
        return sendWithCurrentUser(ApiEndpoints.WorkshopApi.COMPLETE_QC,
                request,
                ptype,
                responseCallback);

    }

    /**
     * Get Staff Position Sub List
     */
    public static boolean getStaffPositionSubList(int position_id, ResponseCallback<StaffPositionSubListResult> responseCallback) {
        SsReqData request = new SsReqData();
        // position_id is the only input, wrapped in StaffPositionSubListData.
        request.data = new StaffPositionSubListData(position_id);

        Type ptype = new TypeToken<SsResponse<StaffPositionSubListResult>>() {
        }.getType();
        return sendWithCurrentUser(ApiEndpoints.StaffApi.POSITION_SUB_LIST,
                request,
                ptype,
                responseCallback);

    }

    /**
     * Update Staff Position Sub
     */
    public static boolean updateStaffPositionSub(StaffUpdatePositionSubData update_data, ResponseCallback<Object> responseCallback) {
        SsReqData request = new SsReqData();
        // Sends the caller's update data unchanged with a status-only reply.
        request.data = update_data;

        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();
        return sendWithCurrentUser(ApiEndpoints.StaffApi.UPDATE_POSITION_SUB,
                request,
                ptype,
                responseCallback);

    }

    /**
     * Add Staff Position Sub
     */
    public static boolean addStaffPositionSub(StaffAddPositionSubData add_data, ResponseCallback<Object> responseCallback) {
        SsReqData request = new SsReqData();
        // Sends the caller's add data unchanged; no id of the new entry is typed into the reply,
        // which is Object.
        request.data = add_data;

        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();
        return sendWithCurrentUser(ApiEndpoints.StaffApi.ADD_POSITION_SUB,
                request,
                ptype,
                responseCallback);

    }

    /**
     * Delete Staff Position Sub
     */
    public static boolean deleteStaffPositionSub(StaffDeletePositionSubData delete_data, ResponseCallback<Object> responseCallback) {
        SsReqData request = new SsReqData();
        // Removal data is built by the caller; only status comes back, in the same envelope
        // pattern as the other staff calls.
        request.data = delete_data;

        Type ptype = new TypeToken<SsResponse<Object>>() {
        }.getType();
        return sendWithCurrentUser(ApiEndpoints.StaffApi.DELETE_POSITION_SUB,
                request,
                ptype,
                responseCallback);

    }


}
