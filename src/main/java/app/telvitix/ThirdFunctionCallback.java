/*
 * Reports a ThirdFunctionData item's run: success flag, result code, message, detail and the item
 * itself.
 */
package app.telvitix;

import com.lanrovia.interfaces.data.UploadRecordsData;

public interface ThirdFunctionCallback {
    void onResult(boolean success, String resultCode, String message, String detail, UploadRecordsData.ThirdFunctionData thirdFunctionData);
}
