/*
 * Connects Lua diagnosis scripts to the HTTP API by implementing YSNetworkUtil. Each method turns
 * its arguments into an encrypted request body through DiagnosisRequestUtil. It then posts that
 * body through a Retrofit client that includes DiagnosisSessionInterceptor, subscribing on the IO
 * scheduler and observing on the UI scheduler. Both onNext and onError serialize a
 * YSDiagHttpResponseResult to a JSON string and pass it to the Lua callback as its only argument.
 */
package com.car.lanrovia.diagnosissdk.platform;

import androidx.annotation.NonNull;

import cn.galtefen.luascriptcore.LuaFunction;
import cn.galtefen.luascriptcore.LuaValue;

import com.car.lanrovia.diagnosissdk.DiagnosisApiService;
import com.car.lanrovia.diagnosissdk.DiagnosisRequestUtil;
import com.car.lanrovia.diagnosissdk.DiagnosisRetrofitUtils;
import com.car.lanrovia.network.BaseResponse;
import com.car.lanrovia.network.NextObserver;
import com.car.lanrovia.network.RxSchedulers;
import com.google.gson.JsonElement;
import com.talmedex.base.util.JsonUtil;
import com.talmedex.core.platform.YSNetworkUtil;
import com.talmedex.core.platform.model.YSDiagNetworkModel;

import app.log2.LogUtils;

import app.config.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class YSDiagNetworkImp implements YSNetworkUtil {


    /**
     * Posts to {brand id}/{subFunction}, with the brand id read from AppConfig on each call. An
     * empty postBody sends the default data block; otherwise postBody is parsed as JSON object
     * text and replaces that block.
     */
    @Override
    public void httpRequest(String subFunction, String postBody, LuaFunction callBack) {
        String requestString = "";
        // postBody must not be null, since equals is called on it before any request is made.
        if (postBody.equals("")) { //是否带参
            //不带参数
            requestString = DiagnosisRequestUtil.getRequestObjectWithoutPar();
        } else {
            //带参数
            JSONObject json = null;
            try {
                json = new JSONObject(postBody);
                requestString = DiagnosisRequestUtil.getRequestString(json);
            } catch (JSONException e) {
                LogUtils.error("Error", e);
            }
        }

        // retrofit() builds a new client and Retrofit for each request, with the decrypting
        // interceptor included.
        DiagnosisRetrofitUtils.get().retrofit()
                .create(DiagnosisApiService.class)
                .getCommonHttpRequest(requestString, String.valueOf(AppConfig.getInstance().getCarBrandId()), subFunction)
                .subscribeOn(RxSchedulers.getIo())
                .observeOn(RxSchedulers.getUi())
                .subscribe(new NextObserver<BaseResponse<JsonElement>>() {
                    // Failures of the call, the HTTP status or the Gson parsing all reach this
                    // method. Lua always sees errCode -1 and the throwable's message here, which
                    // sets them apart from error codes reported by the server.
                    @Override
                    public void onError(@NonNull Throwable value) {
                        super.onError(value);

                        YSDiagNetworkModel.YSDiagHttpResponseResult ysDiagHttpResponseResult = new YSDiagNetworkModel.YSDiagHttpResponseResult();
                        ysDiagHttpResponseResult.result = "";
                        ysDiagHttpResponseResult.errCode = -1;
                        ysDiagHttpResponseResult.errMsg = value.getMessage();

                        String resultJson = JsonUtil.toString(ysDiagHttpResponseResult);
                        LuaValue result = new LuaValue(resultJson);
                        callBack.invoke(new LuaValue[]{result});
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<JsonElement> value) {
                        YSDiagNetworkModel.YSDiagHttpResponseResult ysDiagHttpResponseResult = new YSDiagNetworkModel.YSDiagHttpResponseResult();
                        if (value != null && value.getResult() != null) {
                            // getAsString expects a JSON primitive: a string result comes through
                            // as is and a number such as 5 becomes "5", while an object result
                            // makes it throw.
                            ysDiagHttpResponseResult.result = value.getResult().getAsString();
                        } else {
                            // This branch also covers a response whose result is null; errCode and
                            // errMsg are copied from the server envelope and result is left unset.
                            ysDiagHttpResponseResult.errCode = value.getErrorCode();
                            ysDiagHttpResponseResult.errMsg = value.getMessage();
                        }

                        String resultJson = JsonUtil.toString(ysDiagHttpResponseResult);
                        LuaValue result = new LuaValue(resultJson);
                        callBack.invoke(new LuaValue[]{result});
                    }
                });
    }

    /**
     * Requests the special-function menu named by subFunction, always under brand id "246" rather
     * than the configured brand.
     */
    @Override
    public void httpRequestMenu(String subFunction, LuaFunction callBack) {
        // The menu name is sent as data.name; getRequestString then adds language "cn", giving
        // data {"name": subFunction, "language": "cn"}.
        JSONObject menuNameJson = new JSONObject();
        try {
            menuNameJson.put("name", subFunction);
        } catch (JSONException e) {
            LogUtils.error("Error", e);
        }
        String requestString = DiagnosisRequestUtil.getRequestString(menuNameJson);

        // The response type is BaseResponse<String>, so result is copied as is without
        // getAsString; an object or array result fails in Gson and reaches onError instead.
        DiagnosisRetrofitUtils.get().retrofit()
                .create(DiagnosisApiService.class)
                .getSpecialFunctionMenu(requestString, "246")
                .subscribeOn(RxSchedulers.getIo())
                .observeOn(RxSchedulers.getUi())
                .subscribe(new NextObserver<BaseResponse<String>>() {
                    @Override
                    public void onError(@NonNull Throwable value) {
                        super.onError(value);

                        YSDiagNetworkModel.YSDiagHttpResponseResult ysDiagHttpResponseResult = new YSDiagNetworkModel.YSDiagHttpResponseResult();
                        ysDiagHttpResponseResult.result = "";
                        ysDiagHttpResponseResult.errCode = -1;
                        ysDiagHttpResponseResult.errMsg = value.getMessage();

                        String resultJson = JsonUtil.toString(ysDiagHttpResponseResult);
                        LuaValue result = new LuaValue(resultJson);
                        callBack.invoke(new LuaValue[]{result});
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<String> value) {
                        YSDiagNetworkModel.YSDiagHttpResponseResult ysDiagHttpResponseResult = new YSDiagNetworkModel.YSDiagHttpResponseResult();
                        if (value != null && value.getResult() != null) {
                            ysDiagHttpResponseResult.result = value.getResult();
                        } else {
                            ysDiagHttpResponseResult.errCode = value.getErrorCode();
                            ysDiagHttpResponseResult.errMsg = value.getMessage();
                        }

                        String resultJson = JsonUtil.toString(ysDiagHttpResponseResult);
                        LuaValue result = new LuaValue(resultJson);
                        callBack.invoke(new LuaValue[]{result});
                    }
                });
    }

    /**
     * Follows the same flow as httpRequest, but posts to {subFunction} directly under the base URL
     * with no brand id segment, so subFunction carries the whole relative path.
     */
    @Override
    public void httpRequestWithoutBrandId(String subFunction, String postBody, LuaFunction callBack) {
        String requestString = "";
        if (postBody.equals("")) { //是否带参
            //不带参数
            requestString = DiagnosisRequestUtil.getRequestObjectWithoutPar();
        } else {
            //带参数
            JSONObject json = null;
            try {
                json = new JSONObject(postBody);
                requestString = DiagnosisRequestUtil.getRequestString(json);
            } catch (JSONException e) {
                LogUtils.error("Error", e);
            }
        }

        // Uses the two-argument getCommonHttpRequest overload; the decrypting interceptor is still
        // applied to the response.
        DiagnosisRetrofitUtils.get().retrofit()
                .create(DiagnosisApiService.class)
                .getCommonHttpRequest(requestString, subFunction)
                .subscribeOn(RxSchedulers.getIo())
                .observeOn(RxSchedulers.getUi())
                .subscribe(new NextObserver<BaseResponse<JsonElement>>() {
                    @Override
                    public void onError(@NonNull Throwable value) {
                        super.onError(value);

                        YSDiagNetworkModel.YSDiagHttpResponseResult ysDiagHttpResponseResult = new YSDiagNetworkModel.YSDiagHttpResponseResult();
                        ysDiagHttpResponseResult.result = "";
                        ysDiagHttpResponseResult.errCode = -1;
                        ysDiagHttpResponseResult.errMsg = value.getMessage();

                        String resultJson = JsonUtil.toString(ysDiagHttpResponseResult);
                        LuaValue result = new LuaValue(resultJson);
                        callBack.invoke(new LuaValue[]{result});
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<JsonElement> value) {
                        YSDiagNetworkModel.YSDiagHttpResponseResult ysDiagHttpResponseResult = new YSDiagNetworkModel.YSDiagHttpResponseResult();
                        if (value != null && value.getResult() != null) {
                            // As in httpRequest, a primitive result is turned into text, so true
                            // becomes "true" and 12 becomes "12".
                            ysDiagHttpResponseResult.result = value.getResult().getAsString();
                        } else {
                            ysDiagHttpResponseResult.errCode = value.getErrorCode();
                            ysDiagHttpResponseResult.errMsg = value.getMessage();
                        }

                        String resultJson = JsonUtil.toString(ysDiagHttpResponseResult);
                        LuaValue result = new LuaValue(resultJson);
                        callBack.invoke(new LuaValue[]{result});
                    }
                });
    }
}
