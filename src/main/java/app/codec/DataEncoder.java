package app.codec;

import android.util.Base64;

import com.talmedex.base.utils.XXTea;

/** The data-report body: the serialized report XXTea-encrypted with the report key, in Base64. */
public class DataEncoder {
    /** Returns "" when nothing could be encrypted (no data or no key). */
    public static String encode(byte[] data, String key) {
        if (data == null || key == null || key.isEmpty()) return "";
        byte[] encrypted = XXTea.encodeByteData1(data, key);
        return encrypted == null ? "" : Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
