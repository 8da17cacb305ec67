/*
 * Follows the same flow as YSBaseFunctionJob but is bound to YSJobParam and YSJobResult. It builds
 * an empty param by reflection, lets the caller fill it, serializes it with getParamJson, then
 * parses the reply into the result class.
 */
package com.talmedex.core.lua.job.base;

import com.talmedex.base.util.JsonUtil;

import app.log2.LogUtils;

import java.util.Objects;

public class YSJob<R extends YSJobResult, P extends YSJobParam> {
    public P param;
    private YSJobInfo jobInfo;
    private Class<R> type;

    public YSJob(YSJobInfo info, Class<R> type, Class<P> pclass) {
        jobInfo = info;
        this.type = type;
        try {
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
        // Fails fast with this message when reflective construction failed and left param null.
        Objects.requireNonNull(param, "YSBaseJob param is null");
        return JsonUtil.toString(param);
    }

    public R parseResult(String resultJson) {
        return JsonUtil.toObject(resultJson, type);
    }
}
