/*
 * Turns a request into a transport string: the request is serialised to JSON, encrypted with XXTEA
 * under a key, and Base64-encoded; encrypt uses ApiEndpoints.key while encryptWithKey takes the
 * key from the caller.
 */
package app.saas;

import android.util.Base64;

import com.lanrovia.interfaces.saas.request.SsReqData;
import com.talmedex.base.util.JsonUtil;
import com.talmedex.base.utils.XXTea;

public class SsRequestEncoder extends XXTea {
    public static String encrypt(SsReqData ssReqData){
        return SsRequestEncoder.encryptWithKey(ssReqData, ApiEndpoints.key);
    }

    public static String encryptWithKey(SsReqData ssReqData, String key){
        // Both a null request and a null encryption result give null, so callers must handle null
        // before sending.
        if (ssReqData == null) {
            return null;
        }

        String json = JsonUtil.toString(ssReqData);

        byte[] encryptedBytes = SsRequestEncoder.XXDoTeaEncrypt(json, key);
        if (encryptedBytes == null) {
            return null;
        }

        // NO_WRAP keeps the Base64 text on one line, without the line breaks the default flag
        // inserts.
        String result = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        return result;
    }
}
