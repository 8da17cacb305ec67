package com.talmedex.core.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.proto.CommandType;
import app.proto.RemoteRoute;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.talmedex.base.utils.XXTea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The remote link: a request frame goes out over the stream, the encrypted answer reaches the callback. */
@RunWith(RobolectricTestRunner.class)
public class GrpcManagerTest {
    private static final String KEY = "XXTEA_KEY_PLACEHOLDER";

    @Test
    public void tool32NameListRoundTrip() throws Exception {
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        final BlockingQueue<String> calls = new LinkedBlockingQueue<>();
        GrpcCallback callback = (GrpcCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{GrpcCallback.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                });
        GrpcManager manager = new GrpcManager();
        manager.connect("127.0.0.1:" + server.getLocalPort(), callback);
        manager.sendGetTool32NameList();

        server.setSoTimeout(30000);
        Socket remote = server.accept();
        remote.setSoTimeout(30000);
        RemoteRoute request = RemoteRoute.parser().parseDelimitedFrom(remote.getInputStream());
        assertEquals(CommandType.GetTool32NameList, request.getType());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(1, "a.prg");
        out.writeString(1, "b.prg");
        out.flush();
        RemoteRoute.newBuilder().setType(CommandType.GetTool32NameList)
                .setPayload(ByteString.copyFrom(XXTea.encodeByteData1(bytes.toByteArray(), KEY)))
                .build().writeDelimitedTo(remote.getOutputStream());
        remote.getOutputStream().flush();

        String call = calls.poll(10, TimeUnit.SECONDS);
        assertNotNull(call);
        assertEquals("grpcGetTool32NameList[[a.prg, b.prg]]", call);
        manager.disconnect();
        remote.close();
        server.close();
    }
}
