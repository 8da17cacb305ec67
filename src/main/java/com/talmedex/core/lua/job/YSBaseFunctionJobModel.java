/*
 * Defines shared request and result shapes for function jobs built on YSBaseFunctionJobParam and
 * YSBaseFunctionJobResult. Several jobs carry an ECUs list whose entries extend
 * YSCommonBaseFunctionJobECU, so each entry has the same address, token, security level and
 * ordering fields, with per-ECU error fields added on some result types. The only behavior is the
 * base ECU constructor, which sets protocolType for every subclass, and addDataStream, which
 * converts one EcuDataStreamInfo into a data-stream detail row. Param lists start empty, while
 * several result ECUs lists start null until filled.
 */
package com.talmedex.core.lua.job;

import com.lanrovia.interfaces.info.EcuDataStreamInfo;
import com.talmedex.core.lua.job.base.YSBaseFunctionJobParam;
import com.talmedex.core.lua.job.base.YSBaseFunctionJobResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YSBaseFunctionJobModel {

    /**
     * Base for per-ECU entries here and in YSBMWJobModel; ints default to 0 and sendAddr,
     * recievedAddr and customParam to empty strings, while strToken, token and addr stay null.
     */
    public static class YSCommonBaseFunctionJobECU implements Serializable {
        public String strToken;
        public String token;
        public String protocolType;
        public String addr;
        public String sendAddr = "";
        public String recievedAddr = "";
        public int securityAccessLevel = 0;
        public String customParam = "";
        public int id = 0;
        public int sort = 0;

        /**
         * Subclass constructors call this implicitly, so every derived entry also starts with
         * protocolType "uds" unless it is overwritten.
         */
        public YSCommonBaseFunctionJobECU() {
            protocolType = "uds";
        }
    }

    public static class YSCommonClearDTCFunctionJobParam extends YSBaseFunctionJobParam {

        public List<YSCommonBaseFunctionJobECU> ECUs = new ArrayList<>();   // 所有需要控制的模块
        public String functionId; // 控制的功能

        public YSCommonClearDTCFunctionJobParam() {

        }
    }

    public static class YSCommonClearDTCFunctionJobResult extends YSBaseFunctionJobResult {

        /**
         * Null until set; each entry repeats the ECU addressing fields and adds its own error
         * fields.
         */
        public List<YSCommonECUJobResult> ECUs;

        public YSCommonClearDTCFunctionJobResult() {

        }
    }

    public static class YSCommonECUJobResult extends YSCommonBaseFunctionJobECU {
        public Integer errCode;
        public String errMsg = "";
        public String errType = "";

        /**
         * errCode is boxed but set to 0 here, so a fresh entry holds a non-null 0 while errMsg and
         * errType start empty.
         */
        public YSCommonECUJobResult() {
            errCode = 0;
        }

    }


    public static class YSCommonReadVinFunctionJobParam extends YSBaseFunctionJobParam {
        public YSCommonReadVinFunctionJobParam() {

        }
    }

    public static class YSCommonReadVinFunctionJobResult extends YSBaseFunctionJobResult {
        public String vin = "";

        public YSCommonReadVinFunctionJobResult() {

        }
    }

    public static class YSCommonECUResetFunctionJobParam extends YSBaseFunctionJobParam {

        public String functionId = "";

        public YSCommonECUResetFunctionJobParam() {

        }
    }

    public static class YSCommonECUResetFunctionJobResult extends YSBaseFunctionJobResult {
        public boolean result = false;

        public YSCommonECUResetFunctionJobResult() {

        }
    }

    /**
     * One data-stream row; pos and len are ints parsed from strings in addDataStream, and the
     * other fields hold text as supplied.
     */
    public static class YSCommonDataStreamDetail implements Serializable {
        public int id = 0;
        public String name = "";
        public int pos = 0;
        public int len = 0;
        public String valueType = "";
        public String param = "";
        public String unit = "";
        public String value = "";
        public String commandType = "";   // 数据流命令类型
        public String command = "";   // 具体的命令

        public YSCommonDataStreamDetail() {
        }

    }

    public static class YSCommonDataStreamECUInfo extends YSCommonBaseFunctionJobECU {
        public List<YSCommonDataStreamDetail> dataList = new ArrayList<>();


        public YSCommonDataStreamECUInfo() {

        }

        /**
         * Copies one EcuDataStreamInfo into a new detail and appends it. id, start_position and
         * length go through Integer.parseInt, which throws NumberFormatException for null or
         * non-numeric text such as "3a"; because the add comes last, a failure leaves dataList
         * unchanged. For example start_position "4" and length "2" give pos 4 and len 2. Field
         * names differ between the types: type becomes valueType, mode becomes commandType and
         * parameters becomes param.
         */
        public void addDataStream(EcuDataStreamInfo data) {
            YSCommonDataStreamDetail detail = new YSCommonDataStreamDetail();
            detail.id = Integer.parseInt(data.id);
            detail.name = data.name;
            detail.pos = Integer.parseInt(data.start_position);
            detail.len = Integer.parseInt(data.length);
            detail.valueType = data.type;
            detail.unit = data.unit;
            detail.value = data.value;
            detail.commandType = data.mode;
            detail.command = data.command;
            detail.param = data.parameters;
            dataList.add(detail);

        }
    }

    public static class YSCommonDataStreamFunctionJobParam extends YSBaseFunctionJobParam {
        public List<YSCommonDataStreamECUInfo> ECUs = new ArrayList<>();

        public YSCommonDataStreamFunctionJobParam() {

        }
    }

    public static class YSCommonDataStreamFunctionJobResult extends YSBaseFunctionJobResult {
        /**
         * Uses the same ECU type as the param and starts as an empty list, unlike the clear-DTC,
         * read-code-data and write-code-data results, which start null.
         */
        public List<YSCommonDataStreamECUInfo> ECUs = new ArrayList<>();

        public YSCommonDataStreamFunctionJobResult() {

        }
    }

    public static class YSCommonReadCodeDataECUParam extends YSCommonBaseFunctionJobECU {
        public List<String> ids = new ArrayList<>();
        public YSCommonReadCodeDataECUParam() {
        }
    }

    public static class YSCommonReadCodeDataFunctionJobParam extends YSBaseFunctionJobParam {
        public List<YSCommonReadCodeDataECUParam> ECUs = new ArrayList<>();

        public YSCommonReadCodeDataFunctionJobParam() {

        }
    }

    public static class YSCommonReadCodeDataECUResult extends YSCommonBaseFunctionJobECU {
        /**
         * HashMap keeps no key order, so iterating datas gives entries in no defined order.
         */
        public HashMap<String, String> datas = new HashMap<String, String>();
        public YSCommonReadCodeDataECUResult() {
        }
    }

    public static class YSCommonReadCodeDataFunctionJobResult extends YSBaseFunctionJobResult {
        public List<YSCommonReadCodeDataECUResult> ECUs;

        public YSCommonReadCodeDataFunctionJobResult() {

        }
    }

    public static class YSCommonWriteCodeDataECUParam extends YSCommonBaseFunctionJobECU {
        /**
         * Both maps are HashMaps with no iteration order; sortMap holds an Integer per key, which
         * together with the inherited sort field is the only ordering data this type carries.
         */
        public HashMap<String, String> datas = new HashMap<String, String>();
        public HashMap<String, Integer> sortMap = new HashMap<String, Integer>();

        public YSCommonWriteCodeDataECUParam() {
        }

    }

    public static class YSCommonWriteCodeDataFunctionJobParam extends YSBaseFunctionJobParam {
        public List<YSCommonWriteCodeDataECUParam> ECUs = new ArrayList<YSCommonWriteCodeDataECUParam>();

        public YSCommonWriteCodeDataFunctionJobParam() {

        }
    }

    public static class YSCommonWriteCodeDataECUResult extends YSCommonBaseFunctionJobECU {
        /**
         * Same error fields as YSCommonECUJobResult, with errCode set to 0 in the constructor so
         * it is non-null from the start.
         */
        public Integer errCode;
        public String errMsg = "";
        public String errType = "";

        public YSCommonWriteCodeDataECUResult() {
            errCode = 0;
        }
    }

    public static class YSCommonWriteCodeDataFunctionJobResult extends YSBaseFunctionJobResult {
        public List<YSCommonWriteCodeDataECUResult> ECUs;

        public YSCommonWriteCodeDataFunctionJobResult() {
        }
    }

    public static class YSCommonSendCustomCommandFunctionJobParam extends YSBaseFunctionJobParam {

        /**
         * Filled in the constructor rather than at declaration; each instance still starts with
         * its own empty list, and delay starts at 0.
         */
        public List<String> commands;

        public int delay = 0;

        public YSCommonSendCustomCommandFunctionJobParam() {
            commands = new ArrayList<>();
        }
    }

    public static class YSCommonSendCustomCommandFunctionJobResult extends YSBaseFunctionJobResult {
        public List<String> results;

        public YSCommonSendCustomCommandFunctionJobResult() {
            results = new ArrayList<String>();
        }
    }

    /**
     * Neither class adds fields; both carry only what the base param and result types declare.
     */
    public static class YSCommonReadIGStateFunctionJobParam extends YSBaseFunctionJobParam {

    }

    public static class YSCommonReadIGStateFunctionJobResult extends YSBaseFunctionJobResult {

    }

    /**
     * Extends the result base, so it carries the base result fields too; the id list has no
     * initializer and stays null until set.
     */
    public static class YSJRLReadCodeDataFunctionJobResultBean extends YSBaseFunctionJobResult {

        public ArrayList<String> id ;
        public String strdata;
    }

    public static class YSJRLReadCodeDataFunctionJobResult extends YSBaseFunctionJobResult{

        /**
         * ECUs here is a single bean, not a list as in the other result types.
         */
        public YSJRLReadCodeDataFunctionJobResultBean ECUs;

    }

    public static class YSJRLWriteCodeDataFunctionJobParamBean extends YSBaseFunctionJobParam {
        /**
         * Capitalized field names; Type defaults to 1 while Id and Data stay null.
         */
        public String Id;
        public String Data;
        public Integer Type = 1;

    }


}
