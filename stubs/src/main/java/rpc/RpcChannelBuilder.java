/*
 * Stand-in for the gRPC channel builder (the real library is not part of this build): builds an RpcChannel to a
 * "host:port" target. Only plaintext links are made.
 */
package rpc;

public final class RpcChannelBuilder {
    private final String target;

    private RpcChannelBuilder(String target) {
        this.target = target;
    }

    public static RpcChannelBuilder forTarget(String target) {
        return new RpcChannelBuilder(target);
    }

    public RpcChannelBuilder usePlaintext() {
        return this;
    }

    public RpcChannel build() {
        return new RpcChannel(target);
    }
}
