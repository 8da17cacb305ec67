/*
 * Continues the coding chain once saveBackup reports. Only after a successful backup does it turn
 * the requested coding into write blocks, patch the cached module data with them and write the
 * result; otherwise the coding stops here.
 */
package app.telvitix;

import com.talmedex.core.lua.job.YSBaseFunctionJobModel;
import com.talmedex.core.lua.job.YSBaseJobModel;
import com.talmedex.core.lua.model.YSCommonModuleParamForCode;

import callback.OperationCallback;

import java.util.List;

class CodingResultCallback implements OperationCallback {
    final ReadCodeDataCallBack readCallback;

    final YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult result;

    CodingResultCallback(ReadCodeDataCallBack readCallback, YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult result) {
        this.readCallback = readCallback;
        this.result = result;
    }

    @Override
    public void onResult(boolean success, Object... args) {
        if (success) {
            List<YSCommonModuleParamForCode> writeBlockList = readCallback.owner.buildWriteBlockParams(readCallback.modules);
            List<YSBaseJobModel.YSCommonModuleData> list = readCallback.owner.applyCodeParams(readCallback.owner.moduleDataList, writeBlockList);
            readCallback.owner.writeCodeData(list, readCallback.callback);
        } else {
            // saveBackup passes no error details, so the failure reports the error fields of the
            // earlier read result.
            readCallback.callback.onResult(false, result.errType, result.errMsg, result.errCode);
        }
    }
}
