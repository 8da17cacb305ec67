/*
 * Declares a Retrofit POST endpoint whose reply is parsed into the generic response envelope and
 * emitted as an RxJava Observable.
 */
package com.car.lanrovia.network;

import com.car.lanrovia.module.user_center.GoodsListData;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiService {
    /**
     * The body is a raw String, so callers pass text that is already encoded. The caller also
     * supplies every header value.
     */
    @POST("rights/getCanRenewGoodsList")
    Observable<BaseResponse<GoodsListData>> getCanRenewGoodsList(@Body String body,
                                                          @Header(NetWorkConstant.X_ACCESS_TOKEN) String xAccessToken,
                                                          @Header("product-id") String productid,
                                                          @Header("Content-Type") String contentType);



}
