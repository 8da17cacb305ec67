/*
 * Pairs a job's name info with a typed param and result. The constructor builds an empty param by
 * reflection, and the caller then fills its public fields. getParamJson turns the param into JSON,
 * and parseResult reads the reply JSON into the result class given at construction.
 */
package com.talmedex.core.lua.job.base;

import com.talmedex.base.util.JsonUtil;

import app.log2.LogUtils;

import java.util.Objects;

public class YSBaseFunctionJob<R extends YSBaseFunctionJobResult, P extends YSBaseFunctionJobParam> {
    public P param;
    private YSJobInfo jobInfo;
    private Class<R> type;

    public YSBaseFunctionJob(YSJobInfo info, Class<R> type, Class<P> pclass) {
        jobInfo = info;
        this.type = type;
        try {
            // This needs an accessible no-argument constructor. If it fails, the error is only
            // logged and param stays null, so getParamJson throws later.
            param = pclass.newInstance();
        } catch (Exception e) {
            LogUtils.error("Error", e);
        }
    }

    public YSJobInfo getInfo() {
        return jobInfo;
    }

    public String getParamJson() {
        P param = this.param;
        Objects.requireNonNull(param, "YSBaseJob param is null");
        return JsonUtil.toString(param);
    }

    public R parseResult(String resultJson) {
        return JsonUtil.toObject(resultJson, type);
    }
}
