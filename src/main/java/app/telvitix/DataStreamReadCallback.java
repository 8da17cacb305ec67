/*
 * Receives the code-data read that applyCoding starts: a successful read replaces
 * owner.moduleDataList and uploads it with the stored remark through backupModuleData, chaining
 * CodeDataResultCallback, while a failed read goes straight to the caller's callback with errType,
 * errMsg and errCode.
 */
package app.telvitix;

import callback.OperationCallback;

import com.talmedex.core.lua.ILuaCallBack;
import com.talmedex.core.lua.job.YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult;

import java.util.List;

class DataStreamReadCallback implements ILuaCallBack<YSCommonReadCodeDataFunctionJobResult>{
    final BenzDataStreamFunction owner;
    final String remark;
    final List params;
    final OperationCallback callback;
    DataStreamReadCallback(BenzDataStreamFunction owner, String remark, List params, OperationCallback callback) {
        this.owner=owner;
        this.remark=remark;
        this.params=params;
        this.callback=callback;
    }
    @Override
    public void luaDidCallBack(YSCommonReadCodeDataFunctionJobResult o) {
        if(o.isSuccess()){
            owner.moduleDataList.clear();
            owner.moduleDataList.addAll(owner.toModuleData(o.ECUs));
            owner.backupModuleData(remark, owner.moduleDataList,new CodeDataResultCallback(this,o));
        }else{
            callback.onResult(false,o.errType,o.errMsg,o.errCode);
        }
    }
}
