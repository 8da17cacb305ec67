/*
 * Stand-in for a gRPC channel (the real library and the remote technician's server are not part of this build).
 * A bidirectional stream is a plain TCP connection to the "host:port" target that carries length-delimited protobuf
 * messages both ways (MessageLite.writeDelimitedTo / Parser.parseDelimitedFrom) instead of gRPC's HTTP/2 framing.
 */
package rpc;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import rpcstream.MessageObserver;

public final class RpcChannel {
    private final String target;
    private final List<Socket> sockets = new ArrayList<>();
    private volatile boolean shutdown;

    RpcChannel(String target) {
        this.target = target;
    }

    /**
     * Opens a stream: messages given to the returned observer go to the server; messages from the server are parsed
     * with the parser and given to responses. A failed connect or read ends in responses.onError.
     */
    public <Req extends MessageLite, Resp> MessageObserver<Req> openBidiStream(final Parser<Resp> parser, final MessageObserver<Resp> responses) {
        final Socket socket = new Socket();
        synchronized (sockets) {
            sockets.add(socket);
        }
        final Object connectLock = new Object();
        final boolean[] connected = new boolean[1];
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int colon = target.lastIndexOf(':');
                    String host = colon < 0 ? target : target.substring(0, colon);
                    int port = colon < 0 ? 80 : Integer.parseInt(target.substring(colon + 1).replaceAll("/.*$", ""));
                    socket.connect(new java.net.InetSocketAddress(host, port), 10000);
                    synchronized (connectLock) {
                        connected[0] = true;
                        connectLock.notifyAll();
                    }
                    InputStream in = socket.getInputStream();
                    while (!shutdown) {
                        Resp value = parser.parseDelimitedFrom(in);
                        if (value == null) {
                            break;
                        }
                        responses.onNext(value);
                    }
                    responses.onCompleted();
                } catch (Exception e) {
                    if (!shutdown) {
                        responses.onError(e);
                    }
                } finally {
                    synchronized (connectLock) {
                        connectLock.notifyAll();
                    }
                }
            }
        }, "rpc-channel-reader");
        reader.setDaemon(true);
        reader.start();
        return new MessageObserver<Req>() {
            private OutputStream out() throws IOException {
                synchronized (connectLock) {
                    long end = System.currentTimeMillis() + 10000;
                    while (!connected[0] && !socket.isClosed() && System.currentTimeMillis() < end) {
                        try {
                            connectLock.wait(200);
                        } catch (InterruptedException e) {
                            throw new IOException(e);
                        }
                    }
                }
                return socket.getOutputStream();
            }

            @Override
            public void onNext(Req value) {
                try {
                    OutputStream out = out();
                    synchronized (this) {
                        value.writeDelimitedTo(out);
                        out.flush();
                    }
                } catch (IOException e) {
                    throw new IllegalStateException("stream closed", e);
                }
            }

            @Override
            public void onError(Throwable t) {
                close(socket);
            }

            @Override
            public void onCompleted() {
                try {
                    if (socket.isConnected() && !socket.isClosed()) {
                        socket.shutdownOutput();
                    }
                } catch (IOException e) {
                    close(socket);
                }
            }
        };
    }

    public void shutdown() {
        shutdown = true;
        synchronized (sockets) {
            for (Socket s : sockets) {
                close(s);
            }
            sockets.clear();
        }
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
