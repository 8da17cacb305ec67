/*
 * Receives the code-data read that applyCoding started. On success it replaces the owner's
 * moduleDataList with the fresh data and backs it up, handing the rest of the chain to
 * CodingResultCallback. On failure it reports the read error and nothing is written.
 */
package app.telvitix;

import com.talmedex.core.lua.ILuaCallBack;
import com.talmedex.core.lua.job.YSBaseFunctionJobModel;

import callback.OperationCallback;

import java.util.List;

class ReadCodeDataCallBack implements ILuaCallBack<YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult> {
    final PorscheDataStreamFunctionJob owner;
    final String remark;
    /**
     * Holds the coding details from applyCoding, which CodingResultCallback later turns into write
     * blocks.
     */
    final List modules;
    final OperationCallback callback;

    ReadCodeDataCallBack(PorscheDataStreamFunctionJob owner, String remark, List modules, OperationCallback callback) {
        this.owner = owner;
        this.remark = remark;
        this.modules = modules;
        this.callback = callback;
    }

    @Override
    public void luaDidCallBack(YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult result) {
        if (result.isSuccess()) {
            owner.moduleDataList.clear();
            owner.moduleDataList.addAll(owner.toModuleData(result.ECUs));
            owner.saveBackup(remark, owner.moduleDataList, new CodingResultCallback(this, result));
        } else {
            callback.onResult(false, result.errType, result.errMsg, result.errCode);
        }
    }
}
