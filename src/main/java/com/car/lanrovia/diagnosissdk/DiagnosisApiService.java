/*
 * Declares the Retrofit POST endpoints for diagnosis calls. Each takes a String body, which the
 * callers shown fill with an encrypted request envelope, and returns an RxJava Observable of the
 * server's BaseResponse.
 */
package com.car.lanrovia.diagnosissdk;

import com.car.lanrovia.network.BaseResponse;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 接口服务
 *
 */
public interface DiagnosisApiService {

    /**
     * subFunction is marked encoded = true, so Retrofit does not escape it and slashes in it add
     * path segments under the brand id.
     */
    @POST("{car_brand_id}/{subFunction}")
    Observable<BaseResponse<JsonElement>> getCommonHttpRequest(@Body String body_params, @Path("car_brand_id") String car_brand_id, @Path(value = "subFunction", encoded = true) String subFunction);

    @POST("{subFunction}")
    Observable<BaseResponse<JsonElement>> getCommonHttpRequest(@Body String body_params, @Path(value = "subFunction", encoded = true) String subFunction);

    @POST("{car_brand_id}/menu")
    Observable<BaseResponse<String>> getSpecialFunctionMenu(@Body String body_params, @Path("car_brand_id") String car_brand_id);
}
