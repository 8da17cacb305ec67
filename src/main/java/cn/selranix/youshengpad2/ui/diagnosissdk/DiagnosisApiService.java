/*
 * Retrofit interface for the diagnosis backend. Each POST sends a prebuilt String body and returns
 * an RxJava Observable of BaseResponse; the path is resolved against the Retrofit base URL, with
 * the car brand id and the sub-function filled in. The Lua download instead takes a full URL and
 * an Authorization header, and returns a Call that the caller must execute or enqueue.
 */
package cn.selranix.youshengpad2.ui.diagnosissdk;

import cn.selranix.youshengpad2.module.network.BaseResponse;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * subFunction is marked encoded, so a value such as "a/b" keeps its slash and adds path segments
 * instead of being escaped.
 */
public interface DiagnosisApiService {

    /**
     * 请求用户的特殊功能菜单
     *
     * @param requestBody
     * @param carBrandId
     * @return
     */
    @POST("{car_brand_id}/menu")
    Observable<BaseResponse<String>> getSpecialFunctionMenu(@Body String requestBody
            , @Path("car_brand_id") String carBrandId);

    /**
     * 通用请求
     *
     * @param requestBody
     * @param subFunction
     * @return
     */
    @POST("{subFunction}")
    Observable<BaseResponse<JsonElement>> getCommonHttpRequest(@Body String requestBody
            , @Path(value = "subFunction", encoded = true) String subFunction);

    /**
     * 按车型的通用请求
     *
     * @param requestBody
     * @param carBrandId
     * @param subFunction
     * @return
     */
    @POST("{car_brand_id}/{subFunction}")
    Observable<BaseResponse<JsonElement>> getCommonHttpRequest(@Body String requestBody
            , @Path(value = "car_brand_id") String carBrandId, @Path(value = "subFunction", encoded = true) String subFunction);

    /**
     * 下载Lua文件
     *
     * @return
     */
    @GET
    @Streaming
    Call<ResponseBody> startDownLoadLuaFile(@Url String link, @Header("Authorization") String token);

}
