/*
 * Finishes the coding chain after the backup upload: on success it builds block params from the
 * stored params, patches owner.moduleDataList with applyCodingParams and writes the result via
 * writeCodeData2. On failure it reports false to the original callback, carrying the error fields
 * of the earlier read result rather than the backup's.
 */
package app.telvitix;

import callback.OperationCallback;

import com.talmedex.core.lua.job.YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult;
import com.talmedex.core.lua.job.YSBaseJobModel.YSCommonModuleData;
import com.talmedex.core.lua.model.YSCommonModuleParamForCode;

import java.util.List;

class CodeDataResultCallback implements OperationCallback{
    final DataStreamReadCallback readCallback;
    final YSCommonReadCodeDataFunctionJobResult result;
    CodeDataResultCallback(DataStreamReadCallback readCallback, YSCommonReadCodeDataFunctionJobResult result) {
        this.readCallback=readCallback;
        this.result=result;
    }
    @Override
    public  void onResult(boolean isSuccess, Object... args) {
        if(isSuccess) {
            List<YSCommonModuleParamForCode> ysCommonModuleParamForCodes = readCallback.owner.buildWriteBlockParams(readCallback.params);
            List<YSCommonModuleData> resultCodeData = readCallback.owner.applyCodingParams(readCallback.owner.moduleDataList, ysCommonModuleParamForCodes);
            readCallback.owner.writeCodeData2(resultCodeData,readCallback.callback);
        }else{
            readCallback.callback.onResult(false,result.errType,result.errMsg,result.errCode);
        }

    }
}
