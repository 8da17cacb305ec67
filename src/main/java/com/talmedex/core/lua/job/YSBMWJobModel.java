/*
 * Holds the request and response shapes for one brand's diagnostic jobs as plain nested static
 * classes with public mutable fields and no behavior beyond one toString. Jobs are described by
 * ...Param classes extending YSJobParam, some with a matching ...Result extending YSJobResult. The
 * read-ECU function job instead uses YSBaseFunctionJobParam and YSBaseFunctionJobResult, with ECU
 * entries built on YSBaseFunctionJobModel.YSCommonBaseFunctionJobECU. Request fields and lists
 * mostly start as empty strings or empty lists, while most result payload fields start null until
 * filled. The CAFD types form two trees, a read request tree ending in conditions and a data tree
 * ending in block data, and several jobs reuse them.
 */
package com.talmedex.core.lua.job;

import com.talmedex.core.lua.job.base.YSBaseFunctionJobParam;
import com.talmedex.core.lua.job.base.YSBaseFunctionJobResult;
import com.talmedex.core.lua.job.base.YSJobParam;
import com.talmedex.core.lua.job.base.YSJobResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YSBMWJobModel {

    /*******Common*******/
    public static class YSBMWJobCommonParam extends YSJobParam {

    }

    /**
     * Primitive boolean, so an unset result reads as false rather than null.
     */
    public static class YSBMWJobCommonResult extends YSJobResult {
        public boolean result;
    }
    /******read vin*******/

    public static class YSBMWReadVinJobParam extends YSJobParam{
        /**
         * Starts as an empty string; several other param classes here declare canAddr with no
         * initializer, so theirs are null until assigned.
         */
        public String canAddr = "";
    }

    public static class YSBMWReadVinJobResult extends YSJobResult{

        public String result;

        /**
         * Includes the inherited errCode and errMsg; string concatenation prints an unset result
         * as null, so errCode 0, errMsg "ok" and no result give YSBMWReadVinJobResult{errCode=0,
         * errMsg='ok', result='null'}.
         */
        @Override
        public String toString() {
            return "YSBMWReadVinJobResult{" +
                    "errCode=" + errCode +
                    ", errMsg='" + errMsg + '\'' +
                    ", result='" + result + '\'' +
                    '}';
        }
    }

    /******clear DTC*******/
    public static class YSBMWClearDTCJobParam extends YSJobParam {
        public String canAddr;
    }

    //--------------------------clear DTC-----------------------------

    /******Sync Mobile Time*******/
    public static class YSBMWSyncMobileTimeJobParam extends YSJobParam {
        public String param;
        public String subFunction;
    }                   


    //--------------------------Sync Mobile Time-----------------------------

    /******BMWModifyPhoneNumberJobParam*******/
    public static class YSBMWModifyPhoneNumberJobParam extends YSJobParam {

        /**
         * Each phone slot defaults to an empty string, so an untouched slot is empty rather than
         * null.
         */
        public String phone1="";
        public String phone2= "";
        public String phone3 = "";
    }


    //--------------------------BMW Modify Phone Number-----------------------------

    /******BMWReadEngineOilJobParan*******/
    public static class YSBMWReadEngineOilJobParam extends YSJobParam {
        public String canAddr;
        public String id;
    }
    public static class YSBMWReadEngineOilJobResult extends YSJobResult {
        /**
         * Boxed Integers left null until filled; unboxing a null into an int throws
         * NullPointerException, so check before doing arithmetic.
         */
        public Integer count;
        public Integer percent;
    }


    //--------------------------BMW Read EngineOil-----------------------------

    /******BMWReadBrakePadJobParan*******/
    public static class YSBMWReadBrakePadJobParam extends YSJobParam {
        public String canAddr;
        public String id;
    }
    public static class YSBMWReadBrakePadJobResult extends YSJobResult {
        /**
         * Front and back values are separate boxed pairs, each null until filled, with the same
         * unboxing rule as the engine oil result.
         */
        public Integer frontCount;
        public Integer frontPercent;

        public Integer backCount;
        public Integer backPercent;
    }


    //--------------------------BMW Read BrakePad-----------------------------

    /******YSBMWReadBrakeFluidJobParam*******/
    public static class YSBMWReadBrakeFluidJobParam extends YSJobParam {
        public String canAddr;
        public String id;
    }
    public static class YSBMWReadBrakeFluidJobResult extends YSJobResult {
        public Integer count;
        public Integer percent;
    }


    //--------------------------BMW Read BrakeFluid-----------------------------

    /******YSBMWSetAnnualInspectionJobParam*******/
    public static class YSBMWSetAnnualInspectionJobParam extends YSJobParam {
        public String canAddr;
        /**
         * Year and month start at 0, so an unset date is 0/0 rather than null.
         */
        public Integer year=0;
        public Integer month=0;

    }

    //--------------------------BMW Set Annual Inspection Job-----------------------------

    /******YSBMWSetEXhaustCheckJobParam*******/
    public static class YSBMWSetEXhaustCheckJobParam extends YSJobParam {

        public String canAddr;
        /**
         * Same 0 defaults as the annual inspection param.
         */
        public Integer year=0;
        public Integer month=0;

    }

    //--------------------------BMW Set Exhaust Check Job-----------------------------

    /******YSBMWReadBlocksConditionJobParam*******/
    public static class YSBMWReadBlocksConditionJobParam extends YSJobParam {
        /**
         * Reuses the read-CAFD request tree (module, CAFD, block, condition) as its input.
         */
        public List<YSBMWReadCafdModule> modulesArr = new ArrayList<>();

    }
    public static class YSBMWReadBlocksConditionJobResult extends YSJobResult {
        /**
         * Returns the same module, CAFD and block data tree as the read-CAFD result, null until
         * set.
         */
        public List<YSBMWCafdDataModule> result;

    }

    //--------------------------BMW Set Read Blocks Condition Jol-----------------------------

    /******BMWWriteCafdJobParamn*******/
    public static class YSBMWWriteCafdJobParam extends YSJobParam {

        /**
         * CAFD entries use the data-tree type, the same type a read-CAFD result holds under each
         * module.
         */
        public String cpsData = "";
        public List<YSBMWCafdDataCafd> cafdsArr = new ArrayList<>();
    }

    //--------------------------BMW Write CAFD Data-----------------------------
    /******BMWVerifySeedJobParn*******/
    public static class YSBMWVerifySeedJobParam extends YSJobParam {
        public String seed = "";
        /**
         * Level defaults to "02" here while the read-seed param defaults to "01"; set it
         * explicitly when a different level is needed.
         */
        public String level= "02";
    }

    //--------------------------BMW Verify Seed Job-----------------------------
    /******BMWReadSeedJobParn*******/
    public static class YSBMWReadSeedJobParam extends YSJobParam {
        public String canAddr = "";
        public String level = "01";
        public String param = "FFFFFFFF";
    }
    public static class YSBMWReadSeedJobResult extends YSJobResult {

        public String result;
    }

    //--------------------------BMW Read Seed Job-----------------------------


    /******BMWReadCafdJobParan*******/
    public static class YSBMWReadCafdJobParam extends YSJobParam {
        public List<YSBMWReadCafdModule> modulesArr = new ArrayList<>();

    }
    /**
     * Root of the read request tree, one entry per module address; its nested lists start empty,
     * so entries can be appended without null checks.
     */
    public static class YSBMWReadCafdModule implements Serializable {
        public String canAddr = "";
        public List<YSBMWReadCafdCafd> cafdsArr = new ArrayList<>();
        public String btld = "";
    }
    public static class YSBMWReadCafdCafd implements Serializable{
        public String cafdName="";
        public List<YSBMWReadCafdBlock> blocksArr = new ArrayList<>();
        public String blockSignAddr = "";
    }
    public static class YSBMWReadCafdBlock implements Serializable{
        public String addr = "";
        /**
         * Boxed Boolean defaulting to true; it can be set to null, and unboxing that throws,
         * unlike the primitive writable in YSBMWCafdDataBlock.
         */
        public Boolean writable = true;
        /**
         * The only nested object in the request tree with no default, so it stays null when a
         * block is given no condition.
         */
        public YSBMWReadCafdCondition condition;
    }
    public static class YSBMWReadCafdCondition implements Serializable{
        public String name = "";
        public String data = "";
        public List<String> param = new ArrayList<>();
    }


    public static class YSBMWReadCafdJobResult extends YSJobResult {
        public List<YSBMWCafdDataModule> result;

    }
    /**
     * Data-tree root: like the request module but with cpsData added and CAFDs whose blocks carry
     * data strings instead of conditions.
     */
    public static class YSBMWCafdDataModule implements Serializable {
        public String canAddr = "";
        public List<YSBMWCafdDataCafd> cafdsArr = new ArrayList<>();
        public String cpsData = "";
        public String btld = "";
    }
    public static class YSBMWCafdDataCafd implements Serializable{
        public String cafdName="";
        public List<YSBMWCafdDataBlock> blocksArr = new ArrayList<>();
        public String blockSignAddr = "";
    }
    public static class YSBMWCafdDataBlock implements Serializable{
        public String addr = "";
        public boolean writable = true;
        /**
         * Primitive writable, so it can never be null and starts true.
         */
        public String data = "";
    }

    //--------------------------BMW Read Cafd Job-----------------------------

    /******BMWReadCPSJobParn*******/
    public static class YSBMWReadCPSJobParam extends YSJobParam {
        public String canAddr;

    }
    public static class YSBMWReadCPSJobResult extends YSJobResult {
        public String result;

    }
    //--------------------------BMW Read CPS Data-----------------------------


    /******BMWWriteFAJobParn*******/
    public static class YSBMWWriteFAJobParam extends YSJobParam {
        public String data = "";
    }
    //--------------------------BMW write FA Data-----------------------------
    /******BMWReadFAParn*******/
    public static class YSBMWReadFAParam extends YSJobParam {

    }
    public static class YSBMWReadFAResult extends YSJobResult {
        /**
         * Null until filled; the YSBMWFAInfo it points to defaults its fields to empty strings, 0
         * or empty lists.
         */
        public YSBMWFAInfo result;

    }
    public static class YSBMWFAInfo implements Serializable {
        public Integer version = 0;
        public String sigData = "";
        public String productDate = "";
        public String vehicleCode = "";
        public String typeCode = "";
        public String paintCode = "";
        public String interiorCode = "";
        public List<String> voArr = new ArrayList<>();
        public List<String> eWordArr = new ArrayList<>();
        public List<String> hoWordArr = new ArrayList<>();

        public String vin = "";
    }

    //--------------------------BMW Read FA data-----------------------------

    /******BMWReadECUJobParn*******/
    public static class YSBMWReadECUParam extends YSJobParam {
        /**
         * Each requested module pairs a boxed id defaulting to 0 with an address string defaulting
         * to empty.
         */
        public List<YSBMWModuleAddress> modulesArr = new ArrayList<>();
    }
    public static class YSBMWModuleAddress implements Serializable {
        public Integer id = 0;
        public String canAddr = "";
    }

    public static class YSBMWReadECUResult extends YSJobResult {
        /**
         * Null until set, unlike the empty input list.
         */
        public List<YSBMWECUInfo> result;
    }
    public static class YSBMWECUInfo implements Serializable {
        public String address = "";
        public Integer version = 0;
        public List<String> sgbms = new ArrayList<String>();
        public String progdep = "";
        /**
         * fingerInfo has no default and stays null until assigned, while the other fields start
         * empty or 0.
         */
        public YSBMWECUFingerInfo fingerInfo;
    }
    public static class YSBMWECUFingerInfo implements Serializable{
        public String progDate = "";
        public String TEK = "";
        public String systemSupplierId = "";
        public String progSystemType = "";
        public String progSystemSerialNumber = "";
        public String KMStand = "";
    }
    //--------------------------BMW Read ECU data-----------------------------

    /*******BMWReadECUFunctionJob*******/
    public static class YSBMWReadECUFunctionJobResult extends YSBaseFunctionJobResult {
        /**
         * ECUs is null until set, while the matching param below starts with an empty list.
         */
        public List<YSBMWReadECUECUResult> ECUs;

        public YSBMWReadECUFunctionJobResult(){

        }

    }

    /**
     * Inherits the common ECU fields, including protocolType set to "uds" by the base constructor,
     * and adds bmwAddr plus an info object created up front so its fields can be written without a
     * null check.
     */
    public static class YSBMWReadECUECUResult extends YSBaseFunctionJobModel.YSCommonBaseFunctionJobECU{
        public String bmwAddr = "";
        public YSBMWECUInfo info = new YSBMWECUInfo();

        public YSBMWReadECUECUResult(){

        }

    }

    public static class YSBMWReadECUFunctionJobParam extends YSBaseFunctionJobParam {
        public List<YSBMWReadECUECUParam> ECUs = new ArrayList<>();

        public YSBMWReadECUFunctionJobParam() {

        }
    }

    /**
     * Request side of the same job: the common ECU fields plus bmwAddr, with no info object.
     */
    public static class YSBMWReadECUECUParam extends YSBaseFunctionJobModel.YSCommonBaseFunctionJobECU {
        public String bmwAddr = "";

        public YSBMWReadECUECUParam() {

        }

    }

}
