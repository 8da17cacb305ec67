/*
 * Builds requests for five vehicle-coding endpoints whose URLs are API_BASE_URL plus "coding/"
 * plus a path name. Each public method makes a Gson TypeToken for the YSResponse wrapper of its
 * model, which keeps the generic response type after erasure. It then hands the path, the body and
 * that type to post. post wraps the body in a fresh YSReqData and passes the full URL to
 * RestApiAccessor.postRequest, whose result is returned unchanged.
 */
package api;

import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.data.BaseData;
import com.lanrovia.interfaces.request.YSReqData;
import com.lanrovia.interfaces.response.YSResponse;
import com.talmedex.core.bmwmodel.model.CodingModel;
import com.talmedex.core.bmwmodel.model.CommonModel;

import java.lang.reflect.Type;

import app.api.ApiConfig;
import app.api.RestApiAccessor;
import app.api.RestApiAccessor.ResponseCallback;

/**
 * The coding service's vehicle data: brands, modules, hidden-function types and the coding names of
 * hidden functions. Each call posts like RestApiAccessor and returns whether the request was sent.
 */
public class VehicleApiAccessor {

    /**
     * Ends with a slash because each path is appended without one, e.g. get_coding_name gives
     * API_BASE_URL + "coding/get_coding_name".
     */
    private static final String BASE_URL = ApiConfig.API_BASE_URL + "coding/";

    public static boolean getHiddenFunctionCodingNames(CodingModel.GetHiddenFunctionCodingNamesParam data, ResponseCallback<CodingModel.HiddenFunctionCodingNamesModel> callback) {
        // The anonymous subclass lets Gson read the full parameterised type; a plain class literal
        // would lose the model type argument.
        Type type = new TypeToken<YSResponse<CodingModel.HiddenFunctionCodingNamesModel>>() {}.getType();
        return post("get_hidden_function_coding_names", data, type, callback);
    }

    public static boolean getCodingName(CodingModel.GetCodingNameDataParam data, ResponseCallback<CodingModel.CodingNameModel> callback) {
        Type type = new TypeToken<YSResponse<CodingModel.CodingNameModel>>() {}.getType();
        return post("get_coding_name", data, type, callback);
    }

    public static boolean getHiddenFunctionType(ResponseCallback<CommonModel.GetHiddenFunctionTypeModel> callback) {
        Type type = new TypeToken<YSResponse<CommonModel.GetHiddenFunctionTypeModel>>() {}.getType();
        return post("get_hidden_function_type", new CommonModel.GetHiddenFunctionTypeParam(), type, callback);
    }

    public static boolean getVehicleBrands(ResponseCallback<CommonModel.VehicleBrandModel> callback) {
        Type type = new TypeToken<YSResponse<CommonModel.VehicleBrandModel>>() {}.getType();
        // No caller data here, so the request body is a bare BaseData inside the envelope.
        return post("get_vehicle_brands", new BaseData(), type, callback);
    }

    public static boolean getVehicleModules(ResponseCallback<CommonModel.VehicleModuleModel> callback) {
        Type type = new TypeToken<YSResponse<CommonModel.VehicleModuleModel>>() {}.getType();
        return post("get_vehicle_modules", new CommonModel.GetVehicleModuleParam(), type, callback);
    }

    /**
     * T is the body type and Q the callback's model type; nothing checks that type really
     * describes YSResponse of Q, so each caller must keep the two in step.
     */
    private static <T, Q> boolean post(String path, T data, Type type, ResponseCallback<Q> callback) {
        YSReqData<T> ysReqData = new YSReqData<>();
        ysReqData.data = data;
        return RestApiAccessor.postRequest(BASE_URL + path, ysReqData, type, callback);
    }
}
