/*
 * Provides a gRPC client for a single bidirectional streaming call in which both requests and
 * responses are RemoteRoute messages. newStub wraps a Channel in a RemoteStreamStub. Each
 * startBidiStream call opens a new call on that channel using one shared method descriptor, which
 * is built on first use. Frames cross the wire through RemoteRouteMarshaller, which turns a
 * RemoteRoute into its protobuf bytes and back.
 */
package app.proto;

import com.google.protobuf.InvalidProtocolBufferException;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.Status;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Client side of the RemoteStream service: one bidirectional stream of RemoteRoute frames.
 */
public final class RemoteStreamGrpc {
    private RemoteStreamGrpc() {
    }

    public static final String SERVICE_NAME = "RemoteStream";

    /**
     * Filled lazily by getStartBidiStreamMethod. It is volatile so that a thread reading it as
     * non-null also sees the fully built descriptor.
     */
    private static volatile MethodDescriptor<RemoteRoute, RemoteRoute> getStartBidiStreamMethod;

    public static MethodDescriptor<RemoteRoute, RemoteRoute> getStartBidiStreamMethod() {
        MethodDescriptor<RemoteRoute, RemoteRoute> method;
        // This is double-checked locking. The unlocked read skips the lock once the descriptor
        // exists, and the second read under the lock stops two threads from each building one.
        if ((method = getStartBidiStreamMethod) == null) {
            synchronized (RemoteStreamGrpc.class) {
                if ((method = getStartBidiStreamMethod) == null) {
                    getStartBidiStreamMethod = method = MethodDescriptor.<RemoteRoute, RemoteRoute>newBuilder()
                            .setType(MethodDescriptor.MethodType.BIDI_STREAMING)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "StartBidiStream"))
                            .setRequestMarshaller(new RemoteRouteMarshaller())
                            .setResponseMarshaller(new RemoteRouteMarshaller())
                            .build();
                }
            }
        }
        return method;
    }

    public static RemoteStreamStub newStub(Channel channel) {
        // AbstractStub.newStub calls this factory with the channel and default call options to
        // make the first stub.
        AbstractStub.StubFactory<RemoteStreamStub> factory = new AbstractStub.StubFactory<RemoteStreamStub>() {
            @Override
            public RemoteStreamStub newStub(Channel channel, CallOptions callOptions) {
                return new RemoteStreamStub(channel, callOptions);
            }
        };
        return RemoteStreamStub.newStub(factory, channel);
    }

    public static final class RemoteStreamStub extends AbstractAsyncStub<RemoteStreamStub> {
        private RemoteStreamStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * The inherited with... methods, such as a deadline change, use this to copy the stub with
         * new CallOptions on the same channel.
         */
        @Override
        protected RemoteStreamStub build(Channel channel, CallOptions callOptions) {
            return new RemoteStreamStub(channel, callOptions);
        }

        /**
         * Opens the stream; frames from the server go to responseObserver, frames given to the returned observer go
         * to the server.
         */
        public StreamObserver<RemoteRoute> startBidiStream(StreamObserver<RemoteRoute> responseObserver) {
            // The call starts at once. The server sees the end of the client side only after
            // onCompleted or onError is called on the returned observer.
            return ClientCalls.asyncBidiStreamingCall(getChannel().newCall(getStartBidiStreamMethod(), getCallOptions()), responseObserver);
        }
    }

    /** A RemoteRoute on the wire: its protobuf bytes (the messages are protobuf-lite 3.0 ones, written by hand). */
    private static final class RemoteRouteMarshaller implements MethodDescriptor.Marshaller<RemoteRoute> {
        @Override
        public InputStream stream(RemoteRoute value) {
            // The whole message is serialised into a byte array before gRPC reads it.
            return new ByteArrayInputStream(value.toByteArray());
        }

        @Override
        public RemoteRoute parse(InputStream stream) {
            try {
                return RemoteRoute.parser().parseFrom(stream);
            } catch (InvalidProtocolBufferException e) {
                // A malformed frame becomes a StatusRuntimeException with code INTERNAL, and the
                // parse error is kept as its cause.
                throw Status.INTERNAL.withDescription("Invalid protobuf byte sequence").withCause(e).asRuntimeException();
            }
        }
    }
}
