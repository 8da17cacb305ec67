/*
 * Gives each Mitsubishi job id a pair of function names, passed to the base class through setInfo
 * during construction, while create builds a fresh instance for another id.
 */
package com.talmedex.core.lua.job.info

import ca.Keep2
import com.talmedex.core.lua.job.base.YSJobInfo
import com.talmedex.core.lua.job.type.YSMitsubishiJobType as MITSUBISHI

@Keep2
class YSMitsubishiJobInfo(jobId: Int = 0) : YSJobInfo() {

    init {

        // Ids are compared in order, so the first matching constant wins; an id matching none of
        // the five leaves setInfo uncalled.
        if (jobId == MITSUBISHI.YSMitsubishiReadVinFunctionJob) {

            setInfo("MitsubishiReadVinFunction", "MitsubishiReadVinFunctionBack")
        } else if (jobId == MITSUBISHI.YSMitsubishiReadCodeDataFunctionJob) {

            setInfo("MitsubishiReadCodeDataFunction", "MitsubishiReadCodeDataFunctionBack")
        } else if (jobId == MITSUBISHI.YSMitsubishiWriteCodeDataFunctionJob) {

            setInfo("MitsubishiWriteCodeDataFunction", "MitsubishiWriteCodeDataFunctionBack")
        } else if (jobId == MITSUBISHI.YSMitsubishiClearDTCFunctionJob) {

            setInfo("MitsubishiClearDTCFunction", "MitsubishiClearDTCFunctionBack")
        } else if (jobId == MITSUBISHI.YSMitsubishiReadIGStateFunctionJob) {

            setInfo("MitsubishiReadIGStateFunction", "MitsubishiReadIGStateFunctionBack")
        }

    }

    /**
     * Reads no state of this instance and returns a new object.
     */
    fun create(jobId: Int): YSMitsubishiJobInfo {
        return YSMitsubishiJobInfo(jobId)
    }
}
