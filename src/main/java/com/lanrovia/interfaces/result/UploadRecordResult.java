/*
 * Upload result carrying diag_records_id, which starts empty rather than null.
 */
package com.lanrovia.interfaces.result;

public class UploadRecordResult
{
    public String diag_records_id = "";
}
