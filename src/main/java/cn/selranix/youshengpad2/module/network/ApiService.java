package cn.selranix.youshengpad2.module.network;

import cn.selranix.youshengpad2.config.bean.PadDiagXMLBean;
import cn.selranix.youshengpad2.module.order.fragment.bean.TmpCloudTokenBean;
import cn.selranix.youshengpad2.module.update.DiagnosisPackageListBean;

import api.ApiPaths;

import io.reactivex.l_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every call posts a raw string body and gets the payload wrapped in BaseResponse.
 */
public interface ApiService {
    /**
     * The only path with a leading slash. Retrofit resolves it from the host root, ignoring any
     * path in the base URL.
     */
    @POST("/client/version/list")
    l_2<BaseResponse<ApiPaths>> clientVersionList(@Body String body);

    @POST("common/cosFile/getCosTmpToken")
    l_2<BaseResponse<TmpCloudTokenBean>> getCosTmpCloudToken(@Body String body);

    @POST("app/diag/pkg/version")
    l_2<BaseResponse<DiagnosisPackageListBean>> getPackageList(@Body String body);

    @POST("pad/diag/xml")
    l_2<BaseResponse<PadDiagXMLBean>> getPadDiagXML(@Body String body);
}
