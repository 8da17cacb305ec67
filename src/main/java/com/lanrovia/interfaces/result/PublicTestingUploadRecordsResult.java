/*
 * Holds one record id that Gson reads from the public_testing_func_records_id key.
 */
package com.lanrovia.interfaces.result;

import com.google.gson.annotations.SerializedName;

public class PublicTestingUploadRecordsResult {
    @SerializedName("public_testing_func_records_id")
    public String publicTestingFuncRecordsId;
}
