/*
 * Upload result carrying third_app_records_id, which starts empty rather than null.
 */
package com.lanrovia.interfaces.result;

public class UploadThirdRecordResult
{
    public String third_app_records_id = "";
}
