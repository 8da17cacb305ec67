/*
 * Retrofit interface declaring four POST endpoints. Each takes a raw String body and returns an
 * RxJava Observable of a BaseResponse wrapping that endpoint's bean. Only clientVersionList's path
 * starts with a slash, which Retrofit resolves from the host root rather than from the base URL's
 * path.
 */
package cn.selranix.youshengpad2.module.network;

import cn.selranix.youshengpad2.config.bean.PadDiagXMLBean;
import cn.selranix.youshengpad2.module.order.fragment.bean.TmpCloudTokenBean;
import cn.selranix.youshengpad2.module.update.DiagnosisPackageListBean;

import app.bean.PadVersionListBean;

import com.car.lanrovia.network.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {
    @POST("/client/version/list")
    Observable<BaseResponse<PadVersionListBean>> clientVersionList(@Body String body);

    @POST("common/cosFile/getCosTmpToken")
    Observable<BaseResponse<TmpCloudTokenBean>> getCosTmpCloudToken(@Body String body);

    @POST("app/diag/pkg/version")
    Observable<BaseResponse<DiagnosisPackageListBean>> getPackageList(@Body String body);

    @POST("pad/diag/xml")
    Observable<BaseResponse<PadDiagXMLBean>> getPadDiagXML(@Body String body);
}
