/*
 * Keeps one bidirectional gRPC stream to a remote server and moves commands both ways as
 * RemoteRoute envelopes whose payloads are XXTea-encrypted protobuf messages. Each public send
 * method builds a route, appends it to outgoingQueue and calls flushOutgoing, which drains the
 * queue onto the request stream. Routes that arrive on the response stream are appended to
 * incomingQueue, and a background consumer thread takes them one at a time into dispatchResponse,
 * which decrypts the payload and calls the matching GrpcCallback method. connect must run first,
 * and connectionId and serverId stay 0 until the server sends RefreshSession. A server Init starts
 * a once-a-second ping chain on a HandlerThread, and user identity is merged between sendUserInfo
 * and the server's SendUserInfo reply.
 */
package com.talmedex.core.remote;

import app.telvitix.TelviTixManager;
import app.log2.LogUtils;
import app.proto.CommandRequest;
import app.proto.CommandType;
import app.proto.ConnectFailEvent;
import app.proto.DiagnosticRequest;
import app.proto.EnumCountMessage;
import app.proto.FaultCodeListResponse;
import proto.FullConnectInitInfo;
import proto.FullConnectMessage;
import app.proto.NamedEntryListMessage;
import proto.NetworkDataMessage;
import proto.NetworkSwitchMessage;
import app.proto.RemoteRoute;
import app.proto.RemoteStreamGrpc;
import app.proto.ResultMessage;
import app.proto.RouteMessage;
import app.proto.SessionInfo;
import app.proto.StringListCountMessage;
import app.proto.StringListMessage;
import proto.TcpConnectRequest;
import proto.TcpDataMessage;
import proto.TcpInitInfo;
import proto.UserInfoMessage;
import app.proto.VehicleInfo;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.talmedex.base.utils.XXTea;

import app.config.AppConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

import io.grpc.stub.StreamObserver;

public class GrpcManager {
    /**
     * Built fresh by each connect, and shut down and set to null by disconnect.
     */
    private ManagedChannel channel;
    private RemoteStreamGrpc.RemoteStreamStub stub;
    /**
     * Routes waiting to be written to the stream. flushOutgoing holds this list's lock while it
     * drains, so only one thread at a time writes onNext. disconnect clears it, so routes not yet
     * sent are dropped.
     */
    private List<RemoteRoute> outgoingQueue = Collections.synchronizedList(new ArrayList<RemoteRoute>());
    /**
     * Filled from the gRPC callback thread by enqueueIncoming and drained in arrival order by the
     * consumer thread. disconnect does not clear it.
     */
    private List<RemoteRoute> incomingQueue;
    /**
     * The request side of the bidi stream. It is null before connect and after disconnect, and
     * while it is null flushOutgoing leaves routes in the queue.
     */
    private StreamObserver<RemoteRoute> requestObserver;
    private GrpcCallback listener;
    /**
     * Set by the server's RefreshSession route together with serverId. Most outgoing routes carry
     * both values, but the connect-car requests and the Init reply do not.
     */
    private int connectionId = 0;
    private int serverId = 0;
    /**
     * The id from the last DataTCP route received, sent back unchanged by sendTcpData. It stays 0
     * until the first DataTCP arrives.
     */
    private int tcpId = 0;
    /**
     * Chosen at random once per instance and sent on every outgoing route, pings included.
     */
    private int localRid = (new Random()).nextInt();
    /**
     * Volatile because the consumer thread reads it while connect and disconnect write it from
     * other threads. It gates dispatching and ping rescheduling.
     */
    private volatile boolean connected=false;
    private HandlerThread receiveThread;
    private Handler receiveHandler;
    /**
     * Set only while flushOutgoing is draining, so a drain does not start while another is already
     * under way.
     */
    private boolean sending=false;
    private Thread consumerThread;
    /**
     * Local identity set by sendUserInfo: userId, userMail, sessionToken and userFlags. The value
     * -1 means it has not been set yet.
     */
    private long userId=-1;
    private String userMail;
    private String sessionToken;
    private long userFlags;
    /**
     * Server-side identity filled from SendUserInfo routes: userCode, userToken, userAccount and
     * userStamp. -1 and "" mean none has arrived yet.
     */
    private long userCode;
    private String userToken;
    private String userAccount;
    private long userStamp;

    /**
     * Starts both worker threads right away, so a new instance polls for incoming routes even
     * before connect is called.
     */
    public GrpcManager() {
        incomingQueue = Collections.synchronizedList(new ArrayList<RemoteRoute>());
        outgoingQueue.clear();
        userCode = -1;
        userToken="";
        userAccount="";
        userStamp=-1;
        userId=-1;
        userMail="";
        userMail="";
        userFlags=-1;

        // The looper on this thread runs the delayed ping tasks posted by schedulePing.
        receiveThread = new HandlerThread("recieve-thread");
        receiveThread.start();
        receiveHandler = new Handler(receiveThread.getLooper());

        // Dispatches received routes one by one while connected, polling every 30 ms otherwise
        consumerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    // Routes that arrive while connected is false stay queued and are dispatched
                    // once connected becomes true again.
                    if (incomingQueue.size() > 0&&connected) {
                        // The route stays at index 0 while it is dispatched. Only this thread
                        // removes items, so the later remove(0) drops this same route, and a
                        // second dispatch cannot overtake the first.
                        RemoteRoute result = incomingQueue.get(0);
                        dispatchResponse(result);
                        synchronized (incomingQueue) {
                            incomingQueue.remove(0);
                        }

                    } else {
                        try {
                            // A 30 ms idle poll, so a newly queued route waits at most about 30 ms
                            // before it is dispatched.
                            Thread.sleep(30);
                        } catch (InterruptedException e) {
                            // An interrupt, such as the one sent by disconnect, is only logged and
                            // the loop goes on.
                            LogUtils.error("Error",e);
                        }
                    }
                }
            }

        });

        consumerThread.start();
    }

    // Sends all queued routes over the open request stream
    private void flushOutgoing(){
        // Collections.synchronizedList locks on the list itself, so add calls from other senders
        // block until this drain ends.
        synchronized (outgoingQueue) {
            if(requestObserver!=null&&!sending) {
                sending=true;
                // The size is read again on every pass, so the loop empties the queue completely,
                // including routes added by the same thread during the drain.
                while (outgoingQueue.size() > 0) {
                    RemoteRoute route = outgoingQueue.get(0);
                    this.requestObserver.onNext(route);
                    outgoingQueue.remove(0);
                }
                sending=false;
            }
        }
    }

    /**
     * Answers the server's Init with a route that carries only localRid and the Init type.
     */
    private synchronized void enqueueInit() {
        RemoteRoute route = RemoteRoute.newBuilder().setLocalRid(this.localRid)
                .setType(CommandType.Init)
                .build();
        outgoingQueue.add(route);
        flushOutgoing();
    }

    /**
     * Posts one ping 1000 ms later, and each ping posts the next one, so the chain runs while
     * connected stays true. Pings go straight to requestObserver.onNext and skip the queue and its
     * lock. If onNext throws, for example because disconnect has set requestObserver to null, the
     * exception is caught before the next schedulePing call, and that chain ends.
     */
    private void schedulePing(){
        if(!connected)return;
        receiveHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    RemoteRoute route = RemoteRoute.newBuilder().setConnectionId(connectionId)
                            .setServerId(serverId)
                            .setLocalRid(localRid)
                            .setType(CommandType.PING)
                            .build();
                    requestObserver.onNext(route);
                    schedulePing();
                }catch (Exception e){
                    LogUtils.error("Error",e);
                }
            }
        },1000);
    }

    /**
     * Called on the gRPC callback thread. Decryption and handling wait until the consumer thread
     * picks the route up.
     */
    private void enqueueIncoming(RemoteRoute route) {
        synchronized (incomingQueue) {
            incomingQueue.add(route);
        }
    }

    /**
     * Turns a null result into an empty ByteString, so callers always get a non-null payload.
     */
    private ByteString wrapBytes(byte[] buffer) {
        if (buffer == null) {
            buffer = new byte[0];
        }

        return ByteString.copyFrom(buffer);
    }

    // Payloads are XXTea-encrypted; a non-empty payload is decrypted before handling
    private void dispatchResponse(RemoteRoute route) {
        // An empty payload skips decryption and is passed on as-is. Protobuf parsing of empty
        // bytes gives a message with default field values.
        ByteString payload = route.getPayload();

        if (payload != null && payload.size() > 0) {
            payload = this.wrapBytes(XXTea.decodeData1(route.getPayload().toByteArray(),"XXTEA_KEY_PLACEHOLDER"));
        }
        LogUtils.info("GRPCManager",route.getType()+" xxxxxxx");
        switch (route.getType()) {
            // Starts the ping chain first and then replies with Init.
            case Init:
                schedulePing();
                enqueueInit();
                break;
            case InitFinish:
                listener.grpcInitFinish();
                break;
            // The payload is a ResultMessage whose status picks the inner message type: TCP and
            // FullConnect carry login credentials, and OBD carries none.
            case ConnectCar:
                try {
                    ResultMessage message = ResultMessage.fromByteString(payload);
                    switch (message.getStatus()){
                        case TCP:
                            TcpInitInfo info_tcp = TcpInitInfo.parseFrom(message.getPayload());
                            if(listener!=null) {
                                listener.grpcConnectCarFinish();
                                listener.grpcTcpInitInfo(info_tcp.getUsername(),info_tcp.getPassword());
                                // The log line masks the password and shows only the username.
                                listener.grpcLog(String.format("TCP init Username %1$s password %2$s",info_tcp.getUsername(),"***"));
                            }
                            break;
                        case FullConnect:
                            FullConnectInitInfo info_full_conncet = FullConnectInitInfo.parseFrom(message.getPayload());
                            if(listener!=null&&info_full_conncet!=null) {
                                listener.grpcConnectCarFinish();
                                listener.grpcFullConnectInitInfo(info_full_conncet.getUsername(),info_full_conncet.getPassword());
                                listener.grpcLog(String.format("FullConnect init Username %1$s password %2$s",info_full_conncet.getUsername(),"***"));
                            }
                            break;
                        case OBD:
                            listener.grpcConnectCarFinish();
                            break;
                        default:
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    LogUtils.error("Error",e);
                }
                break;
            // The server assigns the connection and server ids here, and all later data sends use
            // them.
            case RefreshSession:
                this.connectionId = route.getConnectionId();
                this.serverId = route.getServerId();
                listener.grpcLog(String.format("CID %1$d SID %2$d RID %3$d LocalRID %4$d",route.getConnectionId(),route.getServerId(),route.getRemoteRid(),this.localRid));
                listener.grpcConnectClientSuccess();
                break;
            case DataOBD:
                listener.grpcSendOBD(payload);
                break;
            // The tcpId is remembered so that sendTcpData answers on the same TCP id.
            case DataTCP:
                try {
                    TcpDataMessage message = TcpDataMessage.parseFrom(payload);
                    tcpId=message.getTcpId();
                    listener.grpcSendTCP(message.getData());
                } catch (InvalidProtocolBufferException e) {
                    LogUtils.error("Error",e);
                }
                break;
            case ConsoleOutput:
                // The bytes are decoded with the platform default charset.
                listener.grpcLog(new String(payload.toByteArray()));
                break;
            case DataConsoleOutput:
                listener.grpcDataLog(new String(payload.toByteArray()));
                break;
            case TCPRestart:
                listener.grpcTcpRestart();
                break;
            case GetFaultCodeList:
                try {
                    FaultCodeListResponse response = FaultCodeListResponse.parseFrom(payload);
                    this.listener.grpcGetFaultCodeListResponse(response);
                } catch (InvalidProtocolBufferException e) {
                    LogUtils.error("Error",e);
                }
                break;
            case Disconnect:
                this.listener.grpcDisconnect();
                break;
            // Both server-unavailable types lead to the same callback.
            case OBDComServerFull:
            case NoComServer:
                this.listener.grpcNoComServer();
                break;
            case PING:
                this.listener.grpcLog("ping");
                break;
            case SendUserInfo:
                try {
                    UserInfoMessage m = UserInfoMessage.parseFrom(payload);
                    // First user info from the server after local user info was set: send back the combined info
                    if(userCode==-1&&userId!=-1) {
                        UserInfoMessage message = UserInfoMessage.newBuilder().setUserCode(m.getUserCode())
                                .setUserStamp(m.getUserStamp())
                                .setUserAccount(m.getUserAccount())
                                .setUserToken(m.getUserToken())
                                .setUserId(userId)
                                .setUserMail(userMail)
                                .setSessionToken(sessionToken)
                                .setUserFlags(userFlags)
                                .build();
                        RemoteRoute route1 = RemoteRoute.newBuilder().setConnectionId(connectionId)
                                .setLocalRid(localRid)
                                .setServerId(serverId)
                                .setType(CommandType.SendUserInfo)
                                .setPayload(this.wrapBytes(XXTea.encodeByteData1(message.toByteString().toByteArray(),"XXTEA_KEY_PLACEHOLDER")))
                                .build();
                        outgoingQueue.add(route1);
                        flushOutgoing();
                    }
                    // The server values are stored after the check above, so the combined reply
                    // goes out only for the first server info after sendUserInfo. For example,
                    // after sendUserInfo with userCode 42, userId becomes 42 while userCode is
                    // still -1, so the first server info triggers the reply and sets userCode. A
                    // later one only updates the fields, unless the server itself sends userCode
                    // -1.
                    userCode = m.getUserCode();
                    userAccount = m.getUserAccount();
                    userToken = m.getUserToken();
                    userStamp = m.getUserStamp();
                    listener.grpcGetUserInfo(userCode,userStamp,userAccount,userToken);
                } catch (InvalidProtocolBufferException e) {
                    LogUtils.error("Error",e);
                }
                break;
            case GetTool32NameList:
                try {
                    StringListMessage message = StringListMessage.parseFrom(payload);
                    listener.grpcGetTool32NameList(message.getValuesList());
                } catch (InvalidProtocolBufferException e) {
                    LogUtils.error("Error",e);
                }
                break;
            case GetTool32Detail:
                try {
                    RouteMessage message = RouteMessage.fromByteString(payload);
                    listener.grpcGetTool32Detail(message);
                } catch (InvalidProtocolBufferException e) {
                    LogUtils.error("Error",e);
                }
                break;
            case GetVolkswagenDTC:
                try {
                    ConnectFailEvent message = ConnectFailEvent.parseFrom(payload);
                    listener.grpcGetVolkswagenDTC(message);
                } catch (InvalidProtocolBufferException e) {
                    LogUtils.error("Error",e);
                }
                break;
            case DataOBD2:
                try {
                    StringListCountMessage message = StringListCountMessage.parseFrom(payload);
                    listener.grpcSendDataOBD2Struct(message);
                } catch (InvalidProtocolBufferException e) {
                    LogUtils.error("Error",e);
                }
                break;
            case GetECUList:
                // The payload is ignored, and the callback gets no arguments.
                listener.grpcGetECUList();
                break;
            case GetLongCode:
                try {
                    DiagnosticRequest message = DiagnosticRequest.parseFrom(payload);
                    listener.grpcGetLongCode(message);
                } catch (InvalidProtocolBufferException e) {
                    LogUtils.error("Error",e);
                }
                break;
            case SetLongCode:
                try {
                    DiagnosticRequest message = DiagnosticRequest.parseFrom(payload);
                    listener.grpcSetLongCode(message);
                } catch (InvalidProtocolBufferException e) {
                    LogUtils.error("Error",e);
                }
                break;
            case DataNetworkd2:
                try {
                    NetworkDataMessage message = NetworkDataMessage.parseFrom(payload);
                    listener.grpcSendNetwork2(message.getType(),message.getData());
                }  catch (InvalidProtocolBufferException e) {
                    LogUtils.error("Error",e);
                }
                break;
            case SetNetworkSwitch:
                try {
                    NetworkSwitchMessage message = NetworkSwitchMessage.parseFrom(payload);
                    listener.grpcSetNetworkSwitch(message.getEnabled());
                }  catch (InvalidProtocolBufferException e) {
                    LogUtils.error("Error",e);
                }
                break;
            case NetworkCheckChannel:
                try {
                    EnumCountMessage message = EnumCountMessage.parseFrom(payload);
                    listener.grpcNetworkCheckChannel(message);
                } catch (InvalidProtocolBufferException e) {
                    LogUtils.error("Error",e);
                }
                break;
            case CreateNet:
                try {
                    VehicleInfo vi = VehicleInfo.parseFrom(payload);
                    listener.grpcCreateNetwork(vi);
                } catch (InvalidProtocolBufferException e) {
                    LogUtils.error("Error",e);
                }
                break;
            case DataYS3Origin:
                // The decrypted bytes are handed on without parsing.
                listener.grpcSendYS3OriginDate(payload);
                break;
            case FullConnectTCP:
                this.listener.grpcSetFullConnectTCPModel();
                break;
            case FullConnectYS3:
                this.listener.grpcSetFullConnectYS3Model();
                break;
            // Types with no case here, including any reply types not handled above, are dropped
            // silently.
            default:
                break;
        }
    }

    /**
     * Every send method follows this same path: serialize the message, encrypt it, wrap it, tag it
     * with the current ids and localRid, queue it, then flush. If connect has not run, the route
     * stays queued until a flush after connect.
     */
    public void sendDataObd2(StringListCountMessage message){
        RemoteRoute route = RemoteRoute.newBuilder().setConnectionId(connectionId)
                .setLocalRid(localRid)
                .setServerId(serverId)
                .setPayload(this.wrapBytes(XXTea.encodeByteData1(message.toByteArray(),"XXTEA_KEY_PLACEHOLDER")))
                .setType(CommandType.DataOBD2)
                .build();
        outgoingQueue.add(route);
        flushOutgoing();
    }

    /**
     * Host and port travel inside the encrypted NetworkDataMessage, and the route type stays
     * DataNetworkd2.
     */
    public synchronized void sendNetworkData(int types, ByteString d,String host,String port) {
        NetworkDataMessage message = NetworkDataMessage.newBuilder().setData(d)
                .setType(types).setHost(host).setPort(port).build();
        RemoteRoute route = RemoteRoute.newBuilder().setConnectionId(connectionId).setServerId(serverId)
                .setLocalRid(localRid)
                .setPayload(this.wrapBytes(XXTea.encodeByteData1(message.toByteString().toByteArray(),"XXTEA_KEY_PLACEHOLDER")))
                .setType(CommandType.DataNetworkd2)
                .build();
        outgoingQueue.add(route);
        flushOutgoing();
    };

    public synchronized void sendObdData(ByteString d) {
        RemoteRoute route = RemoteRoute.newBuilder().setConnectionId(connectionId).setServerId(serverId)
                .setLocalRid(localRid)
                .setPayload(this.wrapBytes(XXTea.encodeByteData1(d.toByteArray(),"XXTEA_KEY_PLACEHOLDER")))
                .setType(CommandType.DataOBD)
                .build();
        outgoingQueue.add(route);
        flushOutgoing();
    }

    /**
     * Uses the tcpId from the last DataTCP received, so sends made before any DataTCP carry tcpId
     * 0.
     */
    public synchronized void sendTcpData(ByteString data) {
        TcpDataMessage message = TcpDataMessage.newBuilder().setData(data)
                .setTcpId(tcpId)
                .build();
        RemoteRoute route = RemoteRoute.newBuilder().setConnectionId(connectionId).setServerId(serverId)
                .setLocalRid(localRid)
                .setPayload(this.wrapBytes(XXTea.encodeByteData1(message.toByteString().toByteArray(),"XXTEA_KEY_PLACEHOLDER")))
                .setType(CommandType.DataTCP)
                .build();
        outgoingQueue.add(route);
        flushOutgoing();
    }

    public void sendYs3OriginData(ByteString data) {
        RemoteRoute route = RemoteRoute.newBuilder().setConnectionId(connectionId).setLocalRid(this.localRid).setServerId(serverId).setType(CommandType.DataYS3Origin).setPayload(this.wrapBytes(XXTea.encodeByteData1(data.toByteArray(),"XXTEA_KEY_PLACEHOLDER"))).build();
        outgoingQueue.add(route);
        flushOutgoing();
    }

    public void sendGetEcuList(DiagnosticRequest request) {
        RemoteRoute route = RemoteRoute.newBuilder().setConnectionId(connectionId).setLocalRid(this.localRid).setServerId(serverId).setType(CommandType.GetECUList).setPayload(this.wrapBytes(XXTea.encodeByteData1(request.toByteArray(),"XXTEA_KEY_PLACEHOLDER"))).build();
        outgoingQueue.add(route);
        flushOutgoing();
    }

    /**
     * Wraps a command type and a string in a CommandRequest that is sent as SetLongCodeResponse.
     */
    public void sendSetLongCodeResponse(CommandType command,String s){
        CommandRequest request = CommandRequest.newBuilder().setCommand(command).setPayload(s).build();
        RemoteRoute route = RemoteRoute.newBuilder().setConnectionId(connectionId).setLocalRid(this.localRid).setServerId(serverId).setType(CommandType.SetLongCodeResponse).setPayload(this.wrapBytes(XXTea.encodeByteData1(request.toByteArray(),"XXTEA_KEY_PLACEHOLDER"))).build();
        outgoingQueue.add(route);
        flushOutgoing();
    }

    /**
     * The arguments go into the local identity fields: userCode into userId, userAccount into
     * userMail, userToken into sessionToken and userStamp into userFlags. The server-side fields
     * are sent as they are held, so they are -1 and "" until the server's SendUserInfo arrives.
     */
    public void sendUserInfo(long userCode, long userStamp, String userAccount, String userToken){
        this.userId = userCode;
        this.userMail = userAccount;
        this.sessionToken=userToken;
        this.userFlags = userStamp;
        UserInfoMessage message = UserInfoMessage.newBuilder().setUserCode(this.userCode)
                .setUserStamp(this.userStamp)
                .setUserAccount(this.userAccount)
                .setUserToken(this.userToken)
                .setUserId(this.userId)
                .setUserMail(this.userMail)
                .setSessionToken(this.sessionToken)
                .setUserFlags(this.userFlags)
                .build();
        RemoteRoute route = RemoteRoute.newBuilder().setConnectionId(connectionId).setLocalRid(this.localRid).setServerId(serverId).setType(CommandType.SendUserInfo).setPayload(this.wrapBytes(XXTea.encodeByteData1(message.toByteString().toByteArray(),"XXTEA_KEY_PLACEHOLDER"))).build();
        outgoingQueue.add(route);
        flushOutgoing();
    }

    /**
     * Any connection that is already open is torn down first. connected is set before the stream
     * exists, so the consumer thread may start dispatching leftover incoming routes right away.
     */
    public void connect(String s, GrpcCallback callback) {
        this.listener = callback;
        if(this.connected){
            this.disconnect();
        }
        connected=true;
        sending=false;
        channel = ManagedChannelBuilder.forTarget(s).usePlaintext().build();
        this.stub = RemoteStreamGrpc.newStub(channel);
        // onNext only queues the route. onError runs disconnect, and onCompleted only logs, so a
        // stream the server closes normally leaves connected true.
        StreamObserver<RemoteRoute> responseObserver = new StreamObserver<RemoteRoute>() {
            @Override
            public void onNext(RemoteRoute value) {
                LogUtils.info("GRPCManager","responseObserver onNext");
                enqueueIncoming(value);
            }

            @Override
            public void onError(Throwable t) {
                LogUtils.info("GRPCManager","responseObserver onError"+t);
                disconnect();
            }

            @Override
            public void onCompleted() {
                LogUtils.info("GRPCManager","responseObserver onCompleted");
            }
        };
        // Once requestObserver is non-null, flushOutgoing can write to the stream.
        requestObserver = stub.startBidiStream(responseObserver);
    }

    /**
     * The request stream is completed before the channel is shut down. Unsent outgoing routes are
     * discarded, but routes already received stay in incomingQueue and are dispatched after the
     * next connect.
     */
    public void disconnect() {
        if(this.requestObserver!=null) {
            this.requestObserver.onCompleted();
            this.requestObserver=null;
        }
        if (this.channel != null) {
            this.channel.shutdown();
        }
        connected=false;
        channel = null;
        synchronized (outgoingQueue) {
            outgoingQueue.clear();
        }
        try {
            receiveThread.interrupt();
            // The consumer thread treats the interrupt only as a log entry and keeps polling.
            consumerThread.interrupt();
        }catch (Exception e){
            LogUtils.error("Error",e);
        }
    }

    /**
     * Nests three messages: a FullConnectMessage holding status, name, brand config and the
     * numeric value of each requested command type, inside a ResultMessage with status
     * FullConnect, inside an encrypted ConnectCar route that carries only localRid. The reply
     * returns as ConnectCar with status FullConnect.
     */
    public synchronized void connectFullCar(List<CommandType> signle) {
        FullConnectMessage.Builder builder = FullConnectMessage.newBuilder()
                .setStatus(TelviTixManager.getInstance().getStatus())
                .setName(TelviTixManager.getInstance().getName())
                .setConfig(AppConfig.getInstance().getBrandId());
        for(CommandType t:signle){
            builder.addCommand(t.getNumber());
        }
        ResultMessage message = ResultMessage.newBuilder().setStatus(CommandType.FullConnect)
                .setPayload(builder.build().toByteString())
                .build();
        RemoteRoute route = RemoteRoute.newBuilder().setLocalRid(this.localRid).setPayload(this.wrapBytes(XXTea.encodeByteData1(message.toByteArray(),"XXTEA_KEY_PLACEHOLDER"))).setType(CommandType.ConnectCar).build();
        outgoingQueue.add(route);
        flushOutgoing();
    }

    /**
     * Sends a ConnectCar request with status OBD and no inner payload. The OBD reply only calls
     * grpcConnectCarFinish.
     */
    public synchronized void connectObd() {
        ResultMessage message = ResultMessage.newBuilder().setStatus(CommandType.OBD).build();
        RemoteRoute route = RemoteRoute.newBuilder().setLocalRid(this.localRid).setPayload(this.wrapBytes(XXTea.encodeByteData1(message.toByteString().toByteArray(),"XXTEA_KEY_PLACEHOLDER"))).setType(CommandType.ConnectCar).build();
        outgoingQueue.add(route);
        flushOutgoing();
    }

    /**
     * Sends status, name and brand config as a TcpConnectRequest. The TCP reply carries the
     * username and password passed to grpcTcpInitInfo.
     */
    public synchronized void connectTcp() {
        TcpConnectRequest request = TcpConnectRequest.newBuilder()
                .setStatus(TelviTixManager.getInstance().getStatus())
                .setName(TelviTixManager.getInstance().getName())
                .setConfig(AppConfig.getInstance().getBrandId())
                .build();
        ResultMessage message = ResultMessage.newBuilder().setStatus(CommandType.TCP)
                .setPayload(request.toByteString())
                .build();
        RemoteRoute route = RemoteRoute.newBuilder().setLocalRid(this.localRid).setPayload(this.wrapBytes(XXTea.encodeByteData1(message.toByteString().toByteArray(),"XXTEA_KEY_PLACEHOLDER"))).setType(CommandType.ConnectCar).build();
        outgoingQueue.add(route);
        flushOutgoing();
    }

    /**
     * A ConnectCar reply with status TOOL32 reaches the default branch in dispatchResponse, which
     * calls no listener method.
     */
    public synchronized void connectTool32() {
        ResultMessage message = ResultMessage.newBuilder().setStatus(CommandType.TOOL32).build();
        RemoteRoute route = RemoteRoute.newBuilder().setLocalRid(this.localRid).setPayload(this.wrapBytes(XXTea.encodeByteData1(message.toByteString().toByteArray(),"XXTEA_KEY_PLACEHOLDER"))).setType(CommandType.ConnectCar).build();
        outgoingQueue.add(route);
        flushOutgoing();
    }

    /**
     * Sends no payload. The reply is parsed as a FaultCodeListResponse.
     */
    public void sendGetFaultCodeList() {
        RemoteRoute route = RemoteRoute.newBuilder().setConnectionId(connectionId).setLocalRid(localRid).setServerId(serverId).setType(CommandType.GetFaultCodeList).build();
        outgoingQueue.add(route);
        flushOutgoing();
    }

    public void sendGetLongCode(DiagnosticRequest request) {
        RemoteRoute route = RemoteRoute.newBuilder().setConnectionId(connectionId).setLocalRid(this.localRid).setServerId(serverId).setType(CommandType.GetLongCode).setPayload(this.wrapBytes(XXTea.encodeByteData1(request.toByteArray(),"XXTEA_KEY_PLACEHOLDER"))).build();
        outgoingQueue.add(route);
        flushOutgoing();
    }

    /**
     * The string is encoded with the platform default charset before it is encrypted.
     */
    public void sendGetTool32Detail(String s) {
        RemoteRoute route = RemoteRoute.newBuilder().setConnectionId(connectionId).setLocalRid(this.localRid).setServerId(serverId).setType(CommandType.GetTool32Detail).setPayload(this.wrapBytes(XXTea.encodeByteData1(s.getBytes(),"XXTEA_KEY_PLACEHOLDER"))).build();
        outgoingQueue.add(route);
        flushOutgoing();
    }

    /**
     * Sends no payload. The reply is parsed as a StringListMessage of names.
     */
    public void sendGetTool32NameList() {
        RemoteRoute route = RemoteRoute.newBuilder().setConnectionId(connectionId).setLocalRid(this.localRid).setServerId(serverId).setType(CommandType.GetTool32NameList).build();
        outgoingQueue.add(route);
        flushOutgoing();
    }

    /**
     * The reply with the same type is parsed as a ConnectFailEvent.
     */
    public void sendGetVolkswagenDtc(NamedEntryListMessage message) {
        RemoteRoute route = RemoteRoute.newBuilder().setConnectionId(connectionId).setLocalRid(this.localRid).setServerId(serverId).setType(CommandType.GetVolkswagenDTC).setPayload(this.wrapBytes(XXTea.encodeByteData1(message.toByteArray(),"XXTEA_KEY_PLACEHOLDER"))).build();
        outgoingQueue.add(route);
        flushOutgoing();
    }

    /**
     * This method and sendNetworkCheckOk reply with the same NetworkCheckChannel type that the
     * server uses. The kind (Failed or Success) and the count i go in an EnumCountMessage.
     */
    public synchronized void sendNetworkCheckFail(int i) {
        EnumCountMessage m = EnumCountMessage.newBuilder().setKind(CommandType.Failed).setCount(i).build();
        RemoteRoute route = RemoteRoute.newBuilder().setConnectionId(connectionId).setServerId(serverId).setLocalRid(this.localRid).setPayload(this.wrapBytes(XXTea.encodeByteData1(m.toByteString().toByteArray(),"XXTEA_KEY_PLACEHOLDER"))).setType(CommandType.NetworkCheckChannel).build();
        outgoingQueue.add(route);
        flushOutgoing();
    }

    public synchronized void sendNetworkCheckOk(int i) {
        EnumCountMessage m = EnumCountMessage.newBuilder().setKind(CommandType.Success).setCount(i).build();
        RemoteRoute route = RemoteRoute.newBuilder().setConnectionId(connectionId).setServerId(serverId).setLocalRid(this.localRid).setPayload(this.wrapBytes(XXTea.encodeByteData1(m.toByteString().toByteArray(),"XXTEA_KEY_PLACEHOLDER"))).setType(CommandType.NetworkCheckChannel).build();
        outgoingQueue.add(route);
        flushOutgoing();
    }

    /**
     * This method and sendCreateNetOk answer a CreateNet request with a CreateNetResponse route,
     * built with the same EnumCountMessage layout as the network-check replies.
     */
    public synchronized void sendCreateNetFail(int i) {
        EnumCountMessage m = EnumCountMessage.newBuilder().setKind(CommandType.Failed).setCount(i).build();
        RemoteRoute route = RemoteRoute.newBuilder().setConnectionId(connectionId).setServerId(serverId).setLocalRid(this.localRid).setPayload(this.wrapBytes(XXTea.encodeByteData1(m.toByteString().toByteArray(),"XXTEA_KEY_PLACEHOLDER"))).setType(CommandType.CreateNetResponse).build();
        outgoingQueue.add(route);
        flushOutgoing();
    }

    public synchronized void sendCreateNetOk(int i) {
        EnumCountMessage m = EnumCountMessage.newBuilder().setKind(CommandType.Success).setCount(i).build();
        RemoteRoute route = RemoteRoute.newBuilder().setConnectionId(connectionId).setServerId(serverId).setLocalRid(this.localRid).setPayload(this.wrapBytes(XXTea.encodeByteData1(m.toByteString().toByteArray(),"XXTEA_KEY_PLACEHOLDER"))).setType(CommandType.CreateNetResponse).build();
        outgoingQueue.add(route);
        flushOutgoing();
    }

    /**
     * Sends the token, session id and device id as an encrypted SessionInfo in a RunJob route.
     * dispatchResponse has no RunJob case.
     */
    public void sendRunJob(String token, String sessionId, String deviceId) {
        SessionInfo sessionInfo = SessionInfo.newBuilder().setToken(token)
                .setSessionId(sessionId)
                .setDeviceId(deviceId).build();
        RemoteRoute route = RemoteRoute.newBuilder().setConnectionId(connectionId).setLocalRid(this.localRid).setServerId(serverId).setType(CommandType.RunJob).setPayload(this.wrapBytes(XXTea.encodeByteData1(sessionInfo.toByteArray(),"XXTEA_KEY_PLACEHOLDER"))).build();
        outgoingQueue.add(route);
        flushOutgoing();
    }
}
