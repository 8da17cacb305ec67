package com.lanrovia.interfaces.data;

/**
 * evaluation_level holds the numeric level as text, for example "4" for the top rating.
 */
public class PublicTestingFuncEvaluation extends BaseData {

    /**
     * 使用记录id
     */
    public String public_testing_func_records_id = "";

    /**
     * 评价等级: 1:差评 2:无变化 3:良好 4:优秀
     */
    public String evaluation_level = "";

    /**
     * 评价内容
     */
    public String evaluation_content = "";

}
