/*
 * Talks to a local relay from TestKit: a GrpcManager connects to it, and the test plays the remote
 * side through a Link, reading the frames the app sends and answering them. Callbacks are recorded
 * through a dynamic proxy of GrpcCallback, so each callback method the manager invokes lands in a
 * queue. The second test advances Robolectric's main-looper clock to let the keep-alive timer fire
 * without real waiting.
 */
package com.talmedex.core.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import app.proto.CommandType;
import app.proto.RemoteRoute;

import android.os.Looper;

import com.google.protobuf.CodedOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import server.TestKit;

/** The remote link: a request frame goes out over the stream, the encrypted answer reaches the callback. */
@RunWith(RobolectricTestRunner.class)
public class GrpcManagerTest {
    @Test
    public void tool32NameListRoundTrip() throws Exception {
        TestKit.Relay server = TestKit.relay(0);
        final BlockingQueue<String> calls = new LinkedBlockingQueue<>();
        // Each call on the proxy becomes one queue entry: the method name followed by
        // Arrays.toString of its arguments. A list argument prints with its own brackets, which
        // gives entries such as grpcGetTool32NameList[[a.prg, b.prg]].
        GrpcCallback callback = (GrpcCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{GrpcCallback.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                });
        GrpcManager manager = new GrpcManager();
        manager.connect("127.0.0.1:" + server.getPort(), callback);
        manager.sendGetTool32NameList();

        TestKit.Link remote = TestKit.relayLink(server);
        RemoteRoute request = remote.next();
        assertEquals(CommandType.GetTool32NameList, request.getType());

        // Builds the answer payload as protobuf wire data with two values under field number 1,
        // which is how a repeated string field is encoded, so the manager should decode a
        // two-entry list.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(1, "a.prg");
        out.writeString(1, "b.prg");
        out.flush();
        TestKit.relayAnswer(remote, CommandType.GetTool32NameList, bytes.toByteArray());

        // Waits up to ten seconds for the callback; null means none came in that time.
        String call = calls.poll(10, TimeUnit.SECONDS);
        assertNotNull(call);
        assertEquals("grpcGetTool32NameList[[a.prg, b.prg]]", call);
        manager.disconnect();
        remote.close();
        server.close();
    }

    /** Once the relay's Init comes, the link is kept alive with pings. */
    @Test
    public void initStartsTheKeepAlivePings() throws Exception {
        TestKit.Relay server = TestKit.relay(0);
        GrpcCallback callback = (GrpcCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{GrpcCallback.class}, (proxy, method, args) -> null);
        GrpcManager manager = new GrpcManager();
        manager.connect("127.0.0.1:" + server.getPort(), callback);

        TestKit.Link remote = TestKit.relayLink(server);
        remote.send(RemoteRoute.newBuilder().setType(CommandType.Init).build());
        TestKit.relayRequest(remote, CommandType.Init); // the app's answer; its first ping is due a second later
        // Advances the main looper's clock by two seconds, which runs the ping that falls due one
        // second after the Init answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(CommandType.PING, remote.next().getType());
        manager.disconnect();
        remote.close();
        server.close();
    }
}
