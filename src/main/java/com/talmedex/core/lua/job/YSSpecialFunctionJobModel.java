/*
 * Describes special-function jobs on the function-job base: a param choosing a logic id,
 * selection, input text and operation id, and a result with a flag, message and custom parameter.
 * Serializable operation and step descriptors come alongside; a step holds texts, button labels,
 * job names and a list of sub-operations, each with an index and title.
 */
package com.talmedex.core.lua.job;

import com.talmedex.core.lua.job.base.YSBaseFunctionJobParam;
import com.talmedex.core.lua.job.base.YSBaseFunctionJobResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YSSpecialFunctionJobModel {
    public static class YSSpecialFunctionJobParam extends YSBaseFunctionJobParam {

        public String logicId = "";
        public String customParam = "";
        /**
         * selectIndex and oprationId are primitive ints defaulting to 0, so an unset choice can't
         * be told apart from index 0.
         */
        public int selectIndex = 0;
        public String inputStr = "";
        public int oprationId = 0;

        public YSSpecialFunctionJobParam() {

        }
    }

    public static class YSSpecialFunctionJobResult extends YSBaseFunctionJobResult {
        /**
         * retFlag defaults to false, so a result nobody fills reports false with an empty retMsg.
         */
        public boolean retFlag = false;
        public String retMsg = "";
        public String customParam = "";

        public YSSpecialFunctionJobResult() {

        }
    }

    public static class YSSpecialFunctionOpration implements Serializable {
        public int id = 0;
        public String name = "";
        public String job = "";
        public String title = "";
    }

    public static class YSSpecialFunctionOprationStep implements Serializable {
        public int stepIndex = 0;
        public String inputContents = "";   // 输入框提示信息
        public String contents = "";
        public List<YSSpecialFunctionOprationStepSubOPT> subOperations = new ArrayList<>();
        public String leftButton = "";
        public String rightButton = "";
        public String job = "";
        public String customParam = "";
        public String updateJob = "";

        public YSSpecialFunctionOprationStep() {
        }
    }

    public static class YSSpecialFunctionOprationStepSubOPT implements Serializable {
        public int index = 0;
        public String title = "";
    }
}
