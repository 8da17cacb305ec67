/*
 * Static helpers that start the app's screens, each building an explicit Intent for one target
 * activity, filling the extras that activity reads under string keys, and starting it. Most
 * helpers use the Application from ApplicationUtils as the context, which is not an Activity, so
 * they add FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from a
 * non-Activity context. A few helpers take the caller's Activity instead, so a result can come
 * back to it through startActivityForResult, and openBackupGroup starts from the top activity
 * without the flag. The web helpers all end in WebViewActivity, several after first building a URL
 * from ApiConfig parts and the login token held by LoginModel. The ToolThreeTwo info and result
 * helpers pass part of their data through static fields of the target class rather than through
 * extras, so those fields are set before startActivity.
 */
package com.car.lanrovia.utils;

import app.proto.RouteEntry;

import app.telvitix.TelviTixManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.selranix.youshengpad2.module.update.DiagUpdateCenterActivity;
import cn.selranix.youshengpad2.ui.UIMainActivity;

import com.car.lanrovia.R;
import com.car.lanrovia.cartech.module.backup.CarTechBackupGroupActivity;
import com.car.lanrovia.cartech.module.main.CarTechJLRActivity;
import com.car.lanrovia.cartech.module.main.CarTechMainActivity;
import com.car.lanrovia.module.main.FaultDiagnosisActivity;
import com.car.lanrovia.module.main.FaultDiagnosisStartActivity;
import com.car.lanrovia.module.main.ResetMaintainDataActivity;
import com.car.lanrovia.module.maintain.remote_assistance.RemoteAssistanceActivity;
import com.car.lanrovia.module.maintain.remote_assistance.RemoteAssistanceGenerationActivity;
import com.car.lanrovia.module.maintain.tool_three_two.ToolThreeTwoActivity;
import com.car.lanrovia.module.maintain.tool_three_two.ToolThreeTwoInfoActivity;
import com.car.lanrovia.module.maintain.tool_three_two.ToolThreeTwoResultActivity;
import com.car.lanrovia.module.maintain.tool_three_two.ToolThreeTwoSelectFileActivity;
import com.car.lanrovia.module.operation.function.activity.FuncListActivity;
import com.car.lanrovia.module.operation.function.activity.FuncUsageActivity;
import com.car.lanrovia.module.operation.operationGuide.activity.OperationGuideActivity;
import com.car.lanrovia.module.picture.LargeViewActivity;
import com.car.lanrovia.module.picture.PictureChooseActivity;
import com.car.lanrovia.module.problem.AskActivity;
import com.car.lanrovia.module.problem.AskDetailActivity;
import com.car.lanrovia.module.problem.CommentDetailActivity;
import com.car.lanrovia.module.problem.MyMessageActivity;
import com.car.lanrovia.module.problem.ProblemDetailActivity;
import com.car.lanrovia.module.remotetool.activity.YSRemoteToolConnectActivity;
import com.car.lanrovia.module.scan.ScanObdActivity;
import com.car.lanrovia.module.user_center.info.AboutActivity;
import com.car.lanrovia.module.user_center.info.CancelAccountActivity;
import com.car.lanrovia.module.user_center.info.FeedbackActivity;
import com.car.lanrovia.module.user_center.info.MealActivity;
import com.car.lanrovia.module.user_center.info.ResetPasswordActivity;
import com.car.lanrovia.module.user_center.info.UserInfoActivity;
import com.car.lanrovia.module.vo.activity.FACodeEditActivity;
import com.car.lanrovia.module.vo.activity.FACodeReadActivity;
import com.car.lanrovia.module.web.WebViewActivity;
import com.car.lanrovia.smartStore.AddNewAppointmentActivity;
import com.car.lanrovia.smartStore.AppointMentSuccessActivity;
import com.car.lanrovia.smartStore.NewProjectDetailActivity;
import com.car.lanrovia.smartStore.carInfo.addCarInfo.AddCarInfoActivity;
import com.car.lanrovia.smartStore.catchCar.CatchCarRecordActivity;
import com.car.lanrovia.smartStore.project.ShopProjectsActivity;
import com.car.lanrovia.smartStore.storeManagement.StoreManagementActivity;
import com.car.lanrovia.smartStore.storeManagement.StoreManagementPreActivity;
import com.car.lanrovia.test.tesla.TeslaDataActivity;
import com.hwangjr.rxbus.RxBus;
import com.lanrovia.interfaces.data.ContactCustomerServiceData;
import com.lanrovia.interfaces.data.OperationData;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.core.lua.job.YSSpecialFunctionJobModel;
import com.talmedex.jhb.activity.LongDistanceActivity;
import com.talmedex.jhb.activity.LongDistancePrepareActivity;

import app.api.ApiConfig;

import app.data.DefaultHolder;

import app.log2.LogUtils;

import app.login.model.LoadingCallback;
import app.login.model.LoginModel;

import java.util.ArrayList;

/**
 * Holds no state of its own and every member is static. The extra key strings here must match the
 * ones each target activity reads, because a mismatched key makes the extra look absent on the
 * receiving side.
 */
public class ActivityJumper {

    /**
     * The step object goes under "KEY_OPERATION_DATA", the same key the OperationData helpers use
     * for their payload. The int skip goes under "KEY_ID" and the title under "KEY_TITLE".
     */
    public static void openFunctionUsage(String functionLogicId, YSSpecialFunctionJobModel.YSSpecialFunctionOprationStep step, int skip, String title) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, FuncUsageActivity.class);
        intent.putExtra("TYPE_FUNCTION_LOGIC_ID", functionLogicId);
        intent.putExtra("KEY_OPERATION_DATA", step);
        intent.putExtra("KEY_ID", skip);
        intent.putExtra("KEY_TITLE", title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * code goes under "TYPE_FUNCTION_LOGIC_ID", the key openFunctionUsage and the remote helpers
     * also use. isNewUi travels as a boolean under "TYPE_IS_NEWUI".
     */
    public static void openFunctionList(String code, String name, boolean isNewUi) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, FuncListActivity.class);
        intent.putExtra("TYPE_FUNCTION_LOGIC_ID", code);
        intent.putExtra("TYPE_FUNCTION_NAME", name);
        intent.putExtra("TYPE_IS_NEWUI", isNewUi);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * setFlags replaces the whole flag set rather than adding to it. On a fresh Intent both give
     * the same result, FLAG_ACTIVITY_NEW_TASK alone. typeId is a primitive int here, unlike
     * openCarTechMain, which takes an Integer.
     */
    public static void openCarTechJlr(OperationData data, int typeId) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, CarTechJLRActivity.class);
        intent.putExtra("KEY_OPERATION_DATA", data);
        intent.putExtra("KEY_FUNC_TYPE_ID", typeId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Delegates with isDelete false, so the viewer opens without its delete control. The caller's
     * context is used as given.
     */
    public static void showPictures(Context context, ArrayList<String> urls, int position) {
        showPicturesWithDelete(context, urls, position, false);
    }

    /**
     * KEY_PICTURE_IS_FIT_CENTER is always true from this helper. position indexes into urls: with
     * three urls, position 2 opens on the last one. No range check is made here. Setting NEW_TASK
     * lets this work when the caller passes the Application context as well as when it passes an
     * Activity.
     */
    public static void showPicturesWithDelete(Context context, ArrayList<String> urls, int position, boolean isDelete) {
        Intent intent = new Intent(context, LargeViewActivity.class);
        intent.putExtra("KEY_PICTURE_URLS", urls);
        intent.putExtra("KEY_PICTURE_POSITION", position);
        intent.putExtra("KEY_PICTURE_IS_FIT_CENTER", true);
        intent.putExtra("KEY_PICTURE_SHOW_DELETE", isDelete);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The service name and order number go under the camel-case keys "serviceName" and "orderSn".
     * openLongDistancePrepare uses the same pair of keys for its screen.
     */
    public static void openLongDistance(String name, String sn) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, LongDistanceActivity.class);
        intent.putExtra("serviceName", name);
        intent.putExtra("orderSn", sn);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openLongDistancePrepare(String name, String sn) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, LongDistancePrepareActivity.class);
        intent.putExtra("serviceName", name);
        intent.putExtra("orderSn", sn);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void backToMain() {
        backToMainIfNeeded(false);
    }

    /**
     * Checks the top activity first, so a call made while UIMainActivity is already in front does
     * nothing instead of navigating to main again. Otherwise ApplicationUtils.toMain does the
     * navigation.
     */
    public static void backToMainIfNeeded(boolean finishNow) {
        if (!(ApplicationUtils.getInstance().getTopActivity() instanceof UIMainActivity)) {
            ApplicationUtils.getInstance().toMain();
        }
    }

    public static void openMeal() {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, MealActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openMyMessage() {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, MyMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The token part is added only when LoginModel reports a login, in the form user id,
     * underscore, token. For user id 42 and token abc, the URL ends with
     * "&app_login_token=42_abc". A logged-out user gets the bare login-select URL. The page opens
     * with an empty title through openWebPageWithTitle.
     */
    public static void openWebWithLoginToken() {
        StringBuilder url = new StringBuilder();
        url.append(ApiConfig.openPlatformBaseUrl);
        url.append(ApiConfig.loginSelectPath);
        if (LoginModel.getInstance2().isLoggedIn()) {
            url.append("&app_login_token=");
            url.append(LoginModel.getInstance2().getUserId());
            url.append("_");
            url.append(LoginModel.getInstance2().getLoginToken());
        }
        ActivityJumper.openWebPageWithTitle("", url.toString());
    }

    /**
     * The two codes go under differently named keys: the int localCode under
     * KEY_GUIDEINFO_ERROR_CODE, and the String code under KEY_GUIDEINFO_ERROR_TYPE.
     */
    public static void openOperationGuide(int localCode, String errorMsg, String code, ContactCustomerServiceData serviceInfo) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, OperationGuideActivity.class);
        intent.putExtra("KEY_GUIDEINFO_ERROR_CODE", localCode);
        intent.putExtra("KEY_GUIDEINFO_ERROR_MSG", errorMsg);
        intent.putExtra("KEY_GUIDEINFO_ERROR_TYPE", code);
        // When serviceInfo is null, KEY_OPERATION_DATA is left out entirely rather than stored as
        // null. OperationGuideActivity then sees no service contact data at all.
        if (serviceInfo != null) {
            intent.putExtra("KEY_OPERATION_DATA", serviceInfo);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开图片选择
     */
    public static void openPictureChooser(Activity activity, int count) {
        // Starts from the given activity with request code 1, so the picked images come back to
        // that activity's onActivityResult under code 1. Use openPictureChooserForResult when code
        // 1 would clash with another request. count is sent as the selection limit.
        Intent intent = new Intent(activity, PictureChooseActivity.class);
        intent.putExtra("EXTRA_KEY_MAX_SELECT_COUNT", count);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 打开图片选择
     */
    public static void openPictureChooserForResult(Activity activity, int count, int requestCode) {
        // Same screen and limit extra as openPictureChooser, but the caller chooses requestCode.
        // This lets the caller tell this result apart from others in its onActivityResult.
        Intent intent = new Intent(activity, PictureChooseActivity.class);
        intent.putExtra("EXTRA_KEY_MAX_SELECT_COUNT", count);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openProblemDetail(String problemId) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, ProblemDetailActivity.class);
        intent.putExtra("KEY_PROBLEM_ID", problemId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * projectId is an int under "PROJECT_ID", the same key that openAppointmentByProject and
     * openAppointmentSuccess use for their targets.
     */
    public static void openProjectDetail(int projectId) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, NewProjectDetailActivity.class);
        intent.putExtra("PROJECT_ID", projectId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // started from the application context
        context.startActivity(intent);
    }

    /**
     * Passes the OperationData whole under KEY_OPERATION_DATA. openResetMaintainData,
     * openToolThreeTwo and the FA code helpers use the same key.
     */
    public static void openRemoteAssistance(OperationData data) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, RemoteAssistanceActivity.class);
        intent.putExtra("KEY_OPERATION_DATA", data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The parameter order, with groupId first, differs from the order the extras are written in.
     * Each value is keyed by name, so only the keys matter to the receiver.
     */
    public static void openRemoteAssistanceGeneration(String groupId, String functionLogicId, String functionId, String functionName) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, RemoteAssistanceGenerationActivity.class);
        intent.putExtra("TYPE_FUNCTION_ID", functionId);
        intent.putExtra("TYPE_FUNCTION_LOGIC_ID", functionLogicId);
        intent.putExtra("TYPE_FUNCTION_NAME", functionName);
        intent.putExtra("TYPE_FUNCTION_GROUP_ID", groupId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Every function field is read from data here, so a null data throws NullPointerException
     * before any activity starts. The four function fields are copied as separate extras instead
     * of passing the object. Next to them go the credentials under KEY_USERNAME and KEY_PASSWORD,
     * and a fixed KEY_STATUS of 1.
     */
    public static void openRemoteToolConnect(OperationData data, String userId, String password) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, YSRemoteToolConnectActivity.class);
        intent.putExtra("TYPE_FUNCTION_LOGIC_ID", data.functionLogicId);
        intent.putExtra("TYPE_FUNCTION_ID", data.functionId);
        intent.putExtra("TYPE_FUNCTION_NAME", data.functionName);
        intent.putExtra("TYPE_FUNCTION_GROUP_ID", data.functionGroupId);
        intent.putExtra("KEY_USERNAME", userId);
        intent.putExtra("KEY_PASSWORD", password);
        intent.putExtra("KEY_STATUS", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openResetMaintainData(OperationData data) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, ResetMaintainDataActivity.class);
        intent.putExtra("KEY_OPERATION_DATA", data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The name is passed under the key "FLAG_ENTER_NAME", as given, including null.
     */
    public static void openResetPassword(String name) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("FLAG_ENTER_NAME", name);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The request code 1001 is fixed, so the calling activity must match 1001 in its
     * onActivityResult to receive the scan result. No extras are sent.
     */
    public static void openScanObd(Activity activity) {
        Intent intent = new Intent(activity, ScanObdActivity.class);
        activity.startActivityForResult(intent, 1001);
    }

    /**
     * showGuide goes under the lower-case key "showGuide", which openStoreManagement shares for
     * its own screen.
     */
    public static void openShopProjects(boolean showGuide) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, ShopProjectsActivity.class);
        intent.putExtra("showGuide", showGuide);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // started from the application context
        context.startActivity(intent);
    }

    public static void openStoreManagement(boolean showGuide) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, StoreManagementActivity.class);
        intent.putExtra("showGuide", showGuide);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // started from the application context
        context.startActivity(intent);
    }

    /**
     * storeMenu is passed as given, including null, under "STORE_MENU".
     */
    public static void openStoreManagementPre(String storeMenu) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, StoreManagementPreActivity.class);
        intent.putExtra("STORE_MENU", storeMenu);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // started from the application context
        context.startActivity(intent);
    }

    /**
     * Opens the shop list page with index 0.
     */
    public static void openDefaultWebPage() {
        openWebPage(0);
    }

    public static void openTeslaData() {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, TeslaDataActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The index is appended as text to the end of the shop list path, so index 0 yields
     * h5ShopBaseUrl + shopListPath + "0". The title comes from the selling_shop string resource.
     * Both hide-navigation and fullscreen are forced on.
     */
    public static void openWebPage(int index) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("KEY_URL", ApiConfig.h5ShopBaseUrl + ApiConfig.shopListPath + index);
        intent.putExtra("KEY_TITLE", context.getString(R.string.selling_shop));
        intent.putExtra("KEY_HIDE_NAVIGATION", true);
        intent.putExtra("KEY_FULLSCREEN", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openToolThreeTwo(OperationData data) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, ToolThreeTwoActivity.class);
        intent.putExtra("KEY_OPERATION_DATA", data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openAbout() {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, AboutActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The job name and RouteEntry are stored in static fields of ToolThreeTwoInfoActivity, not in
     * the Intent. They must be assigned before startActivity, and a later call overwrites them for
     * any instance still reading them. The remaining strings travel as extras under the shared
     * TYPE_FUNCTION_* keys plus TYPE_FROM_WHERE.
     */
    public static void openToolThreeTwoInfo(String jobName, RouteEntry tool32Job, String functionGroupId, String functionLogicId, String functionId, String functionName, String fromWhere) {
        Context context = ApplicationUtils.getInstance().getApplication();
        // Assigned before the Intent is even built, so the values are in place whenever the
        // activity reads them.
        ToolThreeTwoInfoActivity.jobName = jobName;
        ToolThreeTwoInfoActivity.tool32Job = tool32Job;
        Intent intent = new Intent(context, ToolThreeTwoInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("TYPE_FUNCTION_ID", functionId);
        intent.putExtra("TYPE_FUNCTION_LOGIC_ID", functionLogicId);
        intent.putExtra("TYPE_FUNCTION_NAME", functionName);
        intent.putExtra("TYPE_FUNCTION_GROUP_ID", functionGroupId);
        intent.putExtra("TYPE_FROM_WHERE", fromWhere);
        context.startActivity(intent);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, and either one leaves its extra out entirely. So
     * AddCarInfoActivity sees "filePath" or "carNum" only when a non-empty value was given. The
     * carName argument is stored under "carNum".
     */
    public static void openAddCarInfo(String path, String carName) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, AddCarInfoActivity.class);
        if (!TextUtils.isEmpty(path)) {
            intent.putExtra("filePath", path);
        }
        if (!TextUtils.isEmpty(carName)) {
            intent.putExtra("carNum", carName);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // started from the application context
        context.startActivity(intent);
    }

    /**
     * Uses the same static-field handoff as openToolThreeTwoInfo, with argument in place of the
     * RouteEntry. ToolThreeTwoResultActivity.jobName and argument are set first, and the extras
     * carry the function ids and origin.
     */
    public static void openToolThreeTwoResult(String jobName, String argument, String functionGroupId, String functionLogicId, String functionId, String functionName, String fromWhere) {
        Context context = ApplicationUtils.getInstance().getApplication();
        ToolThreeTwoResultActivity.jobName = jobName;
        ToolThreeTwoResultActivity.argument = argument;
        Intent intent = new Intent(context, ToolThreeTwoResultActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("TYPE_FUNCTION_ID", functionId);
        intent.putExtra("TYPE_FUNCTION_LOGIC_ID", functionLogicId);
        intent.putExtra("TYPE_FUNCTION_NAME", functionName);
        intent.putExtra("TYPE_FUNCTION_GROUP_ID", functionGroupId);
        intent.putExtra("TYPE_FROM_WHERE", fromWhere);
        context.startActivity(intent);
    }

    /**
     * Brings up the brand tab of MainActivity, the same event as the home screen's brand icon.
     */
    public static void openCarSelection() {
        // The event is posted with the tag "BRAND_DID_SELECT" and DefaultHolder.instance as
        // payload. Only RxBus subscribers registered for that tag react, and no activity is
        // started here.
        RxBus.get().post("BRAND_DID_SELECT", DefaultHolder.instance);
    }

    /**
     * Opens a booking of the store by its id; AddNewAppointmentActivity reads it as "ORDER_ID".
     */
    public static void openAppointmentDetail(int orderId) {
        // orderId is sent as an int extra. openAppointmentByProject is the project-based way into
        // the same activity.
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, AddNewAppointmentActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A booking that has arrived is an order; it opens on the same screen.
     */
    public static void openOrderDetail(int orderId) {
        openAppointmentDetail(orderId);
    }

    /**
     * Sends no extras at all, so AddNewAppointmentActivity receives neither ORDER_ID nor
     * PROJECT_ID. addFlags returns the same Intent, which lets the flag be set inline.
     */
    public static void openAddNewAppointment() {
        Context context = ApplicationUtils.getInstance().getApplication();
        context.startActivity(new Intent(context, AddNewAppointmentActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Unlike openToolThreeTwo, which passes the whole OperationData under KEY_OPERATION_DATA, this
     * copies five of its fields, including fromWhere, into separate extras. A null data throws
     * NullPointerException.
     */
    public static void openToolThreeTwoSelectFile(OperationData data) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, ToolThreeTwoSelectFileActivity.class);
        intent.putExtra("TYPE_FUNCTION_ID", data.functionId);
        intent.putExtra("TYPE_FUNCTION_LOGIC_ID", data.functionLogicId);
        intent.putExtra("TYPE_FUNCTION_NAME", data.functionName);
        intent.putExtra("TYPE_FUNCTION_GROUP_ID", data.functionGroupId);
        intent.putExtra("TYPE_FROM_WHERE", data.fromWhere);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Sends PROJECT_ID with APPOINTMENT_TYPE set to true. This sets it apart from
     * openAppointmentDetail, which enters the same activity with ORDER_ID.
     */
    public static void openAppointmentByProject(int projectId) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, AddNewAppointmentActivity.class);
        intent.putExtra("PROJECT_ID", projectId);
        intent.putExtra("APPOINTMENT_TYPE", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // started from the application context
        context.startActivity(intent);
    }

    public static void openUserInfo() {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same extras as openWebPageWithTitle, with KEY_IS_AGREEMENT set to true added.
     */
    public static void openAgreement(String title, String url) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("KEY_URL", url);
        intent.putExtra("KEY_TITLE", title);
        intent.putExtra("KEY_IS_AGREEMENT", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The shop value-added URL first gets the login token through LoginModel.appendLoginToken,
     * then "&action=" and the number. For action 3, the URL ends in "&action=3". The title is
     * empty.
     */
    public static void openWebPageWithAction(int action) {
        ActivityJumper.openWebPageWithTitle("", LoginModel.getInstance2().appendLoginToken(ApiConfig.shopValueAddedUrl) + "&action=" + action);
    }

    /**
     * needSubscribe is stored under "WECHAT_CAN_USE". appointmentTime goes under
     * "CATCH_CAR_RECORD_FROM_CATCH_TIME", the key openCatchCarRecordByTime also uses.
     */
    public static void openAppointmentSuccess(int projectId, String appointmentTime, boolean needSubscribe) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, AppointMentSuccessActivity.class);
        intent.putExtra("PROJECT_ID", projectId);
        intent.putExtra("WECHAT_CAN_USE", needSubscribe);
        intent.putExtra("CATCH_CAR_RECORD_FROM_CATCH_TIME", appointmentTime);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // started from the application context
        context.startActivity(intent);
    }

    /**
     * Starts no screen. It only hands callback to LoginModel.requireLogin, so what happens next
     * depends on that call.
     */
    public static void registerListener(LoadingCallback callback) {
        LoginModel.getInstance2().requireLogin(callback);
    }

    public static void openAsk() {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, AskActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Base web helper that openWebWithLoginToken, openWebPageWithAction and the cid helpers call
     * with an empty title. It sets only the URL and title, leaving the fullscreen and navigation
     * extras absent.
     */
    public static void openWebPageWithTitle(String title, String url) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("KEY_URL", url);
        intent.putExtra("KEY_TITLE", title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * TYPE_EDIT set to true with the problem id opens AskDetailActivity for editing.
     * openAskDetailForCar reaches the same activity with car fields instead and without TYPE_EDIT.
     */
    public static void openEditAsk(String problemId) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, AskDetailActivity.class);
        intent.putExtra("TYPE_EDIT", true);
        intent.putExtra("TYPE_PROBLEM_ID", problemId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * KEY_RIGHT_TITLE and KEY_RIGHT_URL are passed as given. This helper does not check that they
     * are non-null.
     */
    public static void openWebPageWithRightButton(String title, String url, String rightTitle, String rightUrl) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("KEY_URL", url);
        intent.putExtra("KEY_TITLE", title);
        intent.putExtra("KEY_RIGHT_TITLE", rightTitle);
        intent.putExtra("KEY_RIGHT_URL", rightUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The parameter names differ from their keys: brand goes under TYPE_CAR_BRAND_ID, group under
     * TYPE_CAR_PLATFORM_ID and series under TYPE_CAR_TYPE_ID.
     */
    public static void openAskDetailForCar(String carType, String brand, String group, String series) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, AskDetailActivity.class);
        intent.putExtra("TYPE_CAR_NAME", carType);
        intent.putExtra("TYPE_CAR_BRAND_ID", brand);
        intent.putExtra("TYPE_CAR_PLATFORM_ID", group);
        intent.putExtra("TYPE_CAR_TYPE_ID", series);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Only KEY_FULLSCREEN is set besides the URL and title. openWebPageWithOptions also controls
     * KEY_HIDE_NAVIGATION.
     */
    public static void openWebPageFullscreen(String title, String url, boolean isFullscreen) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("KEY_URL", url);
        intent.putExtra("KEY_TITLE", title);
        intent.putExtra("KEY_FULLSCREEN", isFullscreen);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openCancelAccount() {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, CancelAccountActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openWebPageWithOptions(String title, String url, boolean isFullscreen, boolean hideNavigation) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("KEY_URL", url);
        intent.putExtra("KEY_TITLE", title);
        intent.putExtra("KEY_HIDE_NAVIGATION", hideNavigation);
        intent.putExtra("KEY_FULLSCREEN", isFullscreen);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The serial comes from TelviTixManager.getStatus. An empty value, or one containing a run of
     * nine zeros, shows the dismiss-only alert and returns without navigating. For example, "" or
     * "AB000000000C" stop here, while a serial with at most eight zeros in a row continues.
     */
    public static void openBackupGroup() {
        String carSerialNumber = TelviTixManager.getInstance().getStatus();
        if (TextUtils.isEmpty(carSerialNumber) || carSerialNumber.contains("000000000")) {
            DialogUtils.showDismissOnlyAlert();
            return;
        }
        // Uses the top activity rather than the Application, so no NEW_TASK flag is added and the
        // screen joins the current task. This relies on a top activity being available.
        Context activity = ApplicationUtils.getInstance().getTopActivity();
        Intent intent = new Intent(activity, CarTechBackupGroupActivity.class);
        activity.startActivity(intent);
    }

    /**
     * typeId is an Integer, so putExtra resolves to the Serializable overload without unboxing. A
     * null typeId is stored as null rather than failing, unlike the int in openCarTechJlr.
     */
    public static void openCarTechMain(OperationData data, Integer typeId) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, CarTechMainActivity.class);
        intent.putExtra("KEY_FUNC_TYPE_ID", typeId);
        intent.putExtra("KEY_OPERATION_DATA", data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The same status int goes under both "catch_car_record_status" and
     * "CATCH_CAR_RECORD_FROM_CATCH_TIME", along with the tab flag. openCatchCarRecordByTime puts a
     * String under that second key instead.
     */
    public static void openCatchCarRecord(int status, boolean fromCatchCarTab) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, CatchCarRecordActivity.class);
        intent.putExtra("catch_car_record_status", status);
        intent.putExtra("CATCH_CAR_RECORD_FROM_CATCH_TIME", status);
        intent.putExtra("CATCH_CAR_RECORD_FROM_CATCH_CAR_TAB", fromCatchCarTab);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // started from the application context
        context.startActivity(intent);
    }

    /**
     * Only the time String is sent, so the activity finds no status and no tab flag.
     */
    public static void openCatchCarRecordByTime(String appointmentTime) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, CatchCarRecordActivity.class);
        intent.putExtra("CATCH_CAR_RECORD_FROM_CATCH_TIME", appointmentTime);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // started from the application context
        context.startActivity(intent);
    }

    public static void openCommentDetail(String commentId) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("KEY_COMMENT_ID", commentId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Builds the same token part as openWebWithLoginToken, but on companyIndexPath. cid is added
     * only when it is non-empty and not "0": "17" adds "&cid=17", while null, "" or "0" add
     * nothing. isEmpty runs first, so a null cid never reaches equals.
     */
    public static void openWebPageByCid(String cid) {
        StringBuilder url = new StringBuilder();
        url.append(ApiConfig.openPlatformBaseUrl);
        url.append(ApiConfig.companyIndexPath);
        if (LoginModel.getInstance2().isLoggedIn()) {
            url.append("&app_login_token=");
            url.append(LoginModel.getInstance2().getUserId());
            url.append("_");
            url.append(LoginModel.getInstance2().getLoginToken());
        }
        if (!TextUtils.isEmpty(cid) && !cid.equals("0")) {
            url.append("&cid=");
            url.append(cid);
        }
        ActivityJumper.openWebPageWithTitle("", url.toString());
    }

    /**
     * Follows the same URL rules as openWebPageByCid, but on companyVipPath.
     */
    public static void openWebPageByCidWithLog(String cid) {
        StringBuilder url = new StringBuilder();
        url.append(ApiConfig.openPlatformBaseUrl);
        url.append(ApiConfig.companyVipPath);
        if (LoginModel.getInstance2().isLoggedIn()) {
            url.append("&app_login_token=");
            url.append(LoginModel.getInstance2().getUserId());
            url.append("_");
            url.append(LoginModel.getInstance2().getLoginToken());
        }
        if (!TextUtils.isEmpty(cid) && !cid.equals("0")) {
            url.append("&cid=");
            url.append(cid);
        }
        // The logged message is a fixed string. No part of the built URL or token is passed to
        // LogUtils.
        LogUtils.info("ViewJumpManager", "登陆token：***");
        ActivityJumper.openWebPageWithTitle("", url.toString());
    }

    /**
     * Always starts UIMainActivity, with no check of the top activity of the kind
     * backToMainIfNeeded makes.
     */
    public static void openMain() {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, UIMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openDiagUpdateCenter() {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, DiagUpdateCenterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openFaCodeEdit(OperationData data) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, FACodeEditActivity.class);
        intent.putExtra("KEY_OPERATION_DATA", data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openFaCodeRead(OperationData data) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, FACodeReadActivity.class);
        intent.putExtra("KEY_OPERATION_DATA", data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * recordsId goes under RECORDS_ID next to the operation data. openFaultDiagnosisStart sends
     * the data alone.
     */
    public static void openFaultDiagnosis(OperationData data, String recordsId) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, FaultDiagnosisActivity.class);
        intent.putExtra("RECORDS_ID", recordsId);
        intent.putExtra("KEY_OPERATION_DATA", data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openFaultDiagnosisStart(OperationData data) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, FaultDiagnosisStartActivity.class);
        intent.putExtra("KEY_OPERATION_DATA", data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * from is passed as given under KEY_FROM.
     */
    public static void openFeedback(String from) {
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("KEY_FROM", from);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
