/*
 * Links a Lua script context to a gRPC session manager in both directions. The constructor
 * registers named handlers that Lua can call: they start the server connection, choose how to
 * reach the car, send frames up to the server, or pass connection-stage events to the
 * GRPCDelegate. Going the other way, the GrpcCallback methods either turn server events into Lua
 * method calls or pass them to the delegate unchanged; binary data goes to Lua as hex text.
 * Outside code uses the public prepare, get and set methods to start flows and send requests.
 * createBridge keeps the bridge it builds in a static slot, and destory clears that slot.
 */
package com.talmedex.core.remote;

import app.api.ApiConfig;
import app.proto.CommandType;
import app.proto.ConnectFailEvent;
import app.proto.DiagnosticRequest;
import app.proto.EnumCountMessage;
import app.proto.FaultCodeListResponse;
import app.proto.NamedEntryListMessage;
import app.proto.RouteMessage;
import app.proto.StringListCountMessage;
import app.proto.VehicleInfo;

import android.util.Log;

import cn.galtefen.luascriptcore.LuaExportType;
import cn.galtefen.luascriptcore.LuaMethodHandler;
import cn.galtefen.luascriptcore.LuaValue;

import com.google.protobuf.ByteString;
import com.talmedex.base.utils.StringUtils;
import com.talmedex.core.lua.ILuaCallBack;
import com.talmedex.core.lua.ILuaCallBack2;
import com.talmedex.core.lua.YSLuaManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The bridge is both the Lua export object and the callback that GrpcManager reports to, so server
 * events and script calls meet in this one instance.
 */
public class GRPCManagerBridge implements LuaExportType, GrpcCallback {

    /**
     * Each bridge creates and owns its own GrpcManager, and every upward send in this class goes
     * through it.
     */
    private GrpcManager grpcManager;
    /**
     * This is the shared YSLuaManager singleton, so all bridges register their handlers on the
     * same Lua context.
     */
    private YSLuaManager ysLuaManager;
    /**
     * Handlers and callbacks read this field each time they run, so a delegate swapped in with
     * setGrpcDelegate receives every later event.
     */
    private GRPCDelegate grpcDelegate;

    /**
     * mLuaContext must exist before any registration below, so init runs only when the singleton
     * has not yet created it; every handler returns Lua true whatever happened.
     */
    public GRPCManagerBridge(GRPCDelegate delegate) {
        this.grpcManager = new GrpcManager();
        this.ysLuaManager = YSLuaManager.getInstance();
        this.grpcDelegate = delegate;
        if (this.ysLuaManager.mLuaContext == null) {
            this.ysLuaManager.init();
        }

        // Uses this bridge as the callback, so server events come back through the GrpcCallback
        // methods below; Lua arguments are ignored.
        this.ysLuaManager.mLuaContext.registerMethodOverride("GRPCLuaStartWithIPHost", new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] param) {
                grpcManager.connect(ApiConfig.statsServerAddress, GRPCManagerBridge.this);
                return new LuaValue(Boolean.TRUE);
            }
        });

        // Like the TCP and Tool32 handlers after it, this one ignores its arguments and only asks
        // GrpcManager to open that kind of car link.
        this.ysLuaManager.mLuaContext.registerMethodOverride("GRPCLuaConnectCarWithOBD", new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] param) {
                grpcManager.connectObd();
                return new LuaValue(Boolean.TRUE);
            }
        });

        this.ysLuaManager.mLuaContext.registerMethodOverride("GRPCLuaConnectCarWithTCP", new LuaMethodHandler() {
            public LuaValue onExecute(LuaValue[] param) {
                grpcManager.connectTcp();
                return new LuaValue(Boolean.TRUE);
            }
        });

        this.ysLuaManager.mLuaContext.registerMethodOverride("GRPCLuaConnectCarWithTool32", new LuaMethodHandler() {
            public LuaValue onExecute(LuaValue[] param) {
                grpcManager.connectTool32();
                return new LuaValue(Boolean.TRUE);
            }
        });

        this.ysLuaManager.mLuaContext.registerMethodOverride("GRPCLuaConnectCarWithFullConnect", new LuaMethodHandler() {
            public LuaValue onExecute(LuaValue[] param) {
                // param[0] must be a Lua array of numbers; a null list gives an empty command
                // list, and intValue truncates, so 3.0 from Lua becomes command number 3.
                List entryList = param[0].toArrayList();
                List<CommandType> list = new ArrayList<>();
                if (entryList != null) {
                    for (Number number : (List<Number>) entryList) {
                        // For a number with no matching constant, protobuf's forNumber returns
                        // null, and that null is still added to the list.
                        CommandType commandType = CommandType.forNumber(number.intValue());
                        list.add(commandType);
                    }
                }
                grpcManager.connectFullCar(list);
                return new LuaValue(Boolean.TRUE);
            }
        });

        // This runs the full destory sequence, which also calls back into Lua through
        // GRPCLuaDestoryMethod.
        this.ysLuaManager.mLuaContext.registerMethodOverride("GRPCLuaDestory", new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] param) {
                destory();
                return new LuaValue(Boolean.TRUE);
            }
        });

        this.ysLuaManager.mLuaContext.registerMethodOverride("GRPCLuaSendOBDDataToServer", new LuaMethodHandler() {
            public LuaValue onExecute(LuaValue[] param) {
                // copyFromBytes turns a null array into an empty ByteString, so a missing argument
                // still sends an empty frame instead of failing.
                byte[] bytes = param[0].toByteArray();
                ByteString byteString = copyFromBytes(bytes);
                sendOBDDataToServer(byteString);
                return new LuaValue(Boolean.TRUE);
            }
        });

        this.ysLuaManager.mLuaContext.registerMethodOverride("GRPCLuaSendTCPDataToServer", new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] param) {
                byte[] bytes = param[0].toByteArray();
                ByteString byteString = copyFromBytes(bytes);
                sendTCPDataToServer(byteString);
                return new LuaValue(Boolean.TRUE);
            }
        });

        // From here through grpcBMWTCPDisconnect, most handlers ignore their arguments and only
        // report one connection stage to the delegate.
        this.ysLuaManager.mLuaContext.registerMethodOverride("grpcBMWTCPStart", new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] param) {
                grpcDelegate.onBmwTcpStart();
                return new LuaValue(Boolean.TRUE);
            }
        });

        this.ysLuaManager.mLuaContext.registerMethodOverride("grpcBMWTCPGetZGWIPWithOBD", new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] param) {
                grpcDelegate.onBmwTcpGetZgwIpWithObd();
                return new LuaValue(Boolean.TRUE);
            }
        });

        this.ysLuaManager.mLuaContext.registerMethodOverride("grpcBMWTCPGetZGWIPWithTCP", new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] param) {
                grpcDelegate.onBmwTcpGetZgwIpWithTcp();
                return new LuaValue(Boolean.TRUE);
            }
        });

        this.ysLuaManager.mLuaContext.registerMethodOverride("grpcBMWTCPGetZGWIPFailed", new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] param) {
                grpcDelegate.onBmwTcpGetZgwIpFailed();
                return new LuaValue(Boolean.TRUE);
            }
        });

        this.ysLuaManager.mLuaContext.registerMethodOverride("grpcBMWTCPConnectingCarZGW", new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] param) {
                grpcDelegate.onBmwTcpConnectingCarZgw();
                return new LuaValue(Boolean.TRUE);
            }
        });

        this.ysLuaManager.mLuaContext.registerMethodOverride("grpcBMWTCPConnectCarZGWFailed", new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] param) {
                grpcDelegate.onBmwTcpConnectCarZgwFailed();
                return new LuaValue(Boolean.TRUE);
            }
        });

        this.ysLuaManager.mLuaContext.registerMethodOverride("grpcBMWTCPConnectSuccess", new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] param) {
                // param[0] is the link type: 2001 (TCP, shared by Tool32) routes car frames to
                // sendTcpData, 2000 (OBD) routes them to sendObdData, and any other value
                // registers no listener.
                Long param1 = param[0].toInteger();
                if (param1 == 2001L) {
                    ysLuaManager.listenToConnection(new ILuaCallBack2() {
                        @Override
                        public void luaDidCallBack(String param, int channel, Object... other) {
                            // The connection listener delivers frames as hex text, so they are
                            // decoded to bytes before being wrapped for gRPC.
                            byte[] bytes = StringUtils.hexStringToByteArray(param);
                            ByteString byteString = copyFromBytes(bytes);
                            grpcManager.sendTcpData(byteString);
                        }
                    });
                } else if (param1 == 2000L) {
                    ysLuaManager.listenToConnection(new ILuaCallBack2() {
                        @Override
                        public void luaDidCallBack(String param, int channel, Object... other) {
                            byte[] bytes = StringUtils.hexStringToByteArray(param);
                            ByteString byteString = copyFromBytes(bytes);
                            grpcManager.sendObdData(byteString);
                        }
                    });
                } else if (param1 == 2001L) {
                    ysLuaManager.listenToConnection(new ILuaCallBack2() {
                        @Override
                        public void luaDidCallBack(String param, int channel, Object... other) {
                            byte[] bytes = StringUtils.hexStringToByteArray(param);
                            ByteString byteString = copyFromBytes(bytes);
                            grpcManager.sendObdData(byteString);
                        }
                    });
                }
                return new LuaValue(Boolean.TRUE);
            }
        });

        this.ysLuaManager.mLuaContext.registerMethodOverride("grpcBMWTCPDisconnect", new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] param) {
                grpcDelegate.onBmwTcpDisconnect();
                return new LuaValue(Boolean.TRUE);
            }
        });


        // Only a failure notice goes to the delegate; no listener is installed on this path.
        this.ysLuaManager.mLuaContext.registerMethodOverride("grpcBMWOBDConnectFailed", new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] param) {
                grpcDelegate.onBmwObdConnectFailed();

                return new LuaValue(Boolean.TRUE);
            }
        });

        this.ysLuaManager.mLuaContext.registerMethodOverride("grpcBMWOBDConnectSuccess", new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] param) {
                // Uses the same type codes as the TCP success handler; the 2001 branch goes
                // through sendTCPDataToServer, which ends in the same grpcManager.sendTcpData
                // call.
                long param1 = param[0].toInteger();
                if (param1 == 2001L) {
                    ysLuaManager.listenToConnection(new ILuaCallBack2() {
                        @Override
                        public void luaDidCallBack(String param, int channel, Object... other) {
                            byte[] bytes = StringUtils.hexStringToByteArray(param);
                            ByteString byteString = copyFromBytes(bytes);
                            sendTCPDataToServer(byteString);
                        }
                    });
                } else if (param1 == 2000L) {
                    ysLuaManager.listenToConnection(new ILuaCallBack2() {
                        @Override
                        public void luaDidCallBack(String param, int channel, Object... other) {
                            byte[] bytes = StringUtils.hexStringToByteArray(param);
                            ByteString byteString = copyFromBytes(bytes);
                            grpcManager.sendObdData(byteString);
                        }
                    });
                } else if (param1 == 2001L) {
                    ysLuaManager.listenToConnection(new ILuaCallBack2() {
                        @Override
                        public void luaDidCallBack(String param, int channel, Object... other) {
                            byte[] bytes = StringUtils.hexStringToByteArray(param);
                            ByteString byteString = copyFromBytes(bytes);
                            grpcManager.sendObdData(byteString);
                        }
                    });
                }
                return new LuaValue(Boolean.TRUE);
            }
        });

        this.ysLuaManager.mLuaContext.registerMethodOverride("grpcFullConnectSuccess", new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] param) {
                // 只读取连接类型, 不做处理
                param[0].toInteger();
                return new LuaValue(Boolean.TRUE);
            }
        });

        this.ysLuaManager.mLuaContext.registerMethodOverride("GRPCLuaOBDInitFinish", new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] param) {
                grpcDelegate.onBmwObdInitFinish();
                return new LuaValue(Boolean.TRUE);
            }
        });

        this.ysLuaManager.mLuaContext.registerMethodOverride("GRPCFullConnectNetworkConnectSuccess", new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] param) {
                // Port -1 reports success for the network as a whole, not for one channel; after
                // that a listener forwards each car frame together with its channel number.
                networkCreateSuccess(-1);
                ysLuaManager.listenToConnection(new ILuaCallBack2() {
                    @Override
                    public void luaDidCallBack(String param, int channel, Object... other) {
                        String recvID = "";
                        String toID = "";
                        // Exactly two extra values are taken as receiver and target IDs and cast
                        // to String, so the listener must pass strings there; any other count
                        // sends empty IDs.
                        if (other != null && other.length == 2) {
                            Log.i("devuser", "listenToConnection " + channel + " " + param + " " + other[0] + " " + other[1]);
                            recvID = (String) other[0];
                            toID = (String) other[1];
                        } else {
                            Log.i("devuser", "listenToConnection " + channel + " " + param);
                        }
                        byte[] bytes = StringUtils.hexStringToByteArray(param);
                        ByteString byteString = copyFromBytes(bytes);
                        sendNetworkStructToServer(byteString, channel, recvID, toID);
                    }
                });
                return new LuaValue(Boolean.TRUE);
            }
        });

        this.ysLuaManager.mLuaContext.registerMethodOverride("GRPCFullConnectNetworkConnectFailed", new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] param) {
                // -1 is the same whole-network marker that the success handler uses.
                int channelID = -1;
                networkCreateFailed(channelID);
                return new LuaValue(Boolean.TRUE);
            }
        });

        this.ysLuaManager.mLuaContext.registerMethodOverride("GRPCFullConnectNetworkConnectChannelSuccess", new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] param) {
                // The (int) cast keeps the low 32 bits of the long that toInteger returns, so
                // channel IDs are expected to fit in an int.
                int channelID = (int) param[0].toInteger();
                networkCreateSuccess(channelID);
                return new LuaValue(Boolean.TRUE);
            }
        });

        this.ysLuaManager.mLuaContext.registerMethodOverride("GRPCFullConnectNetworkConnectChannelFailed", new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] param) {
                int channelID = (int) param[0].toInteger();
                networkCreateFailed(channelID);
                return new LuaValue(Boolean.TRUE);
            }
        });

        // The check result is passed to the server under the same channel ID that Lua supplied.
        this.ysLuaManager.mLuaContext.registerMethodOverride("GRPCFullConnectNetworkCheckChannelSuccess", new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] param) {
                int channelID = (int) param[0].toInteger();
                networkCheckChannelSuccess(channelID);
                return new LuaValue(Boolean.TRUE);
            }
        });

        this.ysLuaManager.mLuaContext.registerMethodOverride("GRPCFullConnectNetworkCheckChannelFailed", new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] param) {
                int channelID = (int) param[0].toInteger();
                networkCheckChannelFailed(channelID);
                return new LuaValue(Boolean.TRUE);
            }
        });

    }


    /**
     * Only createBridge sets this slot, so a bridge built directly with new is not returned by
     * getCurrentBridge.
     */
    private static GRPCManagerBridge g_instance = null;

    /**
     * Each call replaces the previous current bridge, and the previous one's handlers on the
     * shared context are overwritten only where the names match.
     */
    public static GRPCManagerBridge createBridge(GRPCDelegate delegate) {
        GRPCManagerBridge bridge = new GRPCManagerBridge(delegate);
        g_instance = bridge;
        return g_instance;
    }

    /**
     * Returns null before the first createBridge and after destory.
     */
    public static GRPCManagerBridge getCurrentBridge() {
        return g_instance;
    }

    /**************************** 通信协议常量/枚举 ********************************/

    /**
     *  调用 Lua 的方法名列表
     */
    private final String GRPCLuaInitFinishMethod = "GRPCLuaInitFinishMethod";
    /**
     * Each name here must match a function defined in the Lua script, because callMethod looks it
     * up by this string.
     */
    private final String GRPCLuaConnectCarFinishMethod = "GRPCLuaConnectCarFinishMethod";
    private final String GRPCLuaSendOBDMethod = "GRPCLuaSendOBDMethod";
    private final String GRPCLuaSendTCPMethod = "GRPCLuaSendTCPMethod";

    private final String GRPCLuaTcpRestartMethod = "GRPCLuaTcpRestartMethod";

    private final String GRPCLuaBMWTCPStartMethod = "GRPCLuaBMWTCPStartMethod";
    private final String GRPCLuaBMWOBDStartMethod = "GRPCLuaBMWOBDStartMethod";
    private final String GRPCLuaFullConnectStartMethod = "GRPCLuaFullConnectStartMethod";
    private final String GRPCLuaDestoryMethod = "GRPCLuaDestoryMethod";
    private final String GRPCSendFullConnectNetworkStruct = "GRPCSendFullConnectNetworkStruct";

    /**
     *  Lua 调用的方法名列表
     */
    private final String GRPCLuaStartWithIPHost = "GRPCLuaStartWithIPHost";
    /**
     * The constructor registers these names with string literals, not with these fields, so
     * changing a constant alone does not change what Lua can call.
     */
    private final String GRPCLuaConnectCarWithOBD = "GRPCLuaConnectCarWithOBD";
    private final String GRPCLuaConnectCarWithTCP = "GRPCLuaConnectCarWithTCP";
    private final String GRPCLuaConnectCarWithTool32 = "GRPCLuaConnectCarWithTool32";
    private final String GRPCLuaConnectCarWithFullConnect = "GRPCLuaConnectCarWithFullConnect";
    private final String GRPCLuaDestory = "GRPCLuaDestory";
    private final String GRPCLuaSendOBDDataToServer = "GRPCLuaSendOBDDataToServer";
    private final String GRPCLuaSendTCPDataToServer = "GRPCLuaSendTCPDataToServer";


    private final String GRPCFullConnectNetworkConnectSuccess = "GRPCFullConnectNetworkConnectSuccess";
    private final String GRPCFullConnectNetworkConnectFailed = "GRPCFullConnectNetworkConnectFailed";

    private final String GRPCFullConnectNetworkConnectChannelSuccess = "GRPCFullConnectNetworkConnectChannelSuccess";
    private final String GRPCFullConnectNetworkConnectChannelFailed = "GRPCFullConnectNetworkConnectChannelFailed";

    private final String GRPCFullConnectNetworkCheckChannelSuccess = "GRPCFullConnectNetworkCheckChannelSuccess";
    private final String GRPCFullConnectNetworkCheckChannelFailed = "GRPCFullConnectNetworkCheckChannelFailed";


    /**
     *  监听LUA跳转接口态列表
     */
    private final String grpcBMWTCPStart = "grpcBMWTCPStart";
    private final String grpcBMWTCPGetZGWIPWithOBD = "grpcBMWTCPGetZGWIPWithOBD";
    private final String grpcBMWTCPGetZGWIPWithTCP = "grpcBMWTCPGetZGWIPWithTCP";
    private final String grpcBMWTCPGetZGWIPFailed = "grpcBMWTCPGetZGWIPFailed";

    private final String grpcBMWTCPConnectingCarZGW = "grpcBMWTCPConnectingCarZGW";
    private final String grpcBMWTCPConnectCarZGWFailed = "grpcBMWTCPConnectCarZGWFailed";
    private final String grpcBMWTCPConnectSuccess = "grpcBMWTCPConnectSuccess";
    private final String grpcBMWTCPDisconnect= "grpcBMWTCPDisconnect";

    /**
     * These Lua functions are called by grpcCreateNetwork, grpcSetNetworkSwitch and
     * grpcNetworkCheckChannel below.
     */
    private final String GRPCFullConnectCreateNetwork = "GRPCFullConnectCreateNetwork";
    private final String GRPCFullConnectSetNetworkSwitch = "GRPCFullConnectSetNetworkSwitch";
    private final String GRPCFullConnectNetworkCheckChannel = "GRPCFullConnectNetworkCheckChannel";



    private final String grpcBMWOBDConnectFailed = "grpcBMWOBDConnectFailed";
    private final String grpcBMWOBDConnectSuccess = "grpcBMWOBDConnectSuccess";
    private final String GRPCLuaOBDInitFinish = "GRPCLuaOBDInitFinish";

    private final String grpcFullConnectSuccess = "grpcFullConnectSuccess";
    private final String GRPCFullConnectSetTCPModel = "GRPCFullConnectSetTCPModel";

    /**
     *  连接状态枚举值
     */
    private final int GRPCManagerBridgeStateEnumError = 1000;
    private final int GRPCManagerBridgeStateEnumIsGenerated = 1001;
    private final int GRPCManagerBridgeStateEnumIsReleased = 1002;
    private final int GRPCManagerBridgeStateEnumOK = 1020;

    /**
     *  连接车的方式枚举
     */
    private final int GRPCManagerConnectTypeOBD = 2000;
    /**
     * 2000 and 2001 are the codes that the connect-success handlers check; because Tool32 has the
     * same value as TCP, a Tool32 link follows the TCP data path.
     */
    private final int GRPCManagerConnectTypeTCP = 2001;
    private final int GRPCManagerConnectTypeTool32 = GRPCManagerConnectTypeTCP;
    private final int GRPCManagerConnectTypeFullConnect = 2003;

    /**
     * ByteString.copyFrom copies the array, so later changes to the caller's array do not affect a
     * frame that was already built.
     */
    private ByteString copyFromBytes(byte[] param) {
        if (param == null) {
            param = new byte[]{};
        }
        return ByteString.copyFrom(param);
    }

    /**
     * Passes the job straight to GrpcManager; any reply comes back through the callback methods.
     */
    public void runJob(String jobKey, String prefix, String param) {
        grpcManager.sendRunJob(jobKey, prefix, param);
    }

    /**
     * Lua is told first, while the gRPC session is still open, and then the session is closed and
     * the static slot is cleared.
     */
    public void destory() {
        this.ysLuaManager.mLuaContext.callMethod(GRPCLuaDestoryMethod, new LuaValue[0]);
        this.grpcManager.disconnect();
        g_instance = null;
    }

    /**
     * @See GrpcCallback
     */
    @Override
    public void grpcConnectClientSuccess() {
        grpcDelegate.onConnectClientSuccess();
    }

    @Override
    public void grpcInitFinish() {
        // Tells Lua with no arguments that the gRPC side has finished initializing.
        this.ysLuaManager.mLuaContext.callMethod(GRPCLuaInitFinishMethod, new LuaValue[0]);
    }

    @Override
    public void grpcConnectCarFinish() {
        this.ysLuaManager.mLuaContext.callMethod(GRPCLuaConnectCarFinishMethod, new LuaValue[0]);
    }

    @Override
    public void grpcNoComServer() {
        grpcDelegate.onNoComServer();
    }

    @Override
    public void grpcSendOBD(ByteString data) {
        // Server bytes are turned into hex text, and that text's bytes are passed to Lua, which
        // expects hex rather than raw data; grpcSendTCP below does the same for TCP.
        String hexDataStr = StringUtils.bytesToHexString(data.toByteArray());
        byte[] bytes = hexDataStr.getBytes();
        LuaValue hexData = new LuaValue(bytes);
        this.ysLuaManager.mLuaContext.callMethod(GRPCLuaSendOBDMethod, new LuaValue[]{hexData});

    }

    @Override
    public void grpcSendTCP(ByteString data) {
        String hexDataStr = StringUtils.bytesToHexString(data.toByteArray());
        byte[] bytes = hexDataStr.getBytes();
        LuaValue hexData = new LuaValue(bytes);
        this.ysLuaManager.mLuaContext.callMethod(GRPCLuaSendTCPMethod, new LuaValue[]{hexData});
    }

    @Override
    public void grpcSendNetwork2(int port, ByteString data) {
        // The port is passed as the first Lua argument, the channel ID, followed by the
        // hex-encoded payload.
        LuaValue channelID = new LuaValue(Integer.valueOf(port));

        String hexDataStr = StringUtils.bytesToHexString(data.toByteArray());
        byte[] bytes = hexDataStr.getBytes();
        LuaValue hexData = new LuaValue(bytes);
        this.ysLuaManager.mLuaContext.callMethod(GRPCSendFullConnectNetworkStruct, new LuaValue[]{channelID, hexData});
    }

    @Override
    public void grpcGetTool32Detail(RouteMessage data) {
        grpcDelegate.onGetTool32Detail(data);
    }

    @Override
    public void grpcGetTool32NameList(List<String> nameList) {
        grpcDelegate.onGetTool32NameList(nameList);
    }

    @Override
    public void grpcTcpInitInfo(String localIP, String zgwIP) {
        grpcDelegate.onTcpInitInfo(localIP, zgwIP);
    }

    @Override
    public void grpcFullConnectInitInfo(String localIP, String zgwIP) {
        grpcDelegate.onFullConnectInitInfo(localIP, zgwIP);
    }

    @Override
    public void grpcCreateNetwork(VehicleInfo vf) {
        // Lua reads the five arguments by position: name, local IP, VIN, numeric type, and raw
        // data.
        LuaValue name = new LuaValue(vf.getEcuName());
        LuaValue localIP = new LuaValue(vf.getLocalIp());

        LuaValue vin = new LuaValue(vf.getVin());
        LuaValue enumType = new LuaValue(Integer.valueOf(vf.getTypeValue()));
        // Unlike the send paths above, this data is passed as the raw ByteString and is not
        // converted to hex.
        LuaValue byteString = new LuaValue(vf.getData());

        this.ysLuaManager.mLuaContext.callMethod(GRPCFullConnectCreateNetwork, new LuaValue[]{name, localIP, vin, enumType, byteString});

    }
    @Override
    public void grpcNetworkCheckChannel(EnumCountMessage num) {
        // The message's count field is used as the channel ID.
        LuaValue channelID = new LuaValue(Integer.valueOf(num.getCount()));
        this.ysLuaManager.mLuaContext.callMethod(GRPCFullConnectNetworkCheckChannel, new LuaValue[]{channelID});
    }



    @Override
    public void grpcGetVolkswagenDTC(ConnectFailEvent event) {
        grpcDelegate.onGetVolkswagenDtc(event);
    }

    @Override
    public void grpcGetLongCode(DiagnosticRequest data) {
        grpcDelegate.onGetLongCode(data);
    }

    @Override
    public void grpcSetLongCode(DiagnosticRequest data) {
        grpcDelegate.onSetLongCode(data);
    }

    @Override
    public void grpcGetUserInfo(long userID, long ssoId, String ysId, String token) {
        grpcDelegate.onGetUserInfo(userID, ssoId, ysId, token);
    }

    @Override
    public void grpcLog(String info) {
        grpcDelegate.onLog(info);
    }

    @Override
    public void grpcDataLog(String info) {
        grpcDelegate.onDataLog(info);
    }

    @Override
    public void grpcSendDataOBD2Struct(StringListCountMessage listM) {
        grpcDelegate.onSendDataObd2Struct(listM);
    }

    @Override
    public void grpcSendYS3OriginDate(ByteString data) {
        // YS3 data goes raw to the channel, while the return path set up in
        // grpcSetFullConnectYS3Model decodes hex text from that channel.
        byte[] bytes = data.toByteArray();
        this.ysLuaManager.sendToChannel(bytes);
    }

    @Override
    public void grpcGetFaultCodeListResponse(FaultCodeListResponse data) {
        grpcDelegate.onGetFaultCodeListResponse(data);
    }

    @Override
    public void grpcGetECUList() {
        grpcDelegate.onGetEcuList();
    }

    @Override
    public void grpcDisconnect() {
        grpcDelegate.onDisconnect();
    }

    @Override
    public void grpcTcpRestart() {
        // Asks Lua, with no arguments, to restart its TCP flow.
        this.ysLuaManager.mLuaContext.callMethod(GRPCLuaTcpRestartMethod, new LuaValue[0]);
    }

    @Override
    public void grpcSetFullConnectTCPModel() {
        this.ysLuaManager.mLuaContext.callMethod(GRPCFullConnectSetTCPModel, new LuaValue[0]);
    }

    @Override
    public void grpcSetFullConnectYS3Model() {
        // Channel creation reports back asynchronously, and the listener that forwards channel
        // text to the server is installed only when the result is true.
        this.ysLuaManager.createChannel(new ILuaCallBack<Boolean>() {
            @Override
            public void luaDidCallBack(Boolean param) {
                if (param) {
                    ysLuaManager.setChannelListener(new ILuaCallBack<String>() {
                        @Override
                        public void luaDidCallBack(String param) {
                            byte[] bytes = StringUtils.hexStringToByteArray(param);
                            ByteString byteString = copyFromBytes(bytes);
                            grpcManager.sendYs3OriginData(byteString);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void grpcSetNetworkSwitch(String token) {
        // The token string is the single argument to the switch call, even though the local is
        // named channelID.
        LuaValue channelID = new LuaValue(token);
        this.ysLuaManager.mLuaContext.callMethod(GRPCFullConnectSetNetworkSwitch, new LuaValue[]{channelID});
    }





    /**************************** 跟 lua 交互的上行接口 ********************************/

    /**
     *  把 Lua 传来的数据发送到服务器
     */
    public void sendOBDDataToServer(ByteString data) {
        // Both Lua handlers and connection listeners use these methods to hand data to the server.
        grpcManager.sendObdData(data);
    }

    public void sendTCPDataToServer(ByteString data) {
        grpcManager.sendTcpData(data);
    }

    public void sendNetworkStructToServer(ByteString data, int port, String from, String to) {
        // The bridge's argument order (data, port) differs from GrpcManager's (port, data); from
        // and to may be empty strings when the listener supplied no IDs.
        grpcManager.sendNetworkData(port, data, from, to);
    }

    /**************************** 外部调用的下行接口 ********************************/

    public void prepareNone() {
        // Starts the same server connection as the GRPCLuaStartWithIPHost handler, but from Java.
        this.grpcManager.connect(ApiConfig.statsServerAddress, this);
    }

    public void prepareBMWTCP() {
        // Starts the Lua TCP flow with no arguments; prepareBMWOBD below does the same for the OBD
        // flow.
        this.ysLuaManager.mLuaContext.callMethod(GRPCLuaBMWTCPStartMethod, new LuaValue[0]);
    }

    public void prepareBMWOBD() {
        this.ysLuaManager.mLuaContext.callMethod(GRPCLuaBMWOBDStartMethod, new LuaValue[0]);
    }

    public void getECUList(DiagnosticRequest request) {
        // The requests from here through sendDataOBD2Struct pass straight to GrpcManager, and
        // their answers arrive through the matching grpc... callbacks.
        this.grpcManager.sendGetEcuList(request);
    }

    public void getFaultCodeList() {
        this.grpcManager.sendGetFaultCodeList();
    }

    public void getTool32NameList() {
        this.grpcManager.sendGetTool32NameList();
    }

    public void getTool32Detail(String name) {
        this.grpcManager.sendGetTool32Detail(name);
    }

    public void getVolkswagenDTC(NamedEntryListMessage faultList) {
        this.grpcManager.sendGetVolkswagenDtc(faultList);
    }

    public void getLongCode(DiagnosticRequest request) {
        this.grpcManager.sendGetLongCode(request);
    }

    public void setLongCodeResponse(CommandType type, String result) {
        // Sends the answer to a long-code request that arrived earlier through grpcSetLongCode.
        this.grpcManager.sendSetLongCodeResponse(type, result);
    }

    public void sendDataOBD2Struct(StringListCountMessage data) {
        this.grpcManager.sendDataObd2(data);
    }

    /**
     * Each CommandType becomes its protobuf number, so two commands numbered 3 and 5 reach Lua as
     * the array [3, 5], and the GRPCLuaConnectCarWithFullConnect handler maps them back with
     * forNumber.
     */
    public void prepareFullConnect(List<CommandType> list) {
        List<LuaValue> luaValues = new ArrayList<>();
        for (CommandType commandType : list) {
            LuaValue value = new LuaValue(Integer.valueOf(commandType.getNumber()));
            luaValues.add(value);
        }
        LuaValue luaValue = new LuaValue(luaValues);
        this.ysLuaManager.mLuaContext.callMethod(GRPCLuaFullConnectStartMethod, new LuaValue[]{luaValue});
    }

    public void setUserInfo(long userID, long ssoID, String ysID, String token) {
        this.grpcManager.sendUserInfo(userID, ssoID, ysID, token);
    }

    /**
     * These four methods take a port, where -1 stands for the whole network and any other value
     * stands for one channel, as the Lua handlers above call them.
     */
    public void networkCreateSuccess(int port) {
        this.grpcManager.sendCreateNetOk(port);
    }

    public void networkCreateFailed(int port) {
        this.grpcManager.sendCreateNetFail(port);
    }

    public void networkCheckChannelFailed(int port) {
        this.grpcManager.sendNetworkCheckFail(port);

    }

    public void networkCheckChannelSuccess(int port) {
        this.grpcManager.sendNetworkCheckOk(port);
    }

    /**
     * Changes who receives delegate events from now on; events already sent are not repeated.
     */
    public void setGrpcDelegate(GRPCDelegate grpcDelegate) {
        this.grpcDelegate = grpcDelegate;
    }
}
