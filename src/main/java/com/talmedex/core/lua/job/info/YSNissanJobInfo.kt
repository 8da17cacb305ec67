/*
 * Maps a Nissan job id to a pair of function names at construction through the inherited setInfo,
 * and create returns a new instance for any id.
 */
package com.talmedex.core.lua.job.info

import ca.Keep2
import com.talmedex.core.lua.job.base.YSJobInfo
import com.talmedex.core.lua.job.type.YSNissanJobType as NISSAN

@Keep2
class YSNissanJobInfo(jobId: Int = 0) : YSJobInfo() {

    init {

        // Only four ids are recognised; any other value, including the default 0 if no constant
        // equals it, skips setInfo entirely.
        if (jobId == NISSAN.YSNissanReadVinFunctionJob) {

            setInfo("NissanReadVinFunction", "NissanReadVinFunctionBack")
        } else if (jobId == NISSAN.YSNissanReadCodeDataFunctionJob) {

            setInfo("NissanReadCodeDataFunction", "NissanReadCodeDataFunctionBack")
        } else if (jobId == NISSAN.YSNissanWriteCodeDataFunctionJob) {

            setInfo("NissanWriteCodeDataFunction", "NissanWriteCodeDataFunctionBack")
        } else if (jobId == NISSAN.YSNissanClearDTCFunctionJob) {

            setInfo("NissanClearDTCFunction", "NissanClearDTCFunctionBack")
        }

    }

    fun create(jobId: Int): YSNissanJobInfo {
        return YSNissanJobInfo(jobId)
    }
}
