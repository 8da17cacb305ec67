/*
 * Sends diagnosis requests through a Retrofit service and reports every outcome to a
 * YSDiagNetworkCallback as the JSON of a YSDiagHttpResponseResult. Each method first builds a
 * request body string with DiagnosisRequestUtil, then creates a fresh DiagnosisApiService and
 * calls one of its endpoints. The call runs on the scheduler from RxSchedulers.getIo(), and its
 * results are delivered on the one from RxSchedulers.getUi(). On success the result field is
 * filled; on a server error it carries errCode and errMsg; on a failed request it carries errCode
 * -1. The three methods share no state and need no call order.
 */
package cn.selranix.youshengpad2.ui.diagnosissdk.platform;

import androidx.annotation.NonNull;

import cn.selranix.youshengpad2.module.network.BaseResponse;
import cn.selranix.youshengpad2.module.network.JsonUtil;
import cn.selranix.youshengpad2.module.network.NextObserver;
import cn.selranix.youshengpad2.module.network.RxSchedulers;
import cn.selranix.youshengpad2.ui.diagnosissdk.DiagnosisApiService;
import cn.selranix.youshengpad2.ui.diagnosissdk.DiagnosisRequestUtil;
import cn.selranix.youshengpad2.ui.diagnosissdk.DiagnosisRetrofitUtils;

import com.google.gson.JsonElement;
import com.talmedex.core.platform.model.YSDiagNetworkModel;

import org.json.JSONException;
import org.json.JSONObject;

public class YSDiagNetwork {
    public void httpRequest(String serviceReference, String parameter, YSDiagNetworkCallback callback) {
        //请求准备
        String data = "";
        // parameter must not be null, because equals is called on it; an empty string selects the
        // body built without parameters.
        if (parameter.equals("")) {
            data = DiagnosisRequestUtil.getRequestObjectWithoutPar();
        } else {
            // If parameter is not valid JSON, the exception is only printed, data stays "" and the
            // request is still sent with that empty body.
            try {
                data = DiagnosisRequestUtil.getRequestString(new JSONObject(parameter));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //请求
        DiagnosisApiService server = DiagnosisRetrofitUtils.get().retrofit().create(DiagnosisApiService.class);
        // This is the three-argument endpoint, with "0" as its second argument;
        // httpRequestWithoutBrandId calls the two-argument overload, which takes no such value.
        server.getCommonHttpRequest(data, String.valueOf(0), serviceReference)
                .subscribeOn(RxSchedulers.getIo())
                .observeOn(RxSchedulers.getUi())
                .subscribe(new NextObserver<BaseResponse<JsonElement>>() {
                    // A failed request is also passed to the callback, with errCode -1 and errMsg
                    // filled in.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        YSDiagNetworkModel.YSDiagHttpResponseResult data = new YSDiagNetworkModel.YSDiagHttpResponseResult();
                        data.errCode = -1;
                        data.errMsg = e.getMessage();
                        callback.onSuccess(JsonUtil.toString(data));
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<JsonElement> jsonElementBaseResponse) {
                        YSDiagNetworkModel.YSDiagHttpResponseResult data = new YSDiagNetworkModel.YSDiagHttpResponseResult();
                        // The result is read with Gson's getAsString, so it must be a JSON
                        // primitive such as a string; a JSON object would make Gson throw instead
                        // of returning text.
                        if (jsonElementBaseResponse != null && jsonElementBaseResponse.getResult() != null) {
                            data.result = jsonElementBaseResponse.getResult().getAsString();
                        } else {
                            // This branch runs when the result is null, and it copies the server's
                            // own error code and message into the model.
                            data.errCode = jsonElementBaseResponse.getErrorCode();
                            data.errMsg = jsonElementBaseResponse.getMessage();
                        }
                        // Results and server errors both go to onSuccess, so the caller tells them
                        // apart by errCode and result.
                        callback.onSuccess(JsonUtil.toString(data));
                    }
                });
    }

    /**
     * Wraps the raw parameter as a single "name" field; for example "abc" becomes {"name":"abc"}
     * before getRequestString turns it into the body.
     */
    public void httpRequestMenu(String parameter, YSDiagNetworkCallback callback) {
        //请求准备
        JSONObject JSPar = new JSONObject();
        try {
            JSPar.put("name", parameter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = DiagnosisRequestUtil.getRequestString(JSPar);
        //请求
        DiagnosisApiService server = DiagnosisRetrofitUtils.get().retrofit().create(DiagnosisApiService.class);
        server.getSpecialFunctionMenu(data, "246").subscribeOn(RxSchedulers.getIo())
                .observeOn(RxSchedulers.getUi())
                .subscribe(new NextObserver<BaseResponse<String>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        YSDiagNetworkModel.YSDiagHttpResponseResult data = new YSDiagNetworkModel.YSDiagHttpResponseResult();
                        data.errCode = -1;
                        data.errMsg = e.getMessage();
                        callback.onSuccess(JsonUtil.toString(data));
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<String> stringBaseResponse) {
                        YSDiagNetworkModel.YSDiagHttpResponseResult data = new YSDiagNetworkModel.YSDiagHttpResponseResult();
                        if (stringBaseResponse != null && stringBaseResponse.getResult() != null) {
                            // The response type here is String, so the result is copied as is,
                            // with no JsonElement conversion.
                            data.result = stringBaseResponse.getResult();
                        } else {
                            data.errCode = stringBaseResponse.getErrorCode();
                            data.errMsg = stringBaseResponse.getMessage();
                        }
                        callback.onSuccess(JsonUtil.toString(data));
                    }
                });
    }

    /**
     * Builds the body exactly as httpRequest does, but sends it through the two-argument
     * getCommonHttpRequest, without the "0" argument.
     */
    public void httpRequestWithoutBrandId(String serviceReference, String parameter, YSDiagNetworkCallback callback) {
        //请求准备
        String data = "";
        if (parameter.equals("")) {
            data = DiagnosisRequestUtil.getRequestObjectWithoutPar();
        } else {
            try {
                data = DiagnosisRequestUtil.getRequestString(new JSONObject(parameter));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //请求
        DiagnosisApiService server = DiagnosisRetrofitUtils.get().retrofit().create(DiagnosisApiService.class);
        server.getCommonHttpRequest(data, serviceReference)
                .subscribeOn(RxSchedulers.getIo())
                .observeOn(RxSchedulers.getUi())
                .subscribe(new NextObserver<BaseResponse<JsonElement>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        YSDiagNetworkModel.YSDiagHttpResponseResult data = new YSDiagNetworkModel.YSDiagHttpResponseResult();
                        data.errCode = -1;
                        data.errMsg = e.getMessage();
                        callback.onSuccess(JsonUtil.toString(data));
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<JsonElement> jsonElementBaseResponse) {
                        YSDiagNetworkModel.YSDiagHttpResponseResult data = new YSDiagNetworkModel.YSDiagHttpResponseResult();
                        if (jsonElementBaseResponse != null && jsonElementBaseResponse.getResult() != null) {
                            data.result = jsonElementBaseResponse.getResult().getAsString();
                        } else {
                            data.errCode = jsonElementBaseResponse.getErrorCode();
                            data.errMsg = jsonElementBaseResponse.getMessage();
                        }
                        callback.onSuccess(JsonUtil.toString(data));
                    }
                });
    }

    /**
     * Receives the JSON of a YSDiagHttpResponseResult, both on success and on server-reported
     * errors. Failed requests are reported this way too, with errCode -1.
     */
    public interface YSDiagNetworkCallback {
        public void onSuccess(String data);
    }
}
