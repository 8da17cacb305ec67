/*
 * Feeds one ResponseHandler three outcomes in turn and records what its callback receives as
 * strings in seen: an encrypted good envelope, an empty body, then a transport failure.
 */
package app.api;

import static org.junit.Assert.assertEquals;

import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.response.YSResponse;
import com.talmedex.base.utils.XXTea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/** REST replies: RestApiAccessor's handler decrypts the XXTea body and hands on the parsed envelope. */
@RunWith(RobolectricTestRunner.class)
public class ResponseHandlerTest {
    @Test
    public void decryptsAndParsesTheReply() {
        final List<String> seen = new ArrayList<>();
        RestApiAccessor.ResponseCallback<String> callback = new RestApiAccessor.ResponseCallback<String>() {
            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public void onSuccess(YSResponse<String> response) {
                seen.add(response.errcode + ":" + response.result);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                seen.add("fail " + errorCode);
            }
        };
        Type type = new TypeToken<YSResponse<String>>() {}.getType();
        ResponseHandler<String> handler = new ResponseHandler<>("u", type, callback);

        // The body is XXTea-encrypted first, so the expected 0:ok shows the handler decrypts
        // before it parses errcode and result.
        handler.onResponse(XXTea.encodeRequestString("{\"errcode\":0,\"result\":\"ok\"}"));
        // An empty body is expected to reach onFailure with code 1005, while the onFailed path is
        // expected to give 1006.
        handler.onResponse("");
        handler.onFailed("offline");

        // The list is checked right after the three calls, so each outcome must reach the callback
        // synchronously and in call order.
        assertEquals("[0:ok, fail 1005, fail 1006]", seen.toString());
    }
}
