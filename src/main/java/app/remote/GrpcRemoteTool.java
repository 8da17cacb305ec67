/*
 * Connects a gRPC remote session to local diagnostic jobs. start() builds a GRPCManagerBridge
 * whose delegate callbacks receive the peer's requests, turn them into local module jobs or REST
 * and repository calls, and answer back through the same bridge. connect() must follow start(): it
 * saves the login callback and asks for full-connect access, and the credentials later arrive
 * through onFullConnectInitInfo. Connect success and login results are posted to the main thread,
 * while disconnect and user-info events go out on RxBus from the calling thread. stop() writes a
 * closing frame on the current channel, cancels the channel and destroys the bridge.
 */
package app.remote;

import app.proto.Book;
import app.proto.CommandType;
import app.proto.DiagnosticRequest;
import app.proto.ModuleInfo;
import app.proto.StringListCountMessage;

import app.telvitix.TelviTixManager;

import app.log2.LogUtils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lanrovia.interfaces.JHB.data.CarLoginWithRegisterData;
import com.lanrovia.interfaces.JHB.result.CarLoginResult;
import com.lanrovia.interfaces.response.YSResponse;
import com.hwangjr.rxbus.RxBus;
import com.talmedex.core.bmwmodel.model.CarTechLoginModel;
import com.talmedex.core.bmwmodel.model.CommonModel;
import com.talmedex.core.lua.YSLuaManager;
import com.talmedex.core.lua.job.YSBaseJobModel;
import com.talmedex.core.remote.GRPCDelegate;
import com.talmedex.core.remote.GRPCManagerBridge;

import app.config.AppConfig;

import app.data.DefaultHolder;
import app.data.StringPairBean;

import app.vehicle.ListCallback;
import app.vehicle.VehicleDataRepository;

import app.api.RestApiAccessor;


import callback.OperationCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GrpcRemoteTool implements RemoteTool {

    /**
     * Set by start(). Every delegate callback that replies to the peer checks it for null, and
     * connect() makes no request while it is unset.
     */
    private GRPCManagerBridge bridge;
    /**
     * Stored by connect() and read on the main thread when the peer supplies credentials; while it
     * is null those credentials are dropped.
     */
    private LoginCallback loginCallback;

    /**
     * A static handler on the main looper, shared by all instances, used to move delegate
     * callbacks onto the main thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    //停止掉诊断当前使用的endpoint
    private void stopChannel() {
        // A fixed frame is written to the channel first and the channel is cancelled after it, so
        // the frame goes out before cancellation.
        YSLuaManager.getInstance().sendToChannel(new byte[]{(byte) 0xda, 0, 6, 0, 1, (byte) 0xfe, 0xa, 0xd});
        YSLuaManager.getInstance().cancelChannel();
    }

    /**
     * Builds one read job per requested module. The id is narrowed to int, the send and receive
     * addresses are copied, customParam is parsed as hex into securityAcc, and each data entry's
     * title is added to idsArr. An empty request gives an empty list.
     */
    private List<YSBaseJobModel.YSCommonModuleForRead> convertToReadModules(DiagnosticRequest diagnosticRequest) {
        List<YSBaseJobModel.YSCommonModuleForRead> dataModules = new ArrayList<>();

        for (ModuleInfo item : diagnosticRequest.getModulesList()) {
            YSBaseJobModel.YSCommonModuleForRead dataModuleForRead = new YSBaseJobModel.YSCommonModuleForRead();
            dataModuleForRead.id = (int) item.getId();
            dataModuleForRead.sendAddr = item.getSendAddr();
            dataModuleForRead.recievedAddr = item.getRecvAddr();
            try {
                // Parsed as hex, so "1F" gives 31. A non-hex value such as "zz", or one above the
                // int range such as "80000000", throws and leaves securityAcc at 0.
                dataModuleForRead.securityAcc = Integer.parseInt(item.getCustomParam(), 16);
            } catch (Exception e) {
                dataModuleForRead.securityAcc = 0;
            }

            for (Book book : item.getDatasList()) {
                dataModuleForRead.idsArr.add(book.getTitle());
            }

            dataModules.add(dataModuleForRead);
        }

        return dataModules;
    }

    /**
     * Uses the same mapping as convertToReadModules, for onSetLongCode. It also keeps the raw
     * customParam string and stores each data entry as a title-to-author pair in datas instead of
     * a list of titles.
     */
    private List<YSBaseJobModel.YSCommonModuleData> convertToDataModules(DiagnosticRequest diagnosticRequest) {
        List<YSBaseJobModel.YSCommonModuleData> dataModules = new ArrayList<>();

        for (ModuleInfo item : diagnosticRequest.getModulesList()) {
            YSBaseJobModel.YSCommonModuleData dataModuleData = new YSBaseJobModel.YSCommonModuleData();
            dataModuleData.id = (int) item.getId();
            dataModuleData.sendAddr = item.getSendAddr();
            dataModuleData.recievedAddr = item.getRecvAddr();
            try {
                dataModuleData.securityAcc = Integer.parseInt(item.getCustomParam(), 16);
            } catch (Exception e) {
                dataModuleData.securityAcc = 0;
            }
            dataModuleData.customParam = item.getCustomParam();

            for (Book book : item.getDatasList()) {
                dataModuleData.datas.put(book.getTitle(), book.getAuthor());
            }

            dataModules.add(dataModuleData);
        }

        return dataModules;
    }

    @Override
    public void start() {
        // Every peer request enters through this delegate. Each handler below works on its own and
        // replies through bridge when its work finishes.
        bridge = GRPCManagerBridge.createBridge(new GRPCDelegate() {
            @Override
            public void onConnectClientSuccess() {
                // Posted to the main looper so RxBus subscribers get the connect event on the main
                // thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        RxBus.get().post("REMOTE_TOOL_CONNECT_CLIENT_SUC", DefaultHolder.INSTANCE);
                    }
                });
            }

            @Override
            public void onDisconnect() {
                // Tears down the bridge and then broadcasts the disconnect, directly on the
                // delegate's calling thread rather than through mainHandler.
                if (bridge != null) {
                    bridge.destory();
                }

                RxBus.get().post("REMOTE_TOOL_DISCONNECT", DefaultHolder.INSTANCE);
            }

            @Override
            public void onFullConnectInitInfo(String username, String password) {
                LogUtils.info("YSRemoteToolFullLogic", "username = " + username);

                // The login callback runs on the main thread with true and the peer's username and
                // password; nothing happens if connect() was never called.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loginCallback != null) {
                            loginCallback.onResult(true, username, password);
                        }
                    }
                });
            }

            @Override
            public void onGetEcuList() {
                // Logs in or registers a local account, loads brands and then modules, and replies
                // with the current brand's modules. Any login failure replies with an empty
                // request, so the peer is still answered.
                CarLoginWithRegisterData loginData = new CarLoginWithRegisterData();
                // The account name is the app's user id with a "qx_" prefix, so user id 42 gives
                // "qx_42".
                loginData.username = "qx_" + AppConfig.getInstance().getUserId();
                loginData.identity_type = 4;

                RestApiAccessor.loginWithRegister(loginData, new RestApiAccessor.ResponseCallback<CarLoginResult>() {
                    @Override
                    public void onSuccess(YSResponse<CarLoginResult> response) {
                        if (response.isSuccess()) {
                            // The login result is stored before the brand and module loads begin.
                            CarTechLoginModel.getInstance().login(response.result);

                            VehicleDataRepository.getInstance().loadBrands(new ListCallback<Boolean>() {
                                @Override
                                public void onResult(Boolean isSuccess) {
                                    // Modules load once the brand load has called back; the
                                    // boolean it reports is not checked.
                                    VehicleDataRepository.getInstance().loadModules(new ListCallback<Object>() {
                                        @Override
                                        public void onResult(Object result) {
                                            DiagnosticRequest.Builder builder = DiagnosticRequest.newBuilder();

                                            String brandId = AppConfig.getInstance().getBrandId();
                                            // Only modules of the brand currently set in AppConfig
                                            // go into the reply.
                                            for (CommonModel.VehicleModduleInfo module : VehicleDataRepository.getInstance().getModulesForBrand(brandId)) {
                                                // Copies each module's id, names, ports and custom
                                                // parameter; no data entries are added here.
                                                ModuleInfo moduleInfo = ModuleInfo.newBuilder()
                                                        .setId(module.id)
                                                        .setLogicName(module.logic_name)
                                                        .setName(module.name)
                                                        .setRecvAddr(module.recv_port)
                                                        .setSendAddr(module.send_port)
                                                        .setCustomParam(module.custom_param)
                                                        .build();
                                                builder.addModules(moduleInfo);
                                            }

                                            if (bridge != null) {
                                                bridge.getECUList(builder.build());
                                            }
                                        }
                                    });
                                }
                            });

                        } else {
                            // A response that arrived but reports failure takes the same path as a
                            // transport failure.
                            onFailure(response.errcode, response.message);
                        }
                    }

                    @Override
                    public void onFailure(int errcode, String message) {
                        if (bridge != null) {
                            // Replies with an empty request so the peer gets an answer even when
                            // login fails.
                            bridge.getECUList(DiagnosticRequest.newBuilder().build());
                        }
                    }

                    @Override
                    public boolean isCancelled() {
                        // The request is never reported as cancelled.
                        return false;
                    }
                });
            }

            @Override
            public void onGetLongCode(DiagnosticRequest diagnosticRequest) {
                // Reads the requested data ids from each module and replies with the values. The
                // original modules are indexed by int id so the reply can carry back their names,
                // addresses and parameters.
                List<YSBaseJobModel.YSCommonModuleForRead> dataModules = convertToReadModules(diagnosticRequest);
                Map<Integer, ModuleInfo> moduleMap = new HashMap<>();
                for (ModuleInfo item : diagnosticRequest.getModulesList()) {
                    // If an id repeats, the later module replaces the earlier one in the map.
                    moduleMap.put((int) item.getId(), item);
                }

                TelviTixManager.getInstance().readModuleData(dataModules, new OperationCallback() {
                    @Override
                    public void onResult(boolean success, Object... values) {
                        if (success) {
                            // A failed read, or a result with no values, sends no reply to the
                            // peer.
                            if (values.length > 0) {
                                // The first value is taken as the list of module data returned by
                                // the read.
                                List<YSBaseJobModel.YSCommonModuleData> resultModules = (List<YSBaseJobModel.YSCommonModuleData>) values[0];

                                DiagnosticRequest.Builder resultBuilder = DiagnosticRequest.newBuilder();

                                for (YSBaseJobModel.YSCommonModuleData item : resultModules) {
                                    // Each result module is matched back to its requested module
                                    // by id.
                                    ModuleInfo origModule = moduleMap.get(item.id);

                                    ModuleInfo.Builder moduleBuilder = ModuleInfo.newBuilder()
                                            .setId(origModule.getId())
                                            .setCustomParam(origModule.getCustomParam())
                                            .setSendAddr(origModule.getSendAddr())
                                            .setRecvAddr(origModule.getRecvAddr())
                                            .setName(origModule.getName())
                                            .setLogicName(origModule.getLogicName());
                                    // Each read value becomes a Book whose title is the data id
                                    // and whose author is the value.
                                    for (Map.Entry<String, String> entry : item.datas.entrySet()) {
                                        Book book = Book.newBuilder()
                                                .setTitle(entry.getKey())
                                                .setAuthor(entry.getValue())
                                                .build();

                                        moduleBuilder.addDatas(book);
                                    }

                                    resultBuilder.addModules(moduleBuilder.build());
                                }

                                if (bridge != null) {
                                    bridge.getLongCode(resultBuilder.build());
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onGetUserInfo(long userId, long userCompanyId, String userMobile, String userNickName) {
                Log.i("YSRemoteToolFullLogic", String.format("grpcGetUserInfo userid = %1$d, userCompanyId = %2$d, userMobile = %3$s, userNickName = %4$s", userId, userCompanyId, userMobile, userNickName));

                // The nickname goes into first and the mobile number into second of the pair. This
                // event is posted on the calling thread, unlike the connect event.
                StringPairBean bean = new StringPairBean();
                bean.setSecond(userMobile);
                bean.setFirst(userNickName);
                RxBus.get().post("REMOTE_TOOL_CONNECT_CLIENT_INFO", bean);
            }

            @Override
            public void onLog(String content) {
                Log.i("YSRemoteToolFullLogic", content);
            }

            @Override
            public void onSendDataObd2Struct(StringListCountMessage stringListCountMessage) {
                // Copies the requested ids, has the local side pick items for the requested count,
                // and replies with the chosen ids.
                List<String> ids = new ArrayList<>();
                ids.addAll(stringListCountMessage.getValuesList());

                TelviTixManager.getInstance().selectItems(ids, stringListCountMessage.getCount(), new OperationCallback() {
                    @Override
                    public void onResult(boolean success, Object... values) {
                        if (success) {
                            // A successful selection with no values sends no reply.
                            if (values.length == 0) {
                                return;
                            }

                            // The first value is taken as the chosen id list; the reply carries
                            // only these values and does not set a count.
                            List<String> pids = (List<String>) values[0];

                            StringListCountMessage msg = StringListCountMessage.newBuilder()
                                    .addAllValues(pids)
                                    .build();

                            if (bridge != null) {
                                bridge.sendDataOBD2Struct(msg);
                            }
                        }
                    }
                });
            }

            @Override
            public void onSetLongCode(DiagnosticRequest diagnosticRequest) {
                // Passes the converted module data to readCommonModules and answers with
                // CommandType.Success or CommandType.Failed plus a matching fixed message. No
                // answer is sent while bridge is null.
                List<YSBaseJobModel.YSCommonModuleData> dataModules = convertToDataModules(diagnosticRequest);
                TelviTixManager.getInstance().readCommonModules(dataModules, new OperationCallback() {
                    @Override
                    public void onResult(boolean success, Object... values) {
                        if (bridge != null) {
                            if (success) {
                                bridge.setLongCodeResponse(CommandType.Success, "编码成功");
                            } else {
                                bridge.setLongCodeResponse(CommandType.Failed, "编码失败");
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void stop() {
        // Stops the active channel first, then destroys the bridge.
        stopChannel();

        if (bridge != null) {
            bridge.destory();
        }
    }

    @Override
    public void connect(LoginCallback callback) {
        // Must follow start(). Without a bridge the callback is stored but no full-connect request
        // is made, so the callback is never called. With a bridge only FullConnect access is
        // requested, and the answer arrives through onFullConnectInitInfo.
        loginCallback = callback;

        if (bridge != null) {
            List<CommandType> accessRightList = new ArrayList<>();
            accessRightList.add(CommandType.FullConnect);

            bridge.prepareFullConnect(accessRightList);
        }
    }
}
