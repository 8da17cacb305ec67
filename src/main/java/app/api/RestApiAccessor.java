/*
 * Sends every server request the app makes in this layer through one shared pipeline. Each public
 * wrapper puts its payload into a YSReqData, captures the full generic response type YSResponse<X>
 * with a Gson TypeToken, and passes both with an ApiConfig URL to postRequest or
 * postWithLoginInfo. Those helpers sign the request with RequestSigner and turn it into a body
 * string with XXTea.encodeReqData. They then give that string to AsynNetUtils along with a
 * ResponseHandler built from the URL, the type and the caller's ResponseCallback. The boolean each
 * wrapper returns is the network utility's own result, or false when encoding gave an empty string
 * and nothing was sent.
 */
package app.api;

import android.text.TextUtils;

import app.log2.LogUtils;

import com.lanrovia.interfaces.JHB.result.CarFuncDetailResult;
import com.lanrovia.interfaces.JHB.result.CarFuncOrderListResult;
import com.lanrovia.interfaces.JHB.result.CarLoginResult;
import com.lanrovia.interfaces.JHB.data.CarLoginWithRegisterData;
import com.lanrovia.interfaces.data.AppBubbleMessageData;
import com.lanrovia.interfaces.data.AppFunctionEvaluationData;
import com.lanrovia.interfaces.data.AuthenticationData;
import com.lanrovia.interfaces.data.BaseData;
import com.lanrovia.interfaces.data.BluetoothCommunicationLogUploadData;
import com.lanrovia.interfaces.data.CollectProblemData;
import com.lanrovia.interfaces.data.CommentDetailData;
import com.lanrovia.interfaces.data.DeductionTimesData;
import com.lanrovia.interfaces.data.DeleteProblemData;
import com.lanrovia.interfaces.data.EditProblemData;
import com.lanrovia.interfaces.data.FeedbackData;
import com.lanrovia.interfaces.data.GetAccurateEcuListData;
import com.lanrovia.interfaces.data.GetCarEcuDataStreamData;
import com.lanrovia.interfaces.data.GetCarEcuListData;
import com.lanrovia.interfaces.data.GetCarFuncDetail;
import com.lanrovia.interfaces.data.GetCarModelListData;
import com.lanrovia.interfaces.data.GetEcuListData;
import com.lanrovia.interfaces.data.GetFiremwareParam;
import com.lanrovia.interfaces.data.GetFuncOrderListData;
import com.lanrovia.interfaces.data.InteractiveMessageListData;
import com.lanrovia.interfaces.data.IssueProblemData;
import com.lanrovia.interfaces.data.MessageReadData;
import com.lanrovia.interfaces.data.ModifyInfoData;
import com.lanrovia.interfaces.data.MyProblemListData;
import com.lanrovia.interfaces.data.ProblemCommentListData;
import com.lanrovia.interfaces.data.ProblemDetailData;
import com.lanrovia.interfaces.data.ProblemListData;
import com.lanrovia.interfaces.data.ProblemReadData;
import com.lanrovia.interfaces.data.ProblemSubCommentListData;
import com.lanrovia.interfaces.data.PublicTestingCheckFuncUseData;
import com.lanrovia.interfaces.data.PublicTestingFuncEvaluation;
import com.lanrovia.interfaces.data.PublicTestingListData;
import com.lanrovia.interfaces.data.PublicTestingUploadLogData;
import com.lanrovia.interfaces.data.PublicTestingUploadRecordsData;
import com.lanrovia.interfaces.data.PushDeviceUploadData;
import com.lanrovia.interfaces.data.PushMessageClickUploadData;
import com.lanrovia.interfaces.data.ReportWithFuncUseData;
import com.lanrovia.interfaces.data.SearchFaultCodeInfoData;
import com.lanrovia.interfaces.data.SubmitProblemCommentData;
import com.lanrovia.interfaces.data.SubmitProblemSubCommentData;
import com.lanrovia.interfaces.data.SystemMessageListData;
import com.lanrovia.interfaces.data.UploadAppLogData;
import com.lanrovia.interfaces.data.UploadFailedLogData;
import com.lanrovia.interfaces.data.UploadFaultDiagnosisReportData;
import com.lanrovia.interfaces.data.UploadODBInfoData;
import com.lanrovia.interfaces.data.UploadPublicFaultDiagnosisReportData;
import com.lanrovia.interfaces.data.UploadRecordsData;
import com.lanrovia.interfaces.data.YSGetFaultCodeListParam;
import com.lanrovia.interfaces.data.pad.ConnectCarUploadData;
import com.lanrovia.interfaces.data.pad.GetCarInfoData;
import com.lanrovia.interfaces.info.LoginInfo;
import com.lanrovia.interfaces.request.YSReqData;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.AppBubbleMessageResult;
import com.lanrovia.interfaces.result.AuthenticationResult;
import com.lanrovia.interfaces.result.CarBrandPlatformListResult;
import com.lanrovia.interfaces.result.CarListResult;
import com.lanrovia.interfaces.result.CommentDetailResult;
import com.lanrovia.interfaces.result.DeductionTimesResult;
import com.lanrovia.interfaces.result.GetAccurateEcuListResult;
import com.lanrovia.interfaces.result.GetCarEcuDataStreamListResult;
import com.lanrovia.interfaces.result.GetCarEcuListResult;
import com.lanrovia.interfaces.result.GetCarModelListResult;
import com.lanrovia.interfaces.result.GetEcuListResult;
import com.lanrovia.interfaces.result.GetFirmwareResult;
import com.lanrovia.interfaces.result.InteractiveMessageListResult;
import com.lanrovia.interfaces.result.ModifyInfoResult;
import com.lanrovia.interfaces.result.MyModulePowerResult;
import com.lanrovia.interfaces.result.MyProblemListResult;
import com.lanrovia.interfaces.result.ProblemCommentListResult;
import com.lanrovia.interfaces.result.ProblemDetailResult;
import com.lanrovia.interfaces.result.ProblemListResult;
import com.lanrovia.interfaces.result.ProblemSubCommentListResult;
import com.lanrovia.interfaces.result.PublicTestingActivationQualificationResult;
import com.lanrovia.interfaces.result.PublicTestingCheckFuncUseResult;
import com.lanrovia.interfaces.result.PublicTestingListResult;
import com.lanrovia.interfaces.result.PublicTestingUploadRecordsResult;
import com.lanrovia.interfaces.result.PullMessageResult;
import com.lanrovia.interfaces.result.SearchDtcInfoResult;
import com.lanrovia.interfaces.result.SearchKeywordListResult;
import com.lanrovia.interfaces.result.SystemMessageListResult;
import com.lanrovia.interfaces.result.UploadRecordResult;
import com.lanrovia.interfaces.result.UploadThirdRecordResult;
import com.lanrovia.interfaces.result.UuidResult;
import com.lanrovia.interfaces.result.YSGetFaultCodeListResult;
import com.lanrovia.interfaces.result.pad.GetCarInfoResult;
import com.google.gson.reflect.TypeToken;
import com.talmedex.core.bmwmodel.model.BackupModel;
import com.talmedex.core.bmwmodel.model.VOModel;
import com.talmedex.base.util.AsynNetUtils;
import com.talmedex.base.util.JsonUtil;
import com.talmedex.base.utils.XXTea;

import java.lang.reflect.Type;

/**
 * All members are static and no field is mutable, so calls share no state except the log tag and
 * the coding base URL.
 */
public class RestApiAccessor {

    /**
     * Tag written with every LogUtils line from the post helpers.
     */
    private static final String TAG = "RestApiAccessor";

    /**
     * Core asynchronous send path behind every wrapper except uploadAppLog. Signing comes first
     * because sign's return value is unused, so any effect it has must land on reqData before that
     * object is encoded. Reordering these steps would encode an unsigned request.
     */
    public static <Q> boolean postWithLoginInfo(String url, YSReqData reqData, LoginInfo loginInfo, Type type, ResponseCallback<Q> responseCallback) {
        // Both branches make the same call, so a null loginInfo simply reaches the signer as null;
        // postRequest always takes that branch.
        if (loginInfo != null) {
            RequestSigner.sign(reqData, loginInfo);
        } else {
            RequestSigner.sign(reqData, null);
        }

        // Logged after signing and before encoding, so the JSON shows the signed request in
        // readable form rather than the encoded body.
        LogUtils.info(TAG, "getReqData 加密前的数据：data = " + JsonUtil.toString(reqData));

        // The encoded string is the whole request body handed to the network utility below.
        String params = XXTea.encodeReqData(reqData);
        // TextUtils.isEmpty is true for both null and "", so either encoding outcome skips the
        // send.
        if (!TextUtils.isEmpty(params)) {
            // A fresh handler is built per call from the URL, the captured response type and the
            // callback, and the diamond infers Q from responseCallback. Several fire-and-forget
            // wrappers pass null as that callback.
            return AsynNetUtils.post(url, params, new ResponseHandler<>(url, type, responseCallback));
        }
        // No ResponseHandler is created on this branch, so the caller's callback is not attached
        // to anything for this request.
        return false;
    }

    /**
     * Thin shortcut that always passes null loginInfo. Most wrappers below use it, and
     * getCarBrandPlatformList and getMyModulePower make the same null call directly.
     */
    public static <Q> boolean postRequest(String url, YSReqData reqData, Type type, ResponseCallback<Q> responseCallback) {
        return postWithLoginInfo(url, reqData, null, type, responseCallback);
    }

    /**
     * Same sign-then-encode sequence as postWithLoginInfo, but dispatched with
     * AsynNetUtils.postSync instead of post; in this class only uploadAppLog reaches it.
     */
    public static <Q> boolean postRequestSync(String url, YSReqData reqData, LoginInfo loginInfo, Type type, ResponseCallback<Q> responseCallback) {
        // Unlike the async path, this logs before signing and uses reqData's toString rather than
        // JsonUtil, so the line shows the unsigned request.
        LogUtils.info(TAG, "getRequest reqdata: " + reqData);

        // Same null handling as the async path: loginInfo, possibly null, goes straight to the
        // signer.
        if (loginInfo != null) {
            RequestSigner.sign(reqData, loginInfo);
        } else {
            RequestSigner.sign(reqData, null);
        }

        // Encoding happens only after signing, matching the order in postWithLoginInfo.
        String params = XXTea.encodeReqData(reqData);
        // Null or empty encoded output returns false below without any network call.
        if (!TextUtils.isEmpty(params)) {
            // Returns postSync's own boolean unchanged, and builds the handler exactly as the
            // async path does.
            return AsynNetUtils.postSync(url, params, new ResponseHandler<>(url, type, responseCallback));
        }
        return false;
    }

    //获取车辆信息
    public static boolean getCarInfo(GetCarInfoData data, ResponseCallback<GetCarInfoResult> callback) {
        // Pattern shared by every wrapper below. The YSReqData type argument matches the payload
        // class, and the class inside the TypeToken matches the callback's T.
        YSReqData<GetCarInfoData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        // The anonymous TypeToken subclass keeps YSResponse<GetCarInfoResult> available at
        // runtime, which a plain class literal cannot do under erasure. The compiler never checks
        // this Type against the callback's T, so the two must be kept in step by hand.
        Type type = new TypeToken<YSResponse<GetCarInfoResult>>() {}.getType();
        // Sent through postRequest, so the signer receives null loginInfo.
        return postRequest(ApiConfig.CarUrls.carInfoUrl, ysReqData, type, callback);
    }

    //获取问题评论列表
    public static boolean getProblemCommentList(ProblemCommentListData data, ResponseCallback<ProblemCommentListResult> callback) {
        YSReqData<ProblemCommentListData> ysReqData = new YSReqData<>();
        // The data argument is not null-checked; a null payload is wrapped, signed and encoded as
        // it stands.
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<ProblemCommentListResult>>() {}.getType();
        // The endpoint comes from ApiConfig.ProblemUrls, the group most forum-style calls in this
        // class use.
        return postRequest(ApiConfig.ProblemUrls.problemCommentListUrl, ysReqData, type, callback);
    }

    //获取问题详情
    public static boolean getProblemDetail(ProblemDetailData data, ResponseCallback<ProblemDetailResult> callback) {
        YSReqData<ProblemDetailData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<ProblemDetailResult>>() {}.getType();
        // By the ResponseCallback signature, onSuccess here receives a
        // YSResponse<ProblemDetailResult>.
        return postRequest(ApiConfig.ProblemUrls.problemDetailUrl, ysReqData, type, callback);
    }

    //获取问题列表
    public static boolean getProblemList(ProblemListData data, ResponseCallback<ProblemListResult> callback) {
        YSReqData<ProblemListData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<ProblemListResult>>() {}.getType();
        // Same list pattern as getProblemCommentList, differing only in payload, URL and result
        // type.
        return postRequest(ApiConfig.ProblemUrls.problemListUrl, ysReqData, type, callback);
    }

    //获取公测任务列表
    public static boolean getPublicTestingList(PublicTestingListData data, ResponseCallback<PublicTestingListResult> callback) {
        YSReqData<PublicTestingListData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<PublicTestingListResult>>() {}.getType();
        // Public-testing calls take their endpoints from ApiConfig.PublicTestingUrls.
        return postRequest(ApiConfig.PublicTestingUrls.publicTestingListUrl, ysReqData, type, callback);
    }

    //检验车辆诊断功能功能使用权限
    public static boolean authenticate(AuthenticationData data, ResponseCallback<AuthenticationResult> callback) {
        YSReqData<AuthenticationData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<AuthenticationResult>>() {
        }.getType();
        // The returned boolean only says whether the request was dispatched; the permission
        // answer, if any, arrives later through the callback as an AuthenticationResult.
        return postRequest(ApiConfig.DiagnosisUrls.funcAuthenticationUrl, ysReqData, type, callback);
    }

    //获取剩余诊断次数
    public static boolean getDeductionTimes(DeductionTimesData data, ResponseCallback<DeductionTimesResult> callback) {
        YSReqData<DeductionTimesData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<DeductionTimesResult>>() {
        }.getType();
        // As with authenticate, the remaining count comes back through the callback, not through
        // the return value.
        return postRequest(ApiConfig.DiagnosisUrls.funcDeductionTimesUrl, ysReqData, type, callback);
    }

    //获取搜索关键字列表
    public static boolean getSearchKeywordList(ResponseCallback<SearchKeywordListResult> callback) {
        YSReqData<BaseData> ysReqData = new YSReqData<>();
        // This call takes no argument, yet it still sends an empty BaseData as the payload rather
        // than leaving data unset as getUuid does.
        ysReqData.data = new BaseData();
        Type type = new TypeToken<YSResponse<SearchKeywordListResult>>() {
        }.getType();
        return postRequest(ApiConfig.ProblemUrls.searchKeywordListUrl, ysReqData, type, callback);
    }

    //获取二级评论列表
    public static boolean getProblemSubCommentList(ProblemSubCommentListData data, ResponseCallback<ProblemSubCommentListResult> callback) {
        YSReqData<ProblemSubCommentListData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<ProblemSubCommentListResult>>() {}.getType();
        // Sub-comments are fetched from commentDetailSubCommentListUrl, the comment-detail group's
        // endpoint.
        return postRequest(ApiConfig.ProblemUrls.commentDetailSubCommentListUrl, ysReqData, type, callback);
    }

    //获取系统消息列表
    public static boolean getSystemMessageList(SystemMessageListData data, ResponseCallback<SystemMessageListResult> callback) {
        YSReqData<SystemMessageListData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<SystemMessageListResult>>() {}.getType();
        // System messages are grouped under ApiConfig.ProblemUrls, not under a separate message
        // group.
        return postRequest(ApiConfig.ProblemUrls.systemMessageListUrl, ysReqData, type, callback);
    }

    //上传诊断数据
    public static boolean uploadRecords(UploadRecordsData data, ResponseCallback<UploadRecordResult> callback) {
        YSReqData<UploadRecordsData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<UploadRecordResult>>() {
        }.getType();
        // Sent to DiagnosisUrls.diagnosisUploadRecordsUrl; compare uploadThirdRecords, which takes
        // the same payload class.
        return postRequest(ApiConfig.DiagnosisUrls.diagnosisUploadRecordsUrl, ysReqData, type, callback);
    }

    //上传诊断数据
    public static boolean uploadThirdRecords(UploadRecordsData data, ResponseCallback<UploadThirdRecordResult> callback) {
        YSReqData<UploadRecordsData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<UploadThirdRecordResult>>() {
        }.getType();
        // Same UploadRecordsData payload as uploadRecords, but a ThirdToolUrls endpoint and an
        // UploadThirdRecordResult response. Callbacks for the two are therefore not
        // interchangeable.
        return postRequest(ApiConfig.ThirdToolUrls.thirdToolUploadRecordsUrl, ysReqData, type, callback);
    }

    //获取uuid
    public static boolean getUuid(ResponseCallback<UuidResult> callback) {
        // Raw YSReqData with no data assigned, so whatever the field holds by default is what gets
        // signed and encoded.
        YSReqData ysReqData = new YSReqData();
        Type type = new TypeToken<YSResponse<UuidResult>>() {
        }.getType();
        return postRequest(ApiConfig.DeviceUrls.deviceUuidUrl, ysReqData, type, callback);
    }

    //发表问题
    public static boolean issueProblem(IssueProblemData data, ResponseCallback<Object> callback) {
        YSReqData<IssueProblemData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        // With Object as T, the callback sees the payload only as Object. Every wrapper below that
        // declares ResponseCallback<Object> uses this same pairing.
        Type type = new TypeToken<YSResponse<Object>>() {
        }.getType();
        return postRequest(ApiConfig.ProblemUrls.releaseProblemUrl, ysReqData, type, callback);
    }

    //登出
    public static boolean logout(ResponseCallback<Object> callback) {
        YSReqData<BaseData> ysReqData = new YSReqData<>();
        ysReqData.data = new BaseData();
        Type type = new TypeToken<YSResponse<Object>>() {
        }.getType();
        // Logout sends an empty BaseData to UserUrls.logoutPath, and the signer again receives
        // null loginInfo.
        return postRequest(ApiConfig.UserUrls.logoutPath, ysReqData, type, callback);
    }

    //修改用户信息
    public static boolean modifyInfo(ModifyInfoData data, ResponseCallback<ModifyInfoResult> callback) {
        YSReqData<ModifyInfoData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<ModifyInfoResult>>() {
        }.getType();
        // Successful responses carry a ModifyInfoResult inside the YSResponse envelope.
        return postRequest(ApiConfig.UserUrls.modifyInfoUrl, ysReqData, type, callback);
    }

    //检验是否可使用功能
    public static boolean checkFuncUse(PublicTestingCheckFuncUseData data, ResponseCallback<PublicTestingCheckFuncUseResult> callback) {
        YSReqData<PublicTestingCheckFuncUseData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<PublicTestingCheckFuncUseResult>>() {
        }.getType();
        // Paired with checkFuncUse's result type; the same result class also appears in
        // uploadPublicFaultDiagnosisReport's TypeToken.
        return postRequest(ApiConfig.PublicTestingUrls.checkFuncUseUrl, ysReqData, type, callback);
    }

    //公测功能评价
    public static boolean submitPublicTestingFuncEvaluation(PublicTestingFuncEvaluation data, ResponseCallback<Object> callback) {
        YSReqData<PublicTestingFuncEvaluation> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<Object>>() {
        }.getType();
        // Evaluation submissions expect no typed payload back.
        return postRequest(ApiConfig.PublicTestingUrls.publicTestingFuncEvaluationUrl, ysReqData, type, callback);
    }

    //公测信息打印记录
    public static boolean uploadPublicTestingLog(PublicTestingUploadLogData data) {
        // No callback parameter exists, so the caller learns only whether the request was
        // dispatched.
        YSReqData<PublicTestingUploadLogData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<Object>>() {
        }.getType();
        // A null callback is handed on to the ResponseHandler.
        return postRequest(ApiConfig.PublicTestingUrls.publicTestingUploadLogUrl, ysReqData, type, null);
    }

    //拉取消息信息
    public static boolean pullMessage(ResponseCallback<PullMessageResult> callback) {
        YSReqData<BaseData> ysReqData = new YSReqData<>();
        ysReqData.data = new BaseData();
        Type type = new TypeToken<YSResponse<PullMessageResult>>() {}.getType();
        // The request has no input beyond an empty BaseData; the messages come back as a
        // PullMessageResult.
        return postRequest(ApiConfig.ProblemUrls.messagePushDataUrl, ysReqData, type, callback);
    }

    //上传消息推送设备信息
    public static boolean uploadPushDevice(PushDeviceUploadData data) {
        // A null payload returns false before any signing, logging or network work.
        // uploadPushMessageClick is the only other wrapper here with this guard.
        if (data == null) {
            return false;
        }
        YSReqData<PushDeviceUploadData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<Object>>() {}.getType();
        // Fire-and-forget: the callback is null, so only the dispatch result reaches the caller.
        return postRequest(ApiConfig.DeviceUrls.pushDeviceUploadUrl, ysReqData, type, null);
    }

    //标记消息已读
    public static boolean markMessageRead(MessageReadData data, ResponseCallback<Object> callback) {
        YSReqData<MessageReadData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<Object>>() {
        }.getType();
        // Message and problem read-marking use separate payload classes and separate ProblemUrls
        // endpoints.
        return postRequest(ApiConfig.ProblemUrls.messageReadUrl, ysReqData, type, callback);
    }

    //标记问题已读
    public static boolean markProblemRead(ProblemReadData data, ResponseCallback<Object> callback) {
        YSReqData<ProblemReadData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<Object>>() {
        }.getType();
        // Same shape as markMessageRead, with readProblemUrl as the target.
        return postRequest(ApiConfig.ProblemUrls.readProblemUrl, ysReqData, type, callback);
    }

    //上传消息点击数据
    public static boolean uploadPushMessageClick(PushMessageClickUploadData data) {
        // Same null guard as uploadPushDevice, returning false with nothing sent.
        if (data == null) {
            return false;
        }
        YSReqData<PushMessageClickUploadData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<Object>>() {}.getType();
        // The target is DeviceUrls.pushMessageClickUploadUrl, with no callback.
        return postRequest(ApiConfig.DeviceUrls.pushMessageClickUploadUrl, ysReqData, type, null);
    }

    //按功能使用情况上报
    public static boolean reportWithFuncUse(ReportWithFuncUseData data, ResponseCallback<Object> callback) {
        YSReqData<ReportWithFuncUseData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<Object>>() {}.getType();
        // The only call in this class that targets ApiConfig.WorkOrderUrls.
        return postRequest(ApiConfig.WorkOrderUrls.reportWithFuncUseUrl, ysReqData, type, callback);
    }

    //获取公测激活资格
    public static boolean getPublicTestingActivationQualification(ResponseCallback<PublicTestingActivationQualificationResult> callback) {
        // Like getUuid, the raw request has no data set before signing.
        YSReqData ysReqData = new YSReqData();
        Type type = new TypeToken<YSResponse<PublicTestingActivationQualificationResult>>() {}.getType();
        return postRequest(ApiConfig.PublicTestingUrls.activationQualificationUrl, ysReqData, type, callback);
    }

    //查询故障码信息
    public static boolean searchDtcInfo(SearchFaultCodeInfoData data, ResponseCallback<SearchDtcInfoResult> callback) {
        YSReqData<SearchFaultCodeInfoData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<SearchDtcInfoResult>>() {}.getType();
        // Fault-code lookups by search go to DtcUrls; the list fetch in getFaultCodeList uses
        // DeviceUrls instead.
        return postRequest(ApiConfig.DtcUrls.searchDtcInfoUrl, ysReqData, type, callback);
    }

    //提交意见反馈信息
    public static boolean submitFeedback(FeedbackData data, ResponseCallback<Object> callback) {
        YSReqData<FeedbackData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<Object>>() {}.getType();
        // Feedback goes to FeedbackUrls, the group shared with submitAppFunctionEvaluation.
        return postRequest(ApiConfig.FeedbackUrls.addFeedbackUrl, ysReqData, type, callback);
    }

    //提交评论
    public static boolean submitProblemComment(SubmitProblemCommentData data, ResponseCallback<Object> callback) {
        YSReqData<SubmitProblemCommentData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<Object>>() {}.getType();
        return postRequest(ApiConfig.ProblemUrls.releaseProblemCommentUrl, ysReqData, type, callback);
    }

    //账号注销
    public static boolean cancelAccount(ResponseCallback<Object> callback) {
        // Raw YSReqData, but unlike getUuid it assigns an empty BaseData, so the payload matches
        // what logout sends.
        YSReqData ysReqData = new YSReqData();
        ysReqData.data = new BaseData();
        Type type = new TypeToken<YSResponse<Object>>() {}.getType();
        return postRequest(ApiConfig.UserUrls.cancellationUrl, ysReqData, type, callback);
    }

    //提交子评论
    public static boolean submitProblemSubComment(SubmitProblemSubCommentData data, ResponseCallback<Object> callback) {
        YSReqData<SubmitProblemSubCommentData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<Object>>() {}.getType();
        // Top-level comments use releaseProblemCommentUrl; replies go to
        // releaseProblemMessageCommentUrl here.
        return postRequest(ApiConfig.ProblemUrls.releaseProblemMessageCommentUrl, ysReqData, type, callback);
    }

    //取消收藏问题
    public static boolean deleteCollectionProblem(CollectProblemData data, ResponseCallback<Object> callback) {
        YSReqData<CollectProblemData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<Object>>() {}.getType();
        // Shares CollectProblemData with collectProblem; only the URL decides whether the item is
        // collected or uncollected.
        return postRequest(ApiConfig.ProblemUrls.deleteCollectionProblemUrl, ysReqData, type, callback);
    }

    //上传app打印记录
    public static boolean uploadAppLog(UploadAppLogData data, ResponseCallback<Object> callback) {
        YSReqData<UploadAppLogData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<Object>>() {}.getType();
        // The only caller of postRequestSync. It passes null loginInfo and goes through postSync
        // instead of post; every other step is the same as the async path.
        return postRequestSync(ApiConfig.DeviceUrls.collapseLogUploadUrl, ysReqData, null, type, callback);
    }

    //收藏问题
    public static boolean collectProblem(CollectProblemData data, ResponseCallback<Object> callback) {
        YSReqData<CollectProblemData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<Object>>() {}.getType();
        // Counterpart of deleteCollectionProblem, with the same payload class and
        // collectionProblemUrl as the target.
        return postRequest(ApiConfig.ProblemUrls.collectionProblemUrl, ysReqData, type, callback);
    }

    //上传蓝牙打印记录
    public static boolean uploadBluetoothLog(BluetoothCommunicationLogUploadData data) {
        YSReqData<BluetoothCommunicationLogUploadData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<Object>>() {}.getType();
        // Fire-and-forget upload with a null callback.
        return postRequest(ApiConfig.DeviceUrls.bluetoothLogUploadUrl, ysReqData, type, null);
    }

    //上传连接车辆信息
    public static boolean uploadConnectCar(ConnectCarUploadData data, ResponseCallback<Object> callback) {
        YSReqData<ConnectCarUploadData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<Object>>() {}.getType();
        // The only call in this class that uses ApiConfig.SubProductUrls.
        return postRequest(ApiConfig.SubProductUrls.connectCarUploadUrl, ysReqData, type, callback);
    }

    //上传诊断失败日志
    public static boolean uploadFailedLog(UploadFailedLogData data, boolean isThird) {
        YSReqData<UploadFailedLogData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<Object>>() {}.getType();
        // isThird picks the endpoint. True sends to ThirdToolUrls.uploadFailedLogUrl and false to
        // DiagnosisUrls.diagnosisUploadFailedLogUrl; the payload and the null callback are the
        // same in both cases.
        return postRequest((isThird ? ApiConfig.ThirdToolUrls.uploadFailedLogUrl : ApiConfig.DiagnosisUrls.diagnosisUploadFailedLogUrl), ysReqData, type, null);
    }

    //删除问题
    public static boolean deleteProblem(DeleteProblemData data, ResponseCallback<Object> callback) {
        YSReqData<DeleteProblemData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<Object>>() {}.getType();
        return postRequest(ApiConfig.ProblemUrls.deleteProblemUrl, ysReqData, type, callback);
    }

    //上传诊断报告
    public static boolean uploadFaultDiagnosisReport(UploadFaultDiagnosisReportData data) {
        YSReqData<UploadFaultDiagnosisReportData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<Object>>() {}.getType();
        // Report uploads pass no callback, so the caller sees only the dispatch result.
        return postRequest(ApiConfig.DiagnosisUrls.diagnosisUploadReportUrl, ysReqData, type, null);
    }

    //编辑问题
    public static boolean editProblem(EditProblemData data, ResponseCallback<Object> callback) {
        YSReqData<EditProblemData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<Object>>() {}.getType();
        // Edit, delete and issue calls for problems all expect an untyped Object payload back.
        return postRequest(ApiConfig.ProblemUrls.editProblemUrl, ysReqData, type, callback);
    }

    //上传obd检测结果
    public static boolean uploadObdInfo(UploadODBInfoData data, ResponseCallback<Object> callback) {
        YSReqData<UploadODBInfoData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<Object>>() {}.getType();
        // OBD calls use ApiConfig.ObdUrls, the group shared with getFirmware.
        return postRequest(ApiConfig.ObdUrls.uploadObdCheckInfoUrl, ysReqData, type, callback);
    }

    //获取气泡信息
    public static boolean getAppBubbleMessage(AppBubbleMessageData data, ResponseCallback<AppBubbleMessageResult> callback) {
        YSReqData<AppBubbleMessageData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<AppBubbleMessageResult>>() {}.getType();
        // Bubble messages come from a DeviceUrls endpoint, even though the result is display
        // content.
        return postRequest(ApiConfig.DeviceUrls.appBubbleMessageUrl, ysReqData, type, callback);
    }

    //上传诊断报告数据
    public static boolean uploadPublicFaultDiagnosisReport(UploadPublicFaultDiagnosisReportData data) {
        YSReqData<UploadPublicFaultDiagnosisReportData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<PublicTestingCheckFuncUseResult>>() {}.getType();
        // Posts to the public-testing report endpoint with no callback, so only the dispatch
        // result reaches the caller.
        return postRequest(ApiConfig.PublicTestingUrls.uploadFaultDiagnosisReportPtUrl, ysReqData, type, null);
    }

    //app功能评价
    public static boolean submitAppFunctionEvaluation(AppFunctionEvaluationData data, ResponseCallback<Object> callback) {
        YSReqData<AppFunctionEvaluationData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<Object>>() {}.getType();
        // App-level evaluations go to FeedbackUrls, while public-testing evaluations use
        // PublicTestingUrls.
        return postRequest(ApiConfig.FeedbackUrls.appFunctionEvaluationUrl, ysReqData, type, callback);
    }

    //获取公测记录信息
    public static boolean getPublicTestingUploadRecords(PublicTestingUploadRecordsData data, ResponseCallback<PublicTestingUploadRecordsResult> callback) {
        YSReqData<PublicTestingUploadRecordsData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<PublicTestingUploadRecordsResult>>() {}.getType();
        // The public-testing upload history comes back as a PublicTestingUploadRecordsResult.
        return postRequest(ApiConfig.PublicTestingUrls.publicTestingUploadRecordsUrl, ysReqData, type, callback);
    }

    //获取车辆精准版ECU列表
    public static boolean getAccurateEcuList(GetAccurateEcuListData data, ResponseCallback<GetAccurateEcuListResult> callback) {
        YSReqData<GetAccurateEcuListData> ysReqData = new YSReqData<>();
        ysReqData.data = data;

        Type type = new TypeToken<YSResponse<GetAccurateEcuListResult>>() {}.getType();

        // Sends to the accurate-version ECU endpoint; getCarEcuList and getEcuList each target a
        // different CarUrls path.
        return postRequest(ApiConfig.CarUrls.accurateEcuListUrl, ysReqData, type, callback);
    }

    //获取车系、车品牌列表
    public static boolean getCarBrandPlatformList(ResponseCallback<CarBrandPlatformListResult> callback) {
        YSReqData<BaseData> ysReqData = new YSReqData<>();
        ysReqData.data = new BaseData();
        Type type = new TypeToken<YSResponse<CarBrandPlatformListResult>>() {}.getType();
        // Calling postWithLoginInfo with an explicit null is the same as calling postRequest.
        return postWithLoginInfo(ApiConfig.CarUrls.brandPlatformListUrl, ysReqData, null, type, callback);
    }

    //获取数据流列表
    public static boolean getCarEcuDataStreamList(GetCarEcuDataStreamData data, ResponseCallback<GetCarEcuDataStreamListResult> callback) {
        YSReqData<GetCarEcuDataStreamData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<GetCarEcuDataStreamListResult>>() {}.getType();
        // Data-stream lists come from CarUrls.carEcuDataStreamListUrl.
        return postRequest(ApiConfig.CarUrls.carEcuDataStreamListUrl, ysReqData, type, callback);
    }

    //获取车辆ECU列表
    public static boolean getCarEcuList(GetCarEcuListData data, ResponseCallback<GetCarEcuListResult> callback) {
        YSReqData<GetCarEcuListData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<GetCarEcuListResult>>() {}.getType();
        // Vehicle ECU lists go to carEcuListUrl, separate from ecuListUrl used by getEcuList.
        return postRequest(ApiConfig.CarUrls.carEcuListUrl, ysReqData, type, callback);
    }

    //获取项目功能信息详情
    public static boolean getCarFuncDetail(GetCarFuncDetail data, ResponseCallback<CarFuncDetailResult> callback) {
        YSReqData<GetCarFuncDetail> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<CarFuncDetailResult>>() {}.getType();
        // Function detail arrives as a CarFuncDetailResult from the JHB result package.
        return postRequest(ApiConfig.CarUrls.funcDetailUrl, ysReqData, type, callback);
    }

    //获取车型列表
    public static boolean getCarModelList(GetCarModelListData data, ResponseCallback<GetCarModelListResult> callback) {
        YSReqData<GetCarModelListData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<GetCarModelListResult>>() {}.getType();
        // The model list is keyed by whatever GetCarModelListData carries, passed through
        // unchanged.
        return postRequest(ApiConfig.CarUrls.carModelListUrl, ysReqData, type, callback);
    }

    //获取评论详情
    public static boolean getCommentDetail(CommentDetailData data, ResponseCallback<CommentDetailResult> callback) {
        YSReqData<CommentDetailData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<CommentDetailResult>>() {}.getType();
        // Comment detail and its sub-comment list share the ProblemUrls comment-detail group.
        return postRequest(ApiConfig.ProblemUrls.commentDetailUrl, ysReqData, type, callback);
    }

    //获取ecu列表
    public static boolean getEcuList(GetEcuListData data, ResponseCallback<GetEcuListResult> callback) {
        YSReqData<GetEcuListData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<GetEcuListResult>>() {}.getType();
        // The payload and result classes differ from getCarEcuList even though both fetch ECU
        // lists.
        return postRequest(ApiConfig.CarUrls.ecuListUrl, ysReqData, type, callback);
    }

    //获取故障码列表
    public static boolean getFaultCodeList(YSGetFaultCodeListParam data, ResponseCallback<YSGetFaultCodeListResult> callback) {
        YSReqData<YSGetFaultCodeListParam> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<YSGetFaultCodeListResult>>() {}.getType();
        // The list fetch targets DeviceUrls.faultCodeListUrl, not DtcUrls.
        return postRequest(ApiConfig.DeviceUrls.faultCodeListUrl, ysReqData, type, callback);
    }

    //获取功能订单列表
    public static boolean getFuncOrderList(GetFuncOrderListData data, ResponseCallback<CarFuncOrderListResult> callback) {
        YSReqData<GetFuncOrderListData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<CarFuncOrderListResult>>() {}.getType();
        // The order list result type, CarFuncOrderListResult, comes from the JHB result package.
        return postRequest(ApiConfig.CarUrls.funcOrderListUrl, ysReqData, type, callback);
    }

    //获取交互消息列表
    public static boolean getInteractiveMessageList(InteractiveMessageListData data, ResponseCallback<InteractiveMessageListResult> callback) {
        YSReqData<InteractiveMessageListData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<InteractiveMessageListResult>>() {}.getType();
        // Interactive messages use interactionMessageListUrl under ProblemUrls.
        return postRequest(ApiConfig.ProblemUrls.interactionMessageListUrl, ysReqData, type, callback);
    }

    //获取我的车辆信息
    public static boolean getCarList(ResponseCallback<CarListResult> callback) {
        // Raw request with no data, as in getUuid and getPublicTestingActivationQualification.
        YSReqData ysReqData = new YSReqData();
        Type type = new TypeToken<YSResponse<CarListResult>>() {}.getType();
        return postRequest(ApiConfig.UserUrls.myCarListUrl, ysReqData, type, callback);
    }

    //获取模块权限信息
    public static boolean getMyModulePower(ResponseCallback<MyModulePowerResult> callback) {
        YSReqData<BaseData> ysReqData = new YSReqData<>();
        ysReqData.data = new BaseData();
        Type type = new TypeToken<YSResponse<MyModulePowerResult>>() {}.getType();
        // Same explicit-null form as getCarBrandPlatformList, which is equivalent to postRequest.
        return postWithLoginInfo(ApiConfig.UserUrls.myModulePowerUrl, ysReqData, null, type, callback);
    }

    //获取我的问题列表
    public static boolean getMyProblemList(MyProblemListData data, ResponseCallback<MyProblemListResult> callback) {
        YSReqData<MyProblemListData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<MyProblemListResult>>() {}.getType();
        // The user's own problems use myProblemListUrl, separate from the general problemListUrl.
        return postRequest(ApiConfig.ProblemUrls.myProblemListUrl, ysReqData, type, callback);
    }

    //获取固件信息
    public static boolean getFirmware(GetFiremwareParam data, ResponseCallback<GetFirmwareResult> callback) {
        YSReqData<GetFiremwareParam> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<GetFirmwareResult>>() {}.getType();
        // Firmware info comes from ObdUrls.obdFirmwareUrl.
        return postRequest(ApiConfig.ObdUrls.obdFirmwareUrl, ysReqData, type, callback);
    }

    // 编码服务（JHB）：备份、VO 记录与账号登录
    private static final String CAR_CODING_BASE_URL = ApiConfig.API_BASE_URL + "coding/";

    //保存模块备份数据（备份上传与编码前的备份同一路径）
    public static boolean saveBackupData(BackupModel.SaveBackupDataParam data, ResponseCallback<Object> callback) {
        YSReqData<BackupModel.SaveBackupDataParam> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<Object>>() {}.getType();
        // Unlike the three coding calls after it, this one posts to
        // ApiConfig.FirewareEndpoints.uploadPath rather than a path under CAR_CODING_BASE_URL.
        return postRequest(ApiConfig.FirewareEndpoints.uploadPath, ysReqData, type, callback);
    }

    //获取车辆（VIN）的备份单列表
    public static boolean getBackupOrder(BackupModel.GetBackupOrderParam data, ResponseCallback<BackupModel.GetBackupOrderModel> callback) {
        YSReqData<BackupModel.GetBackupOrderParam> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<BackupModel.GetBackupOrderModel>>() {}.getType();
        // The URL is built on every call as CAR_CODING_BASE_URL plus "get_backup_order". That base
        // is ApiConfig.API_BASE_URL with "coding/" appended and no separator added, so the final
        // path depends on how API_BASE_URL ends.
        return postRequest(CAR_CODING_BASE_URL + "get_backup_order", ysReqData, type, callback);
    }

    //获取备份数据详情
    public static boolean getBackupDataDetail(BackupModel.GetBackupDataDetailParam data, ResponseCallback<BackupModel.BackupDataDetailModel> callback) {
        YSReqData<BackupModel.GetBackupDataDetailParam> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<BackupModel.BackupDataDetailModel>>() {}.getType();
        // Same base concatenation as getBackupOrder, with "get_backup_data_detail" appended.
        return postRequest(CAR_CODING_BASE_URL + "get_backup_data_detail", ysReqData, type, callback);
    }

    //上传 FA 编码前后的 VO 记录
    public static boolean uploadVORecord(VOModel.UploadVORecordParam data, ResponseCallback<Object> callback) {
        YSReqData<VOModel.UploadVORecordParam> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<Object>>() {}.getType();
        // Uploads VO records to CAR_CODING_BASE_URL plus "upload_vo_record", expecting no typed
        // payload back.
        return postRequest(CAR_CODING_BASE_URL + "upload_vo_record", ysReqData, type, callback);
    }

    //编码服务账号登录（无账号时注册）
    public static boolean loginWithRegister(CarLoginWithRegisterData data, ResponseCallback<CarLoginResult> callback) {
        YSReqData<CarLoginWithRegisterData> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        Type type = new TypeToken<YSResponse<CarLoginResult>>() {}.getType();
        // Even the coding-service login goes through postRequest, so the signer receives null
        // loginInfo here as well.
        return postRequest(CAR_CODING_BASE_URL + "login_with_register", ysReqData, type, callback);
    }

    /**
     * Implemented by callers to receive results; this class only passes instances on to
     * ResponseHandler and never calls these methods itself. T must equal the X in the matching
     * TypeToken<YSResponse<X>>.
     */
    public interface ResponseCallback<T> {
        /**
         * Caller-side cancellation flag exposed to whoever holds the callback; nothing in this
         * class reads it.
         */
        boolean isCancelled();

        /**
         * Receives the whole YSResponse envelope rather than the bare T, so callers take the
         * payload out themselves.
         */
        void onSuccess(YSResponse<T> ysResponse);

        /**
         * Failure carries an int code and a message; the codes that occur are decided outside this
         * class.
         */
        void onFailure(int errorCode, String msg);
    }
}
