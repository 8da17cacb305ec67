/*
 * Chooses a pair of Toyota function names from the job id when constructed and stores them through
 * setInfo, and create makes a new instance per id.
 */
package com.talmedex.core.lua.job.info

import ca.Keep2
import com.talmedex.core.lua.job.base.YSJobInfo
import com.talmedex.core.lua.job.type.YSToyotaJobType as TOYOTA

@Keep2
class YSToyotaJobInfo(jobId: Int = 0) : YSJobInfo() {

    init {

        // The chain checks four constants top to bottom, so only the first equal one applies; an
        // unmatched id never reaches setInfo.
        if (jobId == TOYOTA.YSToyotaReadVinFunctionJob) {

            setInfo("ToyotaReadVinFunction", "ToyotaReadVinFunctionBack")
        } else if (jobId == TOYOTA.YSToyotaReadCodeDataFunctionJob) {

            setInfo("ToyotaReadCodeDataFunction", "ToyotaReadCodeDataFunctionBack")
        } else if (jobId == TOYOTA.YSToyotaWriteCodeDataFunctionJob) {

            setInfo("ToyotaWriteCodeDataFunction", "ToyotaWriteCodeDataFunctionBack")
        } else if (jobId == TOYOTA.YSToyotaClearDTCFunctionJob) {

            setInfo("ToyotaClearDTCFunction", "ToyotaClearDTCFunctionBack")
        }

    }

    fun create(jobId: Int): YSToyotaJobInfo {
        return YSToyotaJobInfo(jobId)
    }
}
