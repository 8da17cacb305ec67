/*
 * Holds one function entry's ids, names and int or boolean flags, plus references to GoodsInfo,
 * FuncOrder and WriteOffObdRights. Unlike the request holders it does not extend BaseData, so it
 * has no language field. copyData builds a second instance by copying fields one at a time, and
 * isPublicTesting derives its answer from project_tag alone.
 */
package com.lanrovia.interfaces.data;

import com.lanrovia.interfaces.JHB.result.FuncOrder;
import com.lanrovia.interfaces.JHB.result.GoodsInfo;
import com.lanrovia.interfaces.JHB.result.WriteOffObdRights;

import java.io.Serializable;

public class OperationData implements Serializable {
    //用功能key
    public String functionId = "";
    //功能显示名称
    public String functionName = "";
    //功能key
    public String functionLogicId = "";
    //功能key显示名称
    public String functionLogicName = "";
    //功能组key
    public String functionGroupId = "";
    //功能组key显示名称
    public String functionGroupName = "";

    public String fromWhere = "";
    /**
     * isBuy, tag and isUse are int flags that all start at 0.
     */
    public int isBuy = 0;
    //0默认。1待开发
    public int tag = 0;
    public int isUse = 0;
    /**
     * A String, so an unset bodyId is empty rather than 0.
     */
    public String bodyId = "";
    //0未公测 1公测中 2公测结束
    public int project_tag = 2;
    public boolean isPad = false;
    public String carPlatformName = "";
    //0不加急 1加急
    public int isImportant = 0;
    public boolean clickSpecial = false;

    public GoodsInfo goodsInfo;
    public FuncOrder funcOrder;
    public WriteOffObdRights writeOffObdRights;
    public int rights_package = 0; // 1权益包
    /**
     * Returns true only when project_tag is 1; the default of 2 gives false, and so does 0.
     */
    public boolean isPublicTesting() {
        return 1 == project_tag;
    }

    /**
     * Copies values one field at a time. The three object references are shared, not cloned, so
     * changing goodsInfo's fields through the copy also changes them in the original.
     */
    public OperationData copyData() {
        OperationData data = new OperationData();
        data.functionGroupId = functionGroupId;
        data.functionGroupName = functionGroupName;
        data.functionId = functionId;
        data.functionLogicId = functionLogicId;
        data.functionLogicName = functionLogicName;
        data.isBuy = isBuy;
        data.functionName = functionName;
        data.fromWhere = fromWhere;
        data.isUse = isUse;
        data.bodyId = bodyId;
        data.tag = tag;
        data.project_tag = project_tag;

        data.carPlatformName = carPlatformName;
        data.isImportant = isImportant;
        data.rights_package = rights_package;
        data.goodsInfo = goodsInfo;
        data.funcOrder = funcOrder;
        data.writeOffObdRights = writeOffObdRights;
        data.clickSpecial = clickSpecial;
        return data;
    }

    @Override
    public String toString() {
        return "OperationData{" +
                "functionId='" + functionId + '\'' +
                ", functionName='" + functionName + '\'' +
                ", functionLogicId='" + functionLogicId + '\'' +
                ", functionLogicName='" + functionLogicName + '\'' +
                ", functionGroupId='" + functionGroupId + '\'' +
                ", functionGroupName='" + functionGroupName + '\'' +
                ", fromWhere='" + fromWhere + '\'' +
                ", isBuy=" + isBuy +
                ", tag=" + tag +
                ", isUse=" + isUse +
                ", bodyId='" + bodyId + '\'' +
                ", project_tag=" + project_tag +
                ", isPad=" + isPad +
                ", carPlatformName='" + carPlatformName + '\'' +
                ", isImportant=" + isImportant +
                ", goodsInfo=" + goodsInfo +
                ", funcOrder=" + funcOrder +
                ", rights_package=" + rights_package +
                '}';
    }
}
