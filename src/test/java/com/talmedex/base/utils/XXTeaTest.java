/*
 * Checks XXTea encoding of API request bodies. A request is signed with login data and encoded
 * under a key, then decoded and parsed. It must hold the data, user and device parts. A wrong key
 * or text that is not base64 decodes to an empty string. Byte and short-string variants must
 * round-trip too. A last test checks, through OkHttp, that a POST whose call fails passes through
 * SessionInterceptor only once.
 */
package com.talmedex.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanrovia.interfaces.info.LoginInfo;
import com.lanrovia.interfaces.request.YSReqData;
import com.talmedex.base.extend.SessionInterceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.api.RequestSigner;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A request body as the API layer builds it: signed envelope, XXTea-encoded, decoded back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XXTeaTest {

    @Test
    public void signedRequestSurvivesTheRoundTripOnlyUnderItsKey() {
        // init runs before sign; the uuid checked below comes from RequestSigner.getUuid.
        RequestSigner.init(RuntimeEnvironment.getApplication());
        YSReqData<Map<String, Object>> req = new YSReqData<>();
        Map<String, Object> data = new HashMap<>();
        data.put("language", "cn");
        data.put("vin", "LSVAU2180N2183294");
        req.data = data;
        LoginInfo login = new LoginInfo();
        login.login_token = "t0k";
        login.uid = 42;
        // Signing fills the user_info and device_info parts that the decoded JSON is checked for.
        RequestSigner.sign(req, login);

        // The same 16-character key is used to decode, so a correct round trip gives back the
        // JSON.
        String body = XXTea.encodeReqData(req, "0123456789abcdef");
        JsonObject json = JsonParser.parseString(XXTea.decodeData(body, "0123456789abcdef")).getAsJsonObject();

        assertEquals("LSVAU2180N2183294", json.getAsJsonObject("data").get("vin").getAsString());
        assertEquals(42, json.getAsJsonObject("user_info").get("uid").getAsInt());
        assertEquals(102, json.getAsJsonObject("device_info").get("platform").getAsInt());
        assertEquals(RequestSigner.getUuid(), json.getAsJsonObject("device_info").get("uuid").getAsString());
        // A different key yields an empty string rather than an exception or garbled text.
        assertEquals("", XXTea.decodeData(body, "another key 1234"));
        // Input that is not base64 also yields an empty string.
        assertEquals("", XXTea.decodeData("not base64 !!", "0123456789abcdef"));
    }

    @Test
    public void binaryPayloadsAndShortTextsRoundTrip() {
        byte[] payload = {0, 1, 2, (byte) 0xff};
        // The byte variants keep arbitrary bytes, including 0 and 0xff, and work with a
        // one-character key.
        byte[] enc = XXTea.encodeByteData1(payload, "k");
        assertTrue(java.util.Arrays.equals(payload, XXTea.decodeData1(enc, "k")));
        // A one-character text also comes back whole through the string encoder and the plain
        // decoder.
        assertEquals("a", XXTea.decodeData(XXTea.encodeRequestString("a", "k"), "k"));
    }

    @Test
    public void postWhoseCallFailsIsSentOnlyOnce() {
        AtomicInteger sent = new AtomicInteger();
        // Interceptors run in the order added, so SessionInterceptor wraps the counting one, which
        // fails every call.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new SessionInterceptor("0123456789abcdef"))
                .addInterceptor(chain -> {
                    sent.incrementAndGet();
                    throw new IOException("connection reset");
                })
                .build();
        Request post = new Request.Builder().url("http://127.0.0.1/api/order/add")
                .post(RequestBody.create("{}", MediaType.get("application/json"))).build();
        try {
            client.newCall(post).execute();
            // Reached only if execute returns, and the IOException is expected instead.
            fail("the failed call is reported");
        } catch (IOException expected) {
        }
        // A count of 1 means the failed POST was not sent a second time after the IOException.
        assertEquals(1, sent.get());
    }
}
