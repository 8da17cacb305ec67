package app.proto;

import rpc.RpcChannel;
import rpcstream.MessageObserver;

/**
 * Client side of the RemoteStream service: one bidirectional stream of RemoteRoute frames.
 */
public final class RemoteStreamGrpc {
    private RemoteStreamGrpc() {
    }

    public static RemoteStreamStub newStub(RpcChannel channel) {
        return new RemoteStreamStub(channel);
    }

    public static final class RemoteStreamStub {
        private final RpcChannel channel;

        private RemoteStreamStub(RpcChannel channel) {
            this.channel = channel;
        }

        /**
         * Opens the stream; frames from the server go to responseObserver, frames given to the returned observer go
         * to the server.
         */
        public MessageObserver<RemoteRoute> startBidiStream(MessageObserver<RemoteRoute> responseObserver) {
            return channel.openBidiStream(RemoteRoute.parser(), responseObserver);
        }
    }
}
