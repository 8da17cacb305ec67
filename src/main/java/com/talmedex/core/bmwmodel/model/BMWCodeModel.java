/*
 * Groups the request and result classes exchanged for CAFD coding work, each one a plain holder of
 * public fields. Every field starts as an empty string, an empty list or a new object, so none
 * start null. Several shapes are reused across requests: CafdListECUInfo lists ECUs by address,
 * CAFD names and btld, and FunctionValueParamModule nests address, then CAFD name, then parameter
 * strings. Block data types come from YSBMWJobModel, so the block-level requests and results share
 * one format. All nested classes except BMWCanData implement Serializable.
 */
package com.talmedex.core.bmwmodel.model;

import com.talmedex.core.lua.job.YSBMWJobModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves only as a namespace; each nested static class is created on its own.
 */
public class BMWCodeModel {
    // -------------------------- 通讯所需参数或结果 start--------------------------
    public static class BMWCanData {
        public String service = "";
        public String functionId = "";
        public String data = "";
    }

    /**
     * The request lists modules by canAddr, each with btld and swfl strings. The result
     * GetCafdsForSWERet returns the platform and, per module, each swfl key with its cafds list.
     */
    public static class GetCafdsForSWEParam implements Serializable {
        public String platform = "";
        public List<CafdForSWEModule> modules = new ArrayList<>();
    }

    public static class CafdForSWEModule implements Serializable {
        public String canAddr = "";
        public String btld = "";
        public List<String> swfls = new ArrayList<>();
    }

    public static class GetCafdsForSWERet implements Serializable {
        public String platform = "";
        public List<CafdsForSWEDataModule> modules = new ArrayList<>();
    }

    public static class CafdsForSWEDataModule implements Serializable {
        public String canAddr = "";
        public List<SWFLDataInfo> swfls = new ArrayList<>();
    }

    public static class SWFLDataInfo implements Serializable {
        public String key = "";
        /**
         * Starts false; nothing in these classes sets it.
         */
        public boolean isSelect = false;
        public List<String> cafds = new ArrayList<>();
    }

    /**
     * Pairs a btld with an FA info object; the matching result carries a single data string.
     */
    public static class GetFADataForWriteParam implements Serializable {
        public String btld = "";
        public YSBMWJobModel.YSBMWFAInfo fa = new YSBMWJobModel.YSBMWFAInfo();
    }

    public static class GetFADataForWriteRet implements Serializable {
        public String data = "";
    }

    /**
     * Combines the FA, the ECUs to read and writableParam, which nests module address, then
     * cafdName, then the blocks with their writable flags.
     */
    public static class GetCafdDataByFAParam implements Serializable {
        public String platform = "";
        public YSBMWJobModel.YSBMWFAInfo fa = new YSBMWJobModel.YSBMWFAInfo();
        public List<CafdListECUInfo> ecus = new ArrayList<>();
        public List<BlockWritableInfoModule> writableParam = new ArrayList<>();
    }

    public static class GetCafdDataByFARet implements Serializable {
        public String platform = "";
        public List<YSBMWJobModel.YSBMWCafdDataModule> blocks = new ArrayList<>();
    }

    public static class BlockWritableInfoModule implements Serializable {
        public String address = "";
        public String cpsData = "";
        public List<BlockWritableInfoCafd> cafds = new ArrayList<>();
    }

    public static class BlockWritableInfoCafd implements Serializable {
        public String cafdName = "";
        public List<BlockWritableInfoBlock> blocks = new ArrayList<>();
    }

    public static class BlockWritableInfoBlock implements Serializable {
        public String address = "";
        /**
         * Defaults to true, so a block added without setting this flag counts as writable.
         */
        public boolean writable = true;
        public String data = "";
    }

    /**
     * Reuses CafdListECUInfo, like GetCafdDataByFAParam and GetBlocksInfoForFunctionParam; the
     * result returns read block modules per platform.
     */
    public static class GetCafdBlocksInfoParam implements Serializable {
        public String platform = "";
        public List<CafdListECUInfo> ecus = new ArrayList<>();
    }

    public static class GetCafdBlocksInfoRet implements Serializable {
        public String platform = "";
        public List<YSBMWJobModel.YSBMWReadCafdModule> blocks = new ArrayList<>();
    }

    public static class CafdListECUInfo implements Serializable {
        public String address = "";
        public List<String> cafds = new ArrayList<>();
        public String btld = "";
    }

    /**
     * The request holds seed, btld and type strings, and the result is a single calResult string.
     */
    public static class CalcutelaSeedParam implements Serializable {
        public String seed = "";
        public String btld = "";
        public String type = "";
    }

    public static class CalcutelaSeedRet implements Serializable {
        public String calResult = "";
    }

    /**
     * Bundles one CAFD's data with the platform, cpsData, btld and canAddr it belongs to.
     */
    public static class CafdDataForBackup implements Serializable {
        public String platform = "";
        public String cpsData = "";
        public String btld = "";
        public String canAddr = "";
        public YSBMWJobModel.YSBMWCafdDataCafd cafdData = new YSBMWJobModel.YSBMWCafdDataCafd();
    }

    /**
     * The request takes block data plus the function values to apply, and the result returns block
     * data in the same module type.
     */
    public static class ModifyDataByFunctionValueParam implements Serializable {
        public String platform = "";
        public List<YSBMWJobModel.YSBMWCafdDataModule> blocks = new ArrayList<>();
        public List<FunctionValueParamModule> params = new ArrayList<>();
    }

    public static class ModifyDataByFunctionValueRet implements Serializable {
        public String platform = "";
        public List<YSBMWJobModel.YSBMWCafdDataModule> blocks = new ArrayList<>();
    }

    /**
     * Nests address, then CAFD name, then plain parameter strings; the modify, query and
     * function-block classes all use this shape.
     */
    public static class FunctionValueParamModule implements Serializable {
        public String address = "";
        public List<FunctionValueParamCafd> cafds = new ArrayList<>();
    }

    public static class FunctionValueParamCafd implements Serializable {
        public String cafdName = "";
        public List<String> params = new ArrayList<>();
    }

    /**
     * Same shape as the modify request, except the block list is named datas instead of blocks;
     * the result returns only params.
     */
    public static class QueryFunctionValueParam implements Serializable {
        public String platform = "";
        public List<YSBMWJobModel.YSBMWCafdDataModule> datas = new ArrayList<>();
        public List<FunctionValueParamModule> params = new ArrayList<>();
    }

    public static class QueryFunctionValueRet implements Serializable {
        public String platform = "";
        public List<FunctionValueParamModule> params = new ArrayList<>();
    }

    public static class GetBlocksInfoForFunctionParam implements Serializable {
        public String platform = "";
        public List<CafdListECUInfo> ecus = new ArrayList<>();
        public List<FunctionValueParamModule> params = new ArrayList<>();
    }

    /**
     * Returns both the read blocks and the params, so one call gives the block info together with
     * the function list.
     */
    public static class GetBlocksInfoForFunctionRet implements Serializable {
        public String platform = "";
        public List<YSBMWJobModel.YSBMWReadCafdModule> blocks = new ArrayList<>();
        public List<FunctionValueParamModule> params = new ArrayList<>();
    }
    // -------------------------- 通讯所需参数或结果 end --------------------------
}
