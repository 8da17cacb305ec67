/*
 * Stand-in for the gRPC runtime's stream observer (the real library is not part of this build): the receiving end of
 * a message stream, as the remote-diagnosis link (GrpcManager) uses it.
 */
package rpcstream;

public interface MessageObserver<V> {
    void onNext(V value);

    void onError(Throwable t);

    void onCompleted();
}
