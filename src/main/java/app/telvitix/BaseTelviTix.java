/*
 * Holds the state of one selected vehicle function and drives it from the first tap to a recorded
 * result. Before running, ensureOperation chains login, the ObdCheckRunnable, CheckAuthRunnable
 * and ConfirmRunnable steps, the Bluetooth link checks, rights and server authorisation, an
 * attention dialog and a VIN check. Any of these gates may end the chain by showing a dialog
 * instead of calling on. Afterwards the record methods send analytics, a deduction request and a
 * usage-record upload, then pick a closing dialog from the upload outcome. The remaining helpers
 * turn coding-module lists into ECU parameters for YSLuaManager jobs. setOperation must come
 * first, because most paths dereference operation.
 */
package app.telvitix;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.analytics.DataReportManager;
import app.api.RestApiAccessor;
import app.bluetooth.BluetoothService;
import app.buildinfo.BuildType;
import callback.OperationCallback;
import app.config.AppConfig;
import app.login.model.LoginModel;
import com.car.lanrovia.utils.ActivityJumper;
import app.data.DefaultHolder;
import app.dialog.DialogCallback;
import app.dialog.DialogUtils;
import app.dialog2.DialogHelper;
import app.dialog3.CodeDialogManager;
import app.dialog3.ObdSelectDialog;
import app.dialog3.ReadParserCarFailedDialog;
import logger.Logger2;
import app.remote.LoginCallback;
import app.remote.RemoteToolManager;
import app.vehicle.CodingNameCache;
import app.vehicle.HiddenFunctionHolder;

import com.lanrovia.interfaces.JHB.result.CarFuncListResult;
import com.lanrovia.interfaces.data.AuthenticationData;
import com.lanrovia.interfaces.data.CarModelData;
import com.lanrovia.interfaces.data.ContactCustomerServiceData;
import com.lanrovia.interfaces.data.DeductionTimesData;
import com.lanrovia.interfaces.data.OperationData;
import com.lanrovia.interfaces.data.PublicTestingCheckFuncUseData;
import com.lanrovia.interfaces.data.PublicTestingUploadRecordsData;
import com.lanrovia.interfaces.data.ReportWithFuncUseData;
import com.lanrovia.interfaces.data.UploadRecordsData;
import com.lanrovia.interfaces.info.CompanyInfo;
import com.lanrovia.interfaces.info.pad.CarInfo;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.AuthenticationResult;
import com.lanrovia.interfaces.result.DeductionTimesResult;
import com.lanrovia.interfaces.result.PublicTestingCheckFuncUseResult;
import com.lanrovia.interfaces.result.PublicTestingUploadRecordsResult;
import com.lanrovia.interfaces.result.UploadRecordResult;
import com.lanrovia.interfaces.result.UploadThirdRecordResult;
import com.hwangjr.rxbus.RxBus;
import com.talmedex.base.extend.StringExtendKt;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.StringUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.core.R;
import com.talmedex.core.bmwmodel.model.CodingModel;
import com.talmedex.core.lua.ILuaCallBack;
import com.talmedex.core.lua.YSLuaManager;
import com.talmedex.core.lua.job.YSBaseFunctionJobModel;
import com.talmedex.core.lua.job.YSBaseJobModel;
import com.talmedex.core.lua.job.YSSpecialFunctionJobModel;
import com.talmedex.core.lua.job.base.YSBaseFunctionJob;
import com.talmedex.core.lua.job.base.YSBaseFunctionJobResult;
import com.talmedex.core.lua.job.info.YSSpecialJobInfo;
import com.talmedex.core.lua.model.YSCommonBlockParamForCode;
import com.talmedex.core.lua.model.YSCommonByteParamForCode;
import com.talmedex.core.lua.model.YSCommonModuleParamForCode;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

public class BaseTelviTix {

    /**
     * These strings, together with functionLogicName, are copied from the current OperationData by
     * doOperationWithData. The report and record builders read them in several places instead of
     * going back to operation.
     */
    protected String functionName = "";
    protected String functionId = "";
    protected String functionLogicId = "";
    protected String functionGroupId = "";
    protected String functionGroupName = "";
    /**
     * When this equals "ToolBox", every record call takes the direct-jump path. That path uploads
     * a third-function record and sends body_id.
     */
    protected String fromWhere = "";
    protected String bodyId = "";
    /**
     * pendingIds and thirdFuncList are filled by setFunctionLogic and emptied by deductAndUpload
     * and uploadPublicTestingRecord. Only the first thirdFuncList entry is ever read, as the
     * sub-function id and name in requests and reports.
     */
    protected List<String> pendingIds = new ArrayList<>();
    protected String functionLogicName = "";
    protected List<UploadRecordsData.ThirdFunctionData> thirdFuncList = new ArrayList<>();
    /**
     * This is the comma-joined form of pendingIds. getLogicIdForLog prefers it over
     * functionLogicId when it is not empty.
     */
    protected String joinedIds = "";
    protected OperationData operation;
    /**
     * setVin2 keeps this at exactly 17 characters, and getVin returns the seventeen-zero string
     * for anything else. reset restores the default.
     */
    protected String vin = "00000000000000000";
    protected boolean hasDeductionFlag = false;
    /**
     * matchesFilter compares this against the ";"-separated keys it is given. An empty value never
     * matches.
     */
    protected String filterKey = "";
    /**
     * This handler is static, so all instances share it. It is bound to the main looper, so tasks
     * posted through it or through postDelayed run on the UI thread.
     */
    protected static Handler mainHandler = new Handler(Looper.getMainLooper());

    public void setOperation(OperationData operation) {
        doOperationWithData(operation);
    }

    /**
     * This writes into the current operation, so it needs setOperation first. The tag later picks
     * the Project name in the result report built by logAndUpload.
     */
    public void setProjectTag(int projectTag) {
        operation.project_tag = projectTag;
    }

    /**
     * Keeps the object itself in operation and copies its ids and names into the fields.
     * pendingIds, thirdFuncList and vin are left untouched. A new operation therefore keeps the
     * previous function-logic selection until setFunctionLogic or a record call clears it.
     */
    protected void doOperationWithData(OperationData data) {
        Logger2.info("BaseTelviTix", "doOperationWithData: " + data);
        operation = data;
        functionGroupId = data.functionGroupId;
        functionGroupName = data.functionGroupName;
        functionId = data.functionId;
        functionName = data.functionName;
        functionLogicId = data.functionLogicId;
        functionLogicName = data.functionLogicName;
        fromWhere = data.fromWhere;
        bodyId = data.bodyId;
    }

    public void setVin2(String vin) {
        // Only a non-empty 17-character value is stored. For example, a 16-character VIN or null
        // stores the seventeen-zero string instead of the input.
        if (!TextUtils.isEmpty(vin) && vin.length() == 17) {
            this.vin = vin;
        } else {
            this.vin = "00000000000000000";
        }
    }

    public String getVin() {
        // vin is protected and can be assigned without going through setVin2, so the length is
        // checked again on every read.
        if (TextUtils.isEmpty(vin) || vin.length() != 17) {
            return "00000000000000000";
        }
        return vin;
    }

    /**
     * Reads the session's needsObdReset. When it is true, ObdCheckRunnable skips the tag-3 tip and
     * checkRightsThen skips its rights checks. checkPublicTesting also runs its callback without
     * asking the server.
     */
    final boolean isCarBusy() {
        return AppConfig.getAppSession().needsObdReset();
    }

    /**
     * Replaces the selection rather than adding to it. Both lists are cleared first, so repeated
     * calls keep only the last selection. joinedIds is rebuilt from the new ids with "," as
     * separator.
     */
    public void setFunctionLogic(List<String> pendingIds, String functionLogicName, List<UploadRecordsData.ThirdFunctionData> dataList) {
        this.pendingIds.clear();
        thirdFuncList.clear();
        this.pendingIds.addAll(pendingIds);
        this.functionLogicName = functionLogicName;
        this.joinedIds = StringUtils.arrayToString(pendingIds, ",");
        this.thirdFuncList.addAll(dataList);
    }

    protected void ensureSession(String fromTag, Runnable callback) {
        // The callback runs from requireLogin's answer, whatever state value that answer carries.
        LoginModel.getInstance2().requireLogin(state -> callback.run());
    }

    /**
     * This is the entry point of the full pre-run chain, with no sub-function: login, then
     * ObdCheckRunnable, ensureReadyThen, the rights and authorisation checks, and finally
     * confirmThenRun. callback runs only if every step lets the chain continue.
     */
    public void ensureOperation(Runnable callback) {
        checkStatusThenRun(0, callback);
    }

    /**
     * subFuncId travels through every step of the chain. It ends up as sub_func_id in the
     * authorisation request and in the important-use report sent by confirmThenRun.
     */
    public void checkStatusThenRun(int subFuncId, Runnable callback) {
        ensureSession(this.fromWhere, new ObdCheckRunnable(this, subFuncId, callback));
    }

    /**
     * A shorter path than ensureOperation: there are no login, link, rights or confirm steps. With
     * no operation set, the callback is dropped. For a pad operation it runs at once. clickType 1
     * asks the public-testing endpoint, and any other value asks the authentication endpoint.
     */
    public void authorizeAndRun(int subFuncId, int clickType,  Runnable callback) {
        if (operation == null) {
            return;
        }
        if (operation.isPad) {
            callback.run();
            return;
        }
        if (clickType == 1) {
            checkPublicTesting(functionId, functionGroupId, subFuncId, callback);
        } else {
            authenticateFunc(this.operation.functionName, this.functionId, this.functionGroupId, subFuncId, callback);
        }
    }

    /**
     * Wraps callback in CheckAuthRunnable, so the rights check starts only once checkObdReady
     * finds the link usable.
     */
    final void ensureReadyThen(int subFuncId, Runnable callback) {
        checkObdReady(new CheckAuthRunnable(this, subFuncId, callback));
    }

    /**
     * These dialog handlers for checkObdReady only close their dialog. The callback that was
     * waiting is not resumed.
     */
    private static void dismissUpgradeDialog(AlertDialog d, boolean ok) {
        d.dismiss();
    }

    private static void dismissObdDialog(AlertDialog d, boolean ok) {
        d.dismiss();
    }

    /**
     * Tests the Bluetooth state in a fixed order. callback is run directly only when commState is
     * 2 and isReady is true. When commState is not 2, it is handed to sendCurrentObdIdIfIdleThen.
     * The dialog branches drop it.
     */
    private void checkObdReady(Runnable callback) {
        if (!BluetoothService.getInstance().isConnected()) {
            ObdSelectDialog.INSTANCE.show();
            return;
        }
        Activity activity = ApplicationUtils.getInstance().getTopActivity();
        // Checked before deferredState and commState, so an unconnected device always gets the
        // connecting dialog first.
        if (!BluetoothService.getInstance().isDeviceConnected()) {
            DialogUtils.showSimpleDialog(activity, activity.getString(R.string.tip), null,
                    activity.getString(R.string.obd_connecting),
                    activity.getString(R.string.i_know),
                    BaseTelviTix::dismissObdDialog);
        } else if (BluetoothService.getInstance().deferredState == 1) {
            // deferredState 1 is checked before commState, so the upgrading dialog, filled with
            // pendingText, appears even when the link state would otherwise let the chain go on.
            DialogUtils.showSimpleDialog(activity, activity.getString(R.string.tip), null,
                    activity.getString(R.string.upgrading, BluetoothService.getInstance().pendingText),
                    activity.getString(R.string.i_know),
                    BaseTelviTix::dismissUpgradeDialog);
        } else if (BluetoothService.getInstance().commState != 2) {
            BluetoothService.getInstance().sendCurrentObdIdIfIdleThen(callback);
        } else if (BluetoothService.getInstance().isReady()) {
            callback.run();
        } else {
            new ReadParserCarFailedDialog().show4();
        }
    }

    /**
     * fallback is the way forward: it carries on to public testing or server authorisation. The
     * checks run in order: needsObdReset, free goods, expired OBD, missing rights, then the two
     * write-off confirmations. Those confirmations receive fallback instead of running it here.
     */
    private void checkRightsThen(String funcName, String diagId, String groupId, int subFuncId, Runnable callback, Runnable fallback) {
        if (isCarBusy()) {
            fallback.run();
            return;
        }

        // A sales_price that parses to zero skips all further rights checks. For example, "0.00"
        // qualifies. A non-numeric price makes Double.valueOf throw NumberFormatException.
        boolean isSpecialWithServer = this.operation.goodsInfo != null
                && this.operation.goodsInfo.sales_price != null
                && Double.valueOf(this.operation.goodsInfo.sales_price) == 0.0;
        if (isSpecialWithServer) {
            fallback.run();
            return;
        }
        // The pay prompt appears only when the function is not already in use for this diagId and
        // the OBD is expired. The prompt ends the chain.
        if (!AppConfig.getAppSession().isFunctionInUse(funcName, diagId) && BluetoothService.getInstance().isExpiredObd()) {
            showPayDialog();
            return;
        }
        // With no rights package, a function order must exist with write_off 0 or 1. For example,
        // rights_package 0 with write_off 2, or with no order at all, shows the buy popup and
        // stops the chain.
        if ((this.operation.rights_package == 0) && (this.operation.funcOrder == null || !(this.operation.funcOrder.write_off == 0 || this.operation.funcOrder.write_off == 1))) {
            com.car.lanrovia.utils.DialogUtils.showBuyPopup(this.operation);
            return;
        }
        // write_off 1 is checked before the OBD write-off rights, so the order confirmation takes
        // precedence when both apply.
        if (this.operation.funcOrder != null && this.operation.funcOrder.write_off == 1) {
            com.car.lanrovia.utils.DialogUtils.showFuncOrderConfirm(this.operation, fallback);
        } else if (this.operation.writeOffObdRights != null && this.operation.writeOffObdRights.use_car_number > 0) {
            com.car.lanrovia.utils.DialogUtils.showWriteOffObdConfirm(this.operation, fallback);
        } else {
            fallback.run();
        }
    }

    /**
     * The expired-OBD prompt of the function list: "go now" opens the plan (meal) page.
     */
    private static void showPayDialog() {
        com.car.lanrovia.utils.DialogUtils.showCustomTextDialog(
                StringExtendKt.resourceString(com.car.lanrovia.R.string.expire_odb_tip),
                StringExtendKt.resourceString(com.car.lanrovia.R.string.go_now),
                StringExtendKt.resourceString(com.car.lanrovia.R.string.no_go_now),
                (dialog, which) -> {
                    if (!which) {
                        ActivityJumper.openMeal();
                    }
                });
    }

    /**
     * The fallback decides at run time, through operation.isPublicTesting(), between the
     * public-testing check and authenticateFunc. callback reaches either only once checkRightsThen
     * lets the chain continue.
     */
    final void checkAuthThenRun(String funcName, String diagId, String groupId, int subFuncId, Runnable callback) {
        checkRightsThen(funcName, diagId, groupId, subFuncId, callback, new Runnable() {
            @Override
            public void run() {
                if (operation.isPublicTesting()) {
                    checkPublicTesting(diagId, groupId, subFuncId, callback);
                } else {
                    authenticateFunc(funcName, diagId, groupId, subFuncId, callback);
                }
            }
        });
    }

    public String getDefaultName() {
        return "";
    }

    public String getDefaultTag() {
        return "";
    }

    final boolean isTagThree() {
        // Returns false when no operation is set, so ObdCheckRunnable can call it before
        // setOperation.
        return operation != null && operation.tag == 3;
    }

    /**
     * Builds the authentication request. callback runs only when the server answers with
     * is_accepted equal to the string "true". A rejection shows the no-use dialog. A failed call
     * may open the web page with action 2 when the store has expired.
     */
    private void authenticateFunc(String funcName, String funcId, String groupId, int subFuncId, Runnable callback) {
        AuthenticationData request = new AuthenticationData();
        // Type selection works as follows: group "3" gives type 2, any other group gives type 3,
        // and clickSpecial overrides either with 1. The switch below fills only the matching id
        // field. For example, group "3" puts funcId into programming_activation_func_id.
        if ("3".equals(this.operation.functionGroupId)) {
            request.type = 2;
        } else {
            request.type = 3;
        }
        if (this.operation.clickSpecial) {
            request.type = 1;
        }
        request.obd_uuid = BluetoothService.getInstance().getDeviceSerial();
        request.car_brand_id = AppConfig.getInstance().getBrandId();

        TelviTixManager.getInstance().getCarModel();
        // The VIN sent here comes from the TelviTixManager status, not from getVin.
        request.car_vin = TelviTixManager.getInstance().getStatus();
        // An explicit subFuncId wins. With 0, the first entry of thirdFuncList is used. With an
        // empty list, sub_func_id keeps the request's default.
        if (subFuncId != 0) {
            request.sub_func_id = subFuncId;
        } else {
            if (thirdFuncList != null && thirdFuncList.size() > 0) {
                request.sub_func_id = thirdFuncList.get(0).third_func_id;
            }
        }
        switch (request.type) {
            case 1:
                request.standard_func_id = funcId;
                break;
            case 2:
                request.programming_activation_func_id = funcId;
                break;
            case 3:
                request.diag_func_id = funcId;
                break;
            default:
                break;
        }

        Logger2.info("BaseTelviTix", "===============================");
        Logger2.info("BaseTelviTix", "" + request.toString());
        Logger2.info("BaseTelviTix", "===============================");
        RestApiAccessor.authenticate(request, new RestApiAccessor.ResponseCallback<AuthenticationResult>() {
            @Override
            public void onSuccess(YSResponse<AuthenticationResult> response) {
                // A null or unsuccessful response only toasts the no-network text. callback does
                // not run.
                if (response == null || !response.isSuccess()) {
                    ToastUtil.toastText(R.string.status_no_net);
                    return;
                }
                if ("true".equals(response.result.is_accepted)) {
                    callback.run();
                } else {
                    Activity activity = ApplicationUtils.getInstance().getTopActivity();
                    DialogUtils.showDialog(activity, activity.getString(R.string.no_use_title),
                            null,
                            activity.getString(R.string.no_use_content),
                            activity.getString(R.string.no_use_think),
                            activity.getString(R.string.no_use_to_buy),
                            new DialogCallback() {
                                @Override
                                public void onResult(AlertDialog dialog, boolean ok) {
                                    dialog.dismiss();
                                    if (!ok) {
                                        ActivityJumper.openWebPageWithAction(2);
                                    }
                                }
                            });
                }
            }

            @Override
            public void onFailure(int errcode, String message) {
                // Exceptions from isStoreExpired are caught and discarded. Apart from that page,
                // nothing is shown on failure, and callback does not run.
                try {
                    if (LoginModel.getInstance2().isStoreExpired()) {
                        ActivityJumper.openWebPageWithAction(2);
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public boolean isCancelled() {
                return false;
            }
        });
    }
    
    /**
     * needsObdReset skips the server check and runs callback directly, and an expired OBD shows
     * the pay prompt. Otherwise funcId, groupId and the current OBD id are parsed with
     * Integer.valueOf. They must be decimal integers, or NumberFormatException is thrown before
     * any request is sent.
     */
    private void checkPublicTesting(String funcId, String groupId, int subFuncId, Runnable callback) {
        if (isCarBusy()) {
            callback.run();
            return;
        }
        if (BluetoothService.getInstance().isExpiredObd()) {
            showPayDialog();
            return;
        }
        PublicTestingCheckFuncUseData request = new PublicTestingCheckFuncUseData();
        request.func_id = Integer.valueOf(funcId);
        request.func_group_id = Integer.valueOf(groupId);
        request.obd_id = Integer.valueOf(BluetoothService.getInstance().getCurrentObdId());
        // This uses the same sub-function rule as authenticateFunc: subFuncId when non-zero, else
        // the first thirdFuncList entry.
        if (subFuncId != 0) {
            request.sub_func_id = subFuncId;
        } else {
            if (thirdFuncList != null && thirdFuncList.size() > 0) {
                request.sub_func_id = thirdFuncList.get(0).third_func_id;
            }
        }
        // Unlike authenticateFunc, this request takes the instance VIN through getVin. The chassis
        // code comes from TelviTixManager.getName().
        String vin = getVin();
        request.car_vin = vin;
        request.chassis_code = TelviTixManager.getInstance().getName();
        RestApiAccessor.checkFuncUse(request, new RestApiAccessor.ResponseCallback<PublicTestingCheckFuncUseResult>() {
            @Override
            public void onSuccess(YSResponse<PublicTestingCheckFuncUseResult> response) {
                if (response != null && response.isSuccess()) {
                    // Only is_use true with status "0" continues. Status "1" shows a purchase tip,
                    // chosen by the company's Fancier flag; a missing CompanyInfo counts as not
                    // Fancier. Any other status shows the no-match-platform tip.
                    if (response.result.is_use && "0".equals(response.result.status)) {
                        callback.run();
                    } else if ("1".equals(response.result.status)) {
                        CompanyInfo companyInfo = AppConfig.getInstance().getCompanyInfo();
                        if (companyInfo == null || !companyInfo.Fancier()) {
                            DialogHelper.showPurchaseTip(fromWhere);
                        } else {
                            DialogHelper.showAudiophilePurchaseTip();
                        }
                    } else {
                        DialogHelper.showNoMatchPlatformTip();
                    }
                } else {
                    // Unsuccessful responses are routed through onFailure. The server message
                    // replaces the no-network text when present, and a null response gets errcode
                    // -1.
                    String msg = getStringRes(R.string.status_no_net);
                    if (response != null && !TextUtils.isEmpty(response.message)) {
                        msg = response.message;
                    }
                    onFailure(response != null ? response.errcode : -1, msg);
                }
            }

            @Override
            public void onFailure(int errcode, String message) {
                // Error code 20037 opens the testing agreement instead of toasting the message.
                // callback never runs on this path.
                if (errcode == 20037) {
                    AppConfig.getAppSession().openTestingAgreement();
                } else {
                    ToastUtil.toastText(message);
                }
            }

            @Override
            public boolean isCancelled() {
                return false;
            }
        });
    }

    protected void startCodingMode2(OperationData data) {
        startCoding(data, 2);
    }

    protected void startCodingMode1(OperationData data) {
        startCoding(data, 1);
    }

    /**
     * Selects the remote tool by mode before connecting. On failure the result goes through
     * recordError with errCode -1. recordFunctionResult treats -1 like 0, so this ends in the
     * typed dialog rather than the customer-service one.
     */
    private void startCoding(final OperationData data, int mode) {
        RemoteToolManager.getInstance().selectTool(mode);
        RemoteToolManager.getInstance().connect(data, new LoginCallback() {
            @Override
            public void onResult(boolean success, String token, String obdId) {
                // The pending dialog is dismissed for both outcomes before either path continues.
                CodeDialogManager.getInstance().dismissDelayed();
                if (success) {
                    ActivityJumper.openRemoteToolConnect(data, token, obdId);
                } else {
                    recordError(getStringRes(R.string.connect), success, "CodingFail", "未知", -1, null);
                }
            }
        });
    }

    /**
     * Returns an empty string while functionLogicName is empty. Otherwise it returns joinedIds, or
     * functionLogicId when joinedIds is empty. For example, logic name "X" with joinedIds "4,7"
     * gives "4,7".
     */
    private String getLogicIdForLog() {
        String finalId = "";
        if (!TextUtils.isEmpty(functionLogicName)) {
            finalId = TextUtils.isEmpty(joinedIds) ? functionLogicId : joinedIds;
        }
        return finalId;
    }

    /**
     * This is the first step of result recording: a local event log, a forced analytics report,
     * then uploadRecordWithFirst. The local event carries the brand, function and logic names
     * Base64-encoded from their default-charset bytes. Its errorCode is 0 or -1, derived from
     * success rather than from the errorCode argument.
     */
    private void logAndUpload(boolean success, boolean directJump, String failedType, String errorMsg, int errorCode, ThirdFunctionCallback callback) {
        String logicId = getLogicIdForLog();
        int fourId = 0;
        String thirdName = "";
        if (thirdFuncList != null && thirdFuncList.size() > 0) {
            fourId = thirdFuncList.get(0).third_func_id;
            thirdName = thirdFuncList.get(0).third_func_name;
        }

        HashMap<String, String> eventMap = new HashMap<>();
        eventMap.put("brandName", Base64.getEncoder().encodeToString(AppConfig.getInstance().getBrandName().getBytes()));
        eventMap.put("functionID", functionId);
        eventMap.put("functionName", Base64.getEncoder().encodeToString(functionName.getBytes()));
        eventMap.put("logicID", logicId);
        eventMap.put("logicName", Base64.getEncoder().encodeToString(functionLogicName.getBytes()));
        eventMap.put("errorCode", (success ? 0 : -1) + "");
        Logger2.event(eventMap);

        // Report id 1016 is used on success and 1017 otherwise. Frame comes from the
        // TelviTixManager status, and BackupFunctionID is 0 when thirdFuncList is empty. Project
        // needs operation to be set.
        DataReportManager.getInstance().newEvent()
                .put("BrandID", AppConfig.getInstance().getBrandId())
                .put("BrandName", AppConfig.getInstance().getBrandName())
                .put("FunctionID", functionId)
                .put("FunctionName", functionName)
                .put("Type", AppConfig.getAppSession().getCarType())
                .put("OBD", BluetoothService.getInstance().getDeviceSerial())
                .put("Frame", TelviTixManager.getInstance().getStatus())
                .put("CompanyID", "" + AppConfig.getInstance().getCompanyId())
                .put("LogicName", functionLogicName)
                .put("LogicID", logicId)
                .put("GroupID", functionGroupId)
                .put("FailedType", failedType)
                .put("ErrorCode", "" + errorCode)
                .put("BackupFunctionID", "" + fourId)
                .put("BackupFunctionName", thirdName)
                .put("ErrorMessage", errorMsg)
                .put("Identity", AppConfig.getInstance().getIdentity())
                .put("Project", BuildType.getBuildTypeName(operation.project_tag))
                .put("LuaVer", YSLuaManager.getInstance().getLocalVersion())
                .put("FirmwareVer", BluetoothService.getInstance().getPendingId())
                .enableForceUpload()
                .report(success ? 1016 : 1017);

        // The upload starts only after both logs are issued. directJump and callback pass through
        // unchanged.
        uploadRecordWithFirst(success, directJump, failedType, errorMsg, errorCode, callback);
    }

    /**
     * Sends the deduction request. func_used_state is 1 for success and 2 otherwise. sub_func_id
     * is set only on the direct-jump path, and only when data is present.
     * operation.functionGroupId must parse as an integer, or Integer.valueOf throws before
     * anything is sent.
     */
    private void deductAndUpload(boolean success, boolean directJump, String failedType, String errorMsg, int errorCode, final UploadRecordsData.ThirdFunctionData data, ThirdFunctionCallback callback) {
        DeductionTimesData deductionData = new DeductionTimesData();
        deductionData.car_brand_id = AppConfig.getInstance().getBrandId();
        deductionData.car_vin = getVin();
        deductionData.func_used_state = success ? 1 : 2;
        deductionData.func_group_id = Integer.valueOf(operation.functionGroupId);
        if (directJump && data != null) {
            deductionData.sub_func_id = data.third_func_id;
        }
        // Example: group "3" gives type 2 here, which the switch below turns into uploaded type 3
        // with programming_activation_func_id. Any other group gives 3, which is sent as type 2
        // with diag_func_id.
        if ("3".equals(operation.functionGroupId)) {
            deductionData.type = 2;
        } else {
            deductionData.type = 3;
        }
        deductionData.obd_uuid = BluetoothService.getInstance().getDeviceSerial();
        // the uploaded type differs from the one chosen above
        switch (deductionData.type) {
            case 1:
                deductionData.type = 1;
                deductionData.standard_func_id = functionId;
                break;
            case 2:
                deductionData.type = 3;
                deductionData.programming_activation_func_id = functionId;
                break;
            case 3:
                deductionData.type = 2;
                deductionData.diag_func_id = functionId;
                break;
            default:
                pendingIds.clear();
                thirdFuncList.clear();
                joinedIds = "";
                return;
        }
        RestApiAccessor.getDeductionTimes(deductionData, new RestApiAccessor.ResponseCallback<DeductionTimesResult>() {
            @Override
            public void onSuccess(YSResponse<DeductionTimesResult> response) {
                // Both answers of the deduction request post FUNCTION_DETAIL_CHANGE on RxBus and
                // go on to the same record upload. The usage record therefore does not depend on
                // the deduction's outcome.
                RxBus.get().post("FUNCTION_DETAIL_CHANGE", DefaultHolder.INSTANCE);
                if (operation.isPublicTesting()) {
                    uploadPublicTestingRecord(success,directJump, failedType, errorMsg, errorCode, data, callback);
                } else {
                    uploadDiagnosisRecord(success,directJump,failedType, errorMsg, errorCode, data, callback);
                }
            }

            @Override
            public void onFailure(int errcode, String message) {
                RxBus.get().post("FUNCTION_DETAIL_CHANGE", DefaultHolder.INSTANCE);
                if (operation.isPublicTesting()) {
                    uploadPublicTestingRecord(success,directJump, failedType, errorMsg, errorCode, data, callback);
                } else {
                    uploadDiagnosisRecord(success,directJump, failedType, errorMsg, errorCode, data, callback);
                }
            }

            @Override
            public boolean isCancelled() {
                return false;
            }
        });

        // The selection is cleared right after the request is issued, not in its callbacks. The
        // uploaders work from the data argument, which was taken from thirdFuncList before this
        // call.
        pendingIds.clear();
        thirdFuncList.clear();
        joinedIds = "";
    }

    /**
     * Chooses the endpoint by directJump. The third-record upload returns its id in the
     * appRecordId slot of the callback, and the plain upload returns diag_records_id in the
     * recordId slot. On success the id is also stored by saveFailedLog under a key per endpoint.
     * Unsuccessful responses go to onFailure, which reports false with empty ids.
     */
    private void uploadDiagnosisRecord(boolean success, boolean directJump, String failedType, String errorMsg, int errorCode, final UploadRecordsData.ThirdFunctionData data, ThirdFunctionCallback callback) {
        final UploadRecordsData record = new UploadRecordsData();
        record.func_id = functionId;
        record.use_state = success ? 1 : 0;
        CarModelData carModelData = TelviTixManager.getInstance().getCarModel();
        record.car_vin = getVin();
        record.func_logic_id = functionLogicId;
        record.obd_id = BluetoothService.getInstance().getCurrentObdId();
        record.brand_id = AppConfig.getInstance().getBrandId();
        // Vehicle details come from the car model when one is set, and otherwise from the chassis
        // name and CarInfo. On the direct-jump path, car_platform_name is then overwritten from
        // the operation.
        if (carModelData != null) {
            record.chassis_code = carModelData.mChassisCode;
            record.car_platform_style = carModelData.mCaModelYear;
            record.car_platform_name =  carModelData.mCarPlatform;
        } else {
            record.chassis_code = TelviTixManager.getInstance().getName();
            CarInfo carInfo = TelviTixManager.getInstance().getCarInfo();
            record.car_platform_style = carInfo.model_year;
            record.car_platform_name = carInfo.car_platform_name;
        }
        if (directJump) {
            record.body_id = bodyId;
            record.car_platform_name = operation.carPlatformName;
            if (data != null) {
                record.third_func_list.add(data);
            }
            // With no third-function data, the record still carries one entry built from
            // functionLogicId and functionName; functionLogicId must parse as an integer. For
            // example, logic id "12" gives third_func_id 12. This guarantees the callbacks' get(0)
            // finds an element.
            if (record.third_func_list.size() == 0) {
                UploadRecordsData.ThirdFunctionData func = new UploadRecordsData.ThirdFunctionData();
                func.third_func_id = Integer.parseInt(functionLogicId);
                func.third_func_name = functionName;
                record.third_func_list.add(func);
            }
            RestApiAccessor.uploadThirdRecords(record, new RestApiAccessor.ResponseCallback<UploadThirdRecordResult>() {
                @Override
                public void onSuccess(YSResponse<UploadThirdRecordResult> response) {
                    if (response.isSuccess()) {
                        if (callback != null) {
                            callback.onResult(true, response.result.third_app_records_id,  "", "", record.third_func_list.get(0));
                        }
                        // saveFailedLog receives the original success flag and error details
                        // together with the new record id.
                        AppConfig.getInstance().saveFailedLog("third_failed_log", response.result.third_app_records_id, failedType, success, errorMsg, errorCode);
                    } else {
                        onFailure(response.errcode, response.message);
                    }
                }

                @Override
                public void onFailure(int errcode, String message) {
                    if (callback != null) {
                        callback.onResult(false, "", "", "", record.third_func_list.get(0));
                    }
                }

                @Override
                public boolean isCancelled() {
                    return false;
                }
            });
        } else {
            RestApiAccessor.uploadRecords(record, new RestApiAccessor.ResponseCallback<UploadRecordResult>() {
                @Override
                public void onSuccess(YSResponse<UploadRecordResult> response) {
                    if (response.isSuccess()) {
                        if (callback != null) {
                            callback.onResult(true, "", response.result.diag_records_id, "", null);
                        }
                        AppConfig.getInstance().saveFailedLog("diagnosis_failed_log", response.result.diag_records_id, failedType, success, errorMsg, errorCode);
                    } else {
                        onFailure(response.errcode, response.message);
                    }
                }

                @Override
                public void onFailure(int errcode, String message) {
                    if (callback != null) {
                        callback.onResult(false, "", "", "", null);
                    }
                }

                @Override
                public boolean isCancelled() {
                    return false;
                }
            });
        }
    }

    /**
     * The public-testing counterpart of uploadDiagnosisRecord uses one endpoint for both paths.
     * body_id, and sub_func_id when data is present, are added only on the direct-jump path. The
     * record id goes in the fourth callback slot and is saved under public_testing_log.
     */
    private void uploadPublicTestingRecord(boolean success, boolean directJump, String failedType, String errorMsg, int errorCode, final UploadRecordsData.ThirdFunctionData data, ThirdFunctionCallback callback) {
        PublicTestingUploadRecordsData request = new PublicTestingUploadRecordsData();
        request.func_group_id = operation.functionGroupId;
        request.func_id = operation.functionId;
        request.cid = AppConfig.getInstance().getCompanyId() + "";
        request.obd_uuid = BluetoothService.getInstance().getDeviceSerial();
        request.use_state = success ? 1 : 0;
        String vin = getVin();
        request.car_vin = vin;
        request.error_msg = errorMsg;
        request.error_type = failedType;
        request.brand_id = AppConfig.getInstance().getBrandId();
        CarModelData carModelData = TelviTixManager.getInstance().getCarModel();
        if (carModelData != null) {
            request.chassis_code = carModelData.mChassisCode;
            request.car_platform_style = carModelData.mCaModelYear;
            request.car_platform_name =  carModelData.mCarPlatform;
        } else {
            request.chassis_code = TelviTixManager.getInstance().getName();
            CarInfo carInfo = TelviTixManager.getInstance().getCarInfo();
            request.car_platform_style = carInfo.model_year;
            request.car_platform_name = carInfo.car_platform_name;
        }
        if (directJump) {
            request.body_id = bodyId;
            if (data != null) {
                request.sub_func_id = "" + data.third_func_id;
            }
        }
        RestApiAccessor.getPublicTestingUploadRecords(request, new RestApiAccessor.ResponseCallback<PublicTestingUploadRecordsResult>() {
            @Override
            public void onSuccess(YSResponse<PublicTestingUploadRecordsResult> response) {
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(true,"", "", response.result.publicTestingFuncRecordsId, data);
                    }
                    AppConfig.getInstance().saveFailedLog("public_testing_log", response.result.publicTestingFuncRecordsId, failedType, success, errorMsg, errorCode);
                } else {
                    onFailure(response.errcode, response.message);
                }
            }

            @Override
            public void onFailure(int errcode, String message) {
                if (callback != null) {
                    callback.onResult(false, "", "", "", data);
                }
            }

            @Override
            public boolean isCancelled() {
                return false;
            }
        });
        // Clears the selection again after issuing the request, as deductAndUpload already did
        // before calling here.
        pendingIds.clear();
        thirdFuncList.clear();
        joinedIds = "";
    }

    /**
     * Takes only the first third-function entry, or null when the list is empty, and passes it as
     * data down the chain.
     */
    private void uploadRecordWithFirst(boolean success, boolean directJump, String failedType, String errorMsg, int errorCode, ThirdFunctionCallback callback) {
        UploadRecordsData.ThirdFunctionData mThirdFuncData = null;
        if (thirdFuncList != null && thirdFuncList.size() > 0) {
            mThirdFuncData = thirdFuncList.get(0);
        }
        recordAndNotify(success, directJump, failedType, errorMsg, errorCode, mThirdFuncData, callback);
    }

    /**
     * Sends a type-1 use report only for important functions. A function counts as important when
     * operation.isImportant is 1, or when a positive subFuncId has a hidden-function entry whose
     * is_important is 1. The answer is only logged.
     */
    private void uploadImportantReport(int subFuncId) {
        Logger2.info("BaseTelviTix", "uploadImportantReport 0");
        CarFuncListResult.CommonHiddenFunctionInfo commonHiddenFuncInfo = subFuncId > 0 ? HiddenFunctionHolder.getInstance().getHiddenFunctionInfo(subFuncId) : null;
        if (operation.isImportant != 1 && (commonHiddenFuncInfo == null || commonHiddenFuncInfo.is_important != 1)) {
            return;
        }
        Logger2.info("BaseTelviTix", "uploadImportantReport 1");
        ReportWithFuncUseData request = new ReportWithFuncUseData();
        request.type = 1;
        // obd_id keeps its default when no OBD id is known. A non-numeric id makes parseInt throw.
        if (!TextUtils.isEmpty(BluetoothService.getInstance().getCurrentObdId())) {
            request.obd_id = Integer.parseInt(BluetoothService.getInstance().getCurrentObdId());
        }
        request.car_vin = getVin();
        // The function group and function ids must be decimal strings for parseInt.
        request.func_group_id = Integer.parseInt(operation.functionGroupId);
        request.func_id = Integer.parseInt(operation.functionId);
        request.sub_func_id = subFuncId;

        RestApiAccessor.reportWithFuncUse(request, new RestApiAccessor.ResponseCallback<Object>() {
            @Override
            public void onSuccess(YSResponse<Object> response) {
                Logger2.info("BaseTelviTix", "uploadImportantReport 2");
            }

            @Override
            public void onFailure(int errcode, String message) {
                Logger2.info("BaseTelviTix", "uploadImportantReport 3");
            }

            @Override
            public boolean isCancelled() {
                return false;
            }
        });
    }

    /**
     * Same as recordResult, except that the fail text is passed as errorMsg for the final typed
     * dialog. Both use errorStatus 0 and take the direct-jump path when fromWhere is "ToolBox".
     */
    public void recordError(String fail, boolean success, String errType, String errMsg, int errCode, Runnable callback) {
        recordFunctionResult(0, fail, success, "ToolBox".equals(fromWhere), errType, errMsg, errCode, callback);
    }

    public void recordResult(boolean success, String errType, String errMsg, int errCode, Runnable callback) {
        recordFunctionResult(0, "", success, "ToolBox".equals(fromWhere), errType, errMsg, errCode, callback);
    }

    /**
     * Clears only the VIN, the deduction flag and the filter key. The operation and the
     * function-logic selection stay.
     */
    protected void reset() {
        vin = "00000000000000000";
        hasDeductionFlag = false;
        filterKey = "";
    }

    /**
     * The full form, which lets the caller choose the errorStatus shown by the typed dialog.
     */
    public void recordWithSource(int errorStatus, String errorMsg, boolean success, String errType, String errMsg2, int errCode, Runnable callback) {
        recordFunctionResult(errorStatus, errorMsg, success, "ToolBox".equals(fromWhere), errType, errMsg2, errCode, callback);
    }

    /**
     * startDeduction is the function's own success; it is uploaded, and it also steers the closing
     * UI. toolBox becomes directJump. Once the upload chain answers, the closing dialog is chosen
     * from this success and the upload outcome.
     */
    public void recordFunctionResult(final int errorStatus, final String errorMsg, boolean startDeduction, boolean toolBox, final String errType, String errMsg, int errCode, Runnable callback) {
        logAndUpload(startDeduction, toolBox, errType, errMsg, errCode, new ThirdFunctionCallback() {
            @Override
            public void onResult(boolean success, String appRecordId, String recordId, String publicTestingRecordId, UploadRecordsData.ThirdFunctionData data) {
                // success here is the upload result, not the function result. When the function
                // and the upload both succeeded, the success dialog shows and callback runs.
                if (startDeduction && success) {
                    CodeDialogManager.getInstance().dismissDelayed();
                    DialogHelper.showOperateSuccess();
                    if (callback != null) {
                        callback.run();
                    }
                } else if (errCode != 0 && errCode != -1) {
                    if (callback != null) {
                        callback.run();
                    }
                    ContactCustomerServiceData data1 = new ContactCustomerServiceData();
                    data1.cid = "" + AppConfig.getInstance().getCompanyId();
                    data1.car_vin = getVin();
                    data1.brand_id = AppConfig.getInstance().getBrandId();
                    data1.func_group_id = operation.functionGroupId;
                    data1.func_group_name = operation.functionGroupName;
                    data1.func_id = operation.functionId;
                    data1.func_name = operation.functionName;
                    data1.car_platform_name = operation.carPlatformName;
                    data1.obd_id = BluetoothService.getInstance().getCurrentObdId();
                    // The sub-function fields come from the third-function data the uploader
                    // reported, and are left unset when it reported null.
                    if (data != null) {
                        data1.sub_func_id = "" + data.third_func_id;
                        data1.sub_func_name = data.third_func_name;
                    }
                    CodeDialogManager.getInstance().showCustomerService(errCode, errMsg, errType, data1);
                } else {
                    // errCode 0 or -1 ends here, and the typed dialog receives callback. For
                    // example, a successful function whose upload failed, with errCode 0, shows
                    // the typed dialog with startDeduction true.
                    CodeDialogManager.getInstance().showTypedDialog(errorStatus, errorMsg, startDeduction, callback);
                }
            }
        });
    }

    /**
     * Returns without calling callBack when no parameter detail is cached for codingMode. Entries
     * are merged per car_module_id. The first entry of a module sets its addresses, custom
     * parameter and sort; later ones only add filename-to-content and filename-to-flash_sort. So
     * two files of module 5 become one ECU with two data entries.
     */
    public void writeCode(String functionName, int codingMode, String logicId, ILuaCallBack<YSBaseFunctionJobResult> callBack) {
        CodingModel.CodingNameParamDetail viewData = CodingNameCache.getInstance().getParamDetail(codingMode);
        if (viewData == null) {
            return;
        }
        YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobParam param = new YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobParam();
        HashMap<Integer, YSBaseFunctionJobModel.YSCommonWriteCodeDataECUParam> writeCodeDataECUList = new HashMap<>();
        for (int i = 0; i < viewData.func_param_list.size(); i++) {
            CodingModel.ModuleInfo moduleInfo = viewData.func_param_list.get(i);
            //模块数据
            Integer moduleId = moduleInfo.car_module_id;
            if (!writeCodeDataECUList.containsKey(moduleId)) {
                YSBaseFunctionJobModel.YSCommonWriteCodeDataECUParam paramECUParam = new YSBaseFunctionJobModel.YSCommonWriteCodeDataECUParam();
                paramECUParam.id = moduleId;
                paramECUParam.sendAddr = moduleInfo.car_module_send_port;
                paramECUParam.recievedAddr = moduleInfo.car_module_recv_port;
                paramECUParam.customParam = moduleInfo.car_module_custom_param;
                paramECUParam.sort = moduleInfo.flash_sort;
                paramECUParam.datas.put(moduleInfo.filename, moduleInfo.content);
                paramECUParam.sortMap.put(moduleInfo.filename, moduleInfo.flash_sort);
                writeCodeDataECUList.put(moduleId, paramECUParam);
            } else {
                writeCodeDataECUList.get(moduleId).datas.put(moduleInfo.filename, moduleInfo.content);
                writeCodeDataECUList.get(moduleId).sortMap.put(moduleInfo.filename, moduleInfo.flash_sort);
            }
        }
        // ECU order follows HashMap iteration, which is unspecified. Each ECU's sort field carries
        // the flash order.
        param.ECUs.addAll(writeCodeDataECUList.values());
        YSLuaManager.getInstance().executActivateTypeFunction(functionName, param, new ILuaCallBack<YSBaseFunctionJobResult>() {
            @Override
            public void luaDidCallBack(YSBaseFunctionJobResult b) {
                callBack.luaDidCallBack(b);
            }
        });
    }

    /**
     * Merges modules across all given details, not just one as writeCode does. Each filename is
     * kept once per module, so a file listed by two details is read once. Module-level fields come
     * from the first entry seen for that module.
     */
    protected YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam buildReadCodeParam(List<CodingModel.CodingNameParamDetail> pendingIds) {
        YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam param = new YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam();
        //根据模块id整理文件
        HashMap<Integer, YSBaseFunctionJobModel.YSCommonReadCodeDataECUParam> tempModuleForReadCode = new HashMap<>();
        for (CodingModel.CodingNameParamDetail viewData : pendingIds) {
            for (int i = 0; i < viewData.func_param_list.size(); i++) {
                CodingModel.ModuleInfo moduleInfo = viewData.func_param_list.get(i);
                //模块数据
                Integer moduleId = moduleInfo.car_module_id;
                if (!tempModuleForReadCode.containsKey(moduleId)) {
                    YSBaseFunctionJobModel.YSCommonReadCodeDataECUParam paramECUParam = new YSBaseFunctionJobModel.YSCommonReadCodeDataECUParam();
                    paramECUParam.id = moduleId;
                    paramECUParam.sendAddr = moduleInfo.car_module_send_port;
                    paramECUParam.recievedAddr = moduleInfo.car_module_recv_port;
                    paramECUParam.ids.add(moduleInfo.filename);
                    paramECUParam.customParam = moduleInfo.car_module_custom_param;
                    paramECUParam.sort = moduleInfo.flash_sort;
                    tempModuleForReadCode.put(moduleId, paramECUParam);
                } else if (!tempModuleForReadCode.get(moduleId).ids.contains(moduleInfo.filename)) {
                    tempModuleForReadCode.get(moduleId).ids.add(moduleInfo.filename);
                }
            }
        }
        param.ECUs.addAll(tempModuleForReadCode.values());
        return param;
    }

    /**
     * No merging here: each input module becomes its own ECU, in input order. customParam is empty
     * and securityAcc is copied into securityAccessLevel.
     */
    protected YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam buildReadParam(List<YSBaseJobModel.YSCommonModuleForRead> pendingIds) {
        YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam param = new YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam();
        for (YSBaseJobModel.YSCommonModuleForRead viewData : pendingIds) {
            YSBaseFunctionJobModel.YSCommonReadCodeDataECUParam paramECUParam = new YSBaseFunctionJobModel.YSCommonReadCodeDataECUParam();
            paramECUParam.id = viewData.id;
            paramECUParam.sendAddr = viewData.sendAddr;
            paramECUParam.recievedAddr = viewData.recievedAddr;
            paramECUParam.ids.addAll(viewData.idsArr);
            paramECUParam.customParam = "";
            paramECUParam.securityAccessLevel = viewData.securityAcc;
            param.ECUs.add(paramECUParam);
        }
        return param;
    }

    public void recordAndNotify(boolean success, boolean directJump, String failedType, String errorMsg, int errorCode, final UploadRecordsData.ThirdFunctionData data, ThirdFunctionCallback callback) {
        deductAndUpload(success,directJump, failedType, errorMsg, errorCode, data, callback);
    }

    /**
     * The job's param is cast to the special-function param type the job was created with. The
     * result is handled in the runnable given to dismissAfter(0, ...).
     */
    public void runSpecialJob(String specialLogicId, int oprationId, String jsonFuncName, String customParam, int selectedIndex, String inputedCode, OperationCallback callback) {
        YSSpecialJobInfo jobInfo = new YSSpecialJobInfo(jsonFuncName);
        YSBaseFunctionJob jobTemp
                = new YSBaseFunctionJob<>(jobInfo, YSSpecialFunctionJobModel.YSSpecialFunctionJobResult.class, YSSpecialFunctionJobModel.YSSpecialFunctionJobParam.class);
        YSSpecialFunctionJobModel.YSSpecialFunctionJobParam param = (YSSpecialFunctionJobModel.YSSpecialFunctionJobParam) jobTemp.param;
        param.logicId = specialLogicId;
        param.customParam = customParam;
        param.selectIndex = selectedIndex;
        param.inputStr = inputedCode;
        param.oprationId = oprationId;
        YSLuaManager.getInstance().executeFunctionJob(jobTemp, new ILuaCallBack<YSSpecialFunctionJobModel.YSSpecialFunctionJobResult>() {
            @Override
            public void luaDidCallBack(final YSSpecialFunctionJobModel.YSSpecialFunctionJobResult b) {
                CodeDialogManager.getInstance().dismissAfter(0, new Runnable() {
                    @Override
                    public void run() {
                        // On success, a successful result is recorded only when retFlag is set,
                        // and callback then receives the result. On failure, a failed result is
                        // recorded and callback is not called.
                        if (b.isSuccess()) {
                            if (b.retFlag) {
                                recordWithSource(0,"", true, b.errType, b.errMsg, b.errCode, null);
                            }
                            callback.onResult(b.isSuccess(), b);
                        } else {
                            recordWithSource(0,"", false, b.errType, b.errMsg, b.errCode, null);
                        }
                    }
                });
            }
        });
    }

    public String passThrough(String command) {
        return command;
    }

    public void onStart(OperationCallback callback) {
    }

    public void onReadCodeResult(YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam param, OperationCallback callback) {

    }

    public void onWriteCodeResult(YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam param, OperationCallback callback) {

    }

    /**
     * Event 1014 and the important-use report go out before the user answers the attention dialog.
     * Only a "no" value of false continues: event 1015 is sent when functionId and functionName
     * are both set, then the VIN check runs before callback.
     */
    public void confirmThenRun(Runnable callback, int subFuncId) {
        DataReportManager.getInstance().newEvent()
                .put("BrandID", AppConfig.getInstance().getBrandId())
                .put("BrandName", AppConfig.getInstance().getBrandName())
                .put("FunctionID", functionId)
                .put("FunctionName", functionName)
                .report(1014);
        uploadImportantReport(subFuncId);
        DialogHelper.showAttentionDialog(operation.isPublicTesting(), ApplicationUtils.getInstance().getTopActivity(), new DialogCallback() {
            @Override
            public void onResult(AlertDialog dialog, boolean no) {
                if (!no) {
                    if (!TextUtils.isEmpty(functionId) && !TextUtils.isEmpty(functionName)) {
                        DataReportManager.getInstance().newEvent()
                                .put("BrandID", AppConfig.getInstance().getBrandId())
                                .put("BrandName", AppConfig.getInstance().getBrandName())
                                .put("FunctionID", functionId)
                                .put("FunctionName", functionName)
                                .report(1015);
                    }
                    runWithValidVin(callback);
                }
            }
        });
    }

    /**
     * Checks the VIN from the TelviTixManager status, not this instance's vin. With no VIN or
     * the all-zero VIN, only the tip is shown and callback is dropped.
     */
    private void runWithValidVin(Runnable callback) {
        String status = TelviTixManager.getInstance().getStatus();
        if (TextUtils.isEmpty(status) || status.equals("00000000000000000")) {
            DialogHelper.showVinNoMatchTip();
        } else {
            callback.run();
        }
    }

    public boolean canSkip(OperationCallback callback) {
        return false;
    }

    protected String getStringRes(int resId) {
        return ApplicationUtils.getInstance().getApplication().getString(resId);
    }

    protected String getFormattedString(int resId, Object... args) {
        return ApplicationUtils.getInstance().getApplication().getString(resId, args);
    }

    /**
     * Records every outcome at once, then dismisses the dialog and forwards the result after 500 ms
     * (on its own timer: the record's answer may dismiss the dialog first, dropping its callback).
     */
    public void enterSpecialFunction(String functionName, int mode, ILuaCallBack<YSBaseFunctionJobResult> callBack) {
        YSLuaManager.getInstance().enterNewSpecialFunction(functionName, mode, new ILuaCallBack<YSBaseFunctionJobResult>() {
            @Override
            public void luaDidCallBack(final YSBaseFunctionJobResult b) {
                recordWithSource(0, "", b.isSuccess(), b.errType, b.errMsg, b.errCode, null);
                CodeDialogManager.getInstance().dismissAfter(500, null);
                // The delay runs on the main looper through the shared mainHandler, so callBack is
                // invoked on the UI thread.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callBack.luaDidCallBack(b);
                    }
                }, 500);
            }
        });
    }

    public void onFinish(OperationCallback callback) {
    }

    public void onCancel(OperationCallback callback) {
    }

    /**
     * The argument order is delay first, the reverse of Handler.postDelayed.
     */
    protected void postDelayed(long delay, Runnable task) {
        mainHandler.postDelayed(task, delay);
    }

    /**
     * Returns true when any ";"-separated part of currentKey equals filterKey exactly. For
     * example, filterKey "B" matches "A;B" but not "AB;C". An empty filterKey never matches.
     */
    public boolean matchesFilter(String currentKey) {
        if (TextUtils.isEmpty(filterKey)) {
            return false;
        }
        String[] keys = currentKey.split(";");
        for (String key : keys) {
            if (key.equals(filterKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Groups entries by module, then by filename into blocks, and parses each block's content into
     * byte parameters. Module-level fields come from the first entry of each module.
     */
    protected List<YSCommonModuleParamForCode> buildWriteBlockParams(List<CodingModel.CodingNameParamDetail> pendingIds) {
        List<YSCommonModuleParamForCode> parmas = new ArrayList<>();
        HashMap<Integer, YSCommonModuleParamForCode> modulesMap = new HashMap<>();
        for (CodingModel.CodingNameParamDetail viewData : pendingIds) {
            for (CodingModel.ModuleInfo moduleInfo : viewData.func_param_list) {
                //模块数据
                Integer moduleId = moduleInfo.car_module_id;
                if (!modulesMap.containsKey(moduleId)) {
                    YSCommonModuleParamForCode paramECUParam = new YSCommonModuleParamForCode();
                    paramECUParam.id = moduleId;
                    paramECUParam.sendAddr = moduleInfo.car_module_send_port;
                    paramECUParam.recievedAddr = moduleInfo.car_module_recv_port;
                    paramECUParam.securityAcc = 0;
                    // securityAcc is the custom parameter read as hexadecimal. For example, "1F"
                    // gives 31. An empty or unparsable value leaves it at 0.
                    if (!TextUtils.isEmpty(moduleInfo.car_module_custom_param)) {
                        try {
                            int acc = Integer.parseInt(moduleInfo.car_module_custom_param, 16);
                            paramECUParam.securityAcc = acc;
                        } catch (Exception e) {
                            paramECUParam.securityAcc = 0;
                        }
                    }
                    modulesMap.put(moduleId, paramECUParam);
                }
                String fileName = moduleInfo.filename;
                // A filename seen again for the same module reuses its block, so byte parameters
                // from both entries accumulate in one block.
                if (!modulesMap.get(moduleId).blocks.containsKey(fileName)) {
                    YSCommonBlockParamForCode blockParams = new YSCommonBlockParamForCode();
                    blockParams.id = fileName;
                    modulesMap.get(moduleId).blocks.put(fileName, blockParams);
                }
                //过滤空格
                String filterdContent = moduleInfo.content.replace(" ", "");
                // Content is a comma-separated list of index=mask=value items, parsed as decimal,
                // binary and hexadecimal respectively. For example, "2=00001111=0A" gives index 2,
                // mask 15 and value 10.
                String[] paramArr = filterdContent.split(",");
                for (int i = 0; i < paramArr.length; i++) {
                    String[] byteParamArr = paramArr[i].split("=");
                    // Items with fewer than three parts are skipped, and parts after the third are
                    // ignored. Each part that fails to parse becomes 0 on its own.
                    if (byteParamArr.length >= 3) {
                        YSCommonByteParamForCode byteParams = new YSCommonByteParamForCode();
                        try {
                            byteParams.index = Integer.parseInt(byteParamArr[0], 10);
                        } catch (Exception e) {
                            byteParams.index = 0;
                        }
                        try {
                            byteParams.mask = Integer.parseInt(byteParamArr[1], 2);
                        } catch (Exception e) {
                            byteParams.mask = 0;
                        }
                        try {
                            byteParams.value = Integer.parseInt(byteParamArr[2], 16);
                        } catch (Exception e) {
                            byteParams.value = 0;
                        }
                        modulesMap.get(moduleId).blocks.get(fileName).params.add(byteParams);
                    }
                }

            }
        }
        // Module order follows HashMap iteration, which is unspecified.
        parmas.addAll(modulesMap.values());
        return parmas;
    }

    public Integer getSentinelId() {
        return JobController.MODE_NORMAL;
    }

    /**
     * Converts read results to module data field by field. securityAccessLevel becomes
     * securityAcc, and the datas entries are copied into the new object's map.
     */
    protected List<YSBaseJobModel.YSCommonModuleData> toModuleData(List<YSBaseFunctionJobModel.YSCommonReadCodeDataECUResult> results) {
        List<YSBaseJobModel.YSCommonModuleData> list = new ArrayList<>();
        for (YSBaseFunctionJobModel.YSCommonReadCodeDataECUResult result : results) {
            YSBaseJobModel.YSCommonModuleData data = new YSBaseJobModel.YSCommonModuleData();
            data.id = result.id;
            data.sendAddr = result.sendAddr;
            data.recievedAddr = result.recievedAddr;
            data.securityAcc = result.securityAccessLevel;
            data.datas.putAll(result.datas);
            data.customParam = result.customParam;
            data.sort = result.sort;
            list.add(data);
        }

        return list;
    }

    /**
     * The reverse of toModuleData: securityAcc goes back into securityAccessLevel, and the data
     * entries and sort are carried over.
     */
    protected List<YSBaseFunctionJobModel.YSCommonWriteCodeDataECUParam> toWriteModuleData(List<YSBaseJobModel.YSCommonModuleData> results) {
        List<YSBaseFunctionJobModel.YSCommonWriteCodeDataECUParam> list = new ArrayList<>();
        for (YSBaseJobModel.YSCommonModuleData result : results) {
            YSBaseFunctionJobModel.YSCommonWriteCodeDataECUParam data = new YSBaseFunctionJobModel.YSCommonWriteCodeDataECUParam();
            data.id = result.id;
            data.sendAddr = result.sendAddr;
            data.recievedAddr = result.recievedAddr;
            data.securityAccessLevel = result.securityAcc;
            data.datas.putAll(result.datas);
            data.customParam = result.customParam;
            data.sort = result.sort;
            list.add(data);
        }

        return list;
    }
}
