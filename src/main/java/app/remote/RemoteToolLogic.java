/*
 * Bridges a remote gRPC session to local vehicle diagnostics. start() creates the bridge with a
 * delegate whose callbacks answer remote requests, and connect() then asks for a full connection
 * advertising the LongCode command. Remote requests arrive as DiagnosticRequest messages and are
 * turned into job models for the local module reader. The results are rebuilt as protobuf replies
 * and sent back through the same bridge. Connection events reach the rest of the app through RxBus
 * topics or the stored LoginCallback, and some are posted to the main thread first. Replies and
 * connection requests only go out once start() has set the bridge field.
 */
package app.remote;

import app.api.RestApiAccessor;
import app.config.AppConfig;
import app.telvitix.TelviTixManager;
import app.data.DefaultHolder;
import app.data.StringPairBean;
import callback.OperationCallback;
import app.proto.Book;
import app.proto.CommandType;
import app.proto.DiagnosticRequest;
import app.proto.ModuleInfo;
import app.vehicle.ListCallback;
import app.vehicle.VehicleDataRepository;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lanrovia.interfaces.JHB.data.CarLoginWithRegisterData;
import com.lanrovia.interfaces.JHB.result.CarLoginResult;
import com.lanrovia.interfaces.response.YSResponse;
import com.hwangjr.rxbus.RxBus;
import com.talmedex.core.bmwmodel.model.CarTechLoginModel;
import com.talmedex.core.bmwmodel.model.CommonModel;
import com.talmedex.core.lua.job.YSBaseJobModel;
import com.talmedex.core.remote.GRPCDelegate;
import com.talmedex.core.remote.GRPCManagerBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemoteToolLogic implements RemoteTool {
    private GRPCManagerBridge bridge;
    private LoginCallback listener;
    /**
     * This handler is static and bound to the main looper, so posted callbacks run on the UI
     * thread for every instance.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Builds read requests, and each module's long id is cast to int. Its custom parameter is
     * parsed as hexadecimal into the security access value: "1A" gives 26, and anything unparsable
     * gives 0. Each data entry contributes only its title, as an identifier to read.
     */
    private List<YSBaseJobModel.YSCommonModuleForRead> toReadModules(DiagnosticRequest request) {
        List<YSBaseJobModel.YSCommonModuleForRead> moduleList = new ArrayList<>();
        for (ModuleInfo module : request.getModulesList()) {
            YSBaseJobModel.YSCommonModuleForRead m = new YSBaseJobModel.YSCommonModuleForRead();
            m.id = (int) module.getId();
            m.sendAddr = module.getSendAddr();
            m.recievedAddr = module.getRecvAddr();
            try {
                m.securityAcc = Integer.parseInt(module.getCustomParam(), 16);
            } catch (Exception e) {
                m.securityAcc = 0;
            }
            for (Book b : module.getDatasList()) {
                m.idsArr.add(b.getTitle());
            }
            moduleList.add(m);
        }
        return moduleList;
    }

    /**
     * The id and hex security conversion match toReadModules. This one also keeps the raw custom
     * parameter and carries each data entry as a title-to-author pair in the module's data map,
     * giving the values to write.
     */
    private List<YSBaseJobModel.YSCommonModuleData> toDataModules(DiagnosticRequest request) {
        List<YSBaseJobModel.YSCommonModuleData> moduleList = new ArrayList<>();
        for (ModuleInfo module : request.getModulesList()) {
            YSBaseJobModel.YSCommonModuleData m = new YSBaseJobModel.YSCommonModuleData();
            m.id = (int) module.getId();
            m.sendAddr = module.getSendAddr();
            m.recievedAddr = module.getRecvAddr();
            try {
                m.securityAcc = Integer.parseInt(module.getCustomParam(), 16);
            } catch (Exception e) {
                m.securityAcc = 0;
            }
            m.customParam = module.getCustomParam();
            for (Book b : module.getDatasList()) {
                m.datas.put(b.getTitle(), b.getAuthor());
            }
            moduleList.add(m);
        }
        return moduleList;
    }

    @Override
    public void start() {
        bridge = GRPCManagerBridge.createBridge(new GRPCDelegate() {

            @Override
            public void onFullConnectInitInfo(final String b, final String c) {
                // The listener is read when the post runs on the main thread, and the post does
                // nothing if connect() never supplied one.
                mainHandler.post( new Runnable() {
                    @Override
                    public void run() {
                        if(null != listener) {
                            listener.onResult(true, b, c);
                        }
                    }
                });
            }

            @Override
            public void onConnectClientSuccess() {
                mainHandler.post( new Runnable() {
                    @Override
                    public void run() {
                        RxBus.get().post("REMOTE_TOOL_CONNECT_CLIENT_SUC", DefaultHolder.instance);
                    }
                });
            }

            @Override
            public void onDisconnect() {
                // This is not posted to the main thread, so it runs on whatever thread the bridge
                // calls from, and RxBus subscribers get the disconnect event on that thread.
                if(null != bridge) {
                    bridge.destory();
                }
                RxBus.get().post("REMOTE_TOOL_DISCONNECT", DefaultHolder.instance);
            }

            @Override
            public void onLog(String log) {
                Log.i("RemoteToolLogic",log);
            }

            @Override
            public void onGetUserInfo(long userid, long userCompanyId, String userMobile, String userNickName) {
                Log.i("RemoteToolLogic", String.format("grpcGetUserInfo " +
                        "userid = %1$d" +
                        ", userCompanyId = %2$d" +
                        ", userMobile = %3$s" +
                        ", userNickName = %4$s" ,
                        userid,
                        userCompanyId,
                        userMobile,
                        userNickName));
                // Subscribers of the client-info topic receive the nickname as first and the
                // mobile number as second.
                StringPairBean stringPairBean = new StringPairBean();
                stringPairBean.setSecond(userMobile);
                stringPairBean.setFirst(userNickName);
                RxBus.get().post("REMOTE_TOOL_CONNECT_CLIENT_INFO", stringPairBean);
            }

            @Override
            public void onGetEcuList() {
                // Answering the ECU list first needs a backend login. The configured username is
                // prefixed with qx_ and sent with identity type 4, then brands and modules load in
                // sequence before the request is built.
                CarLoginWithRegisterData data = new CarLoginWithRegisterData();
                data.username = "qx_" +  AppConfig.getInstance().getUsername();
                data.identity_type = 4;
                RestApiAccessor.loginWithRegister(data, new RestApiAccessor.ResponseCallback<CarLoginResult>() {
                    @Override
                    public boolean isCancelled() {
                        return false;
                    }

                    @Override
                    public void onSuccess(YSResponse<CarLoginResult> response) {
                        if(response.isSuccess()) {
                            CarTechLoginModel.getInstance().login(response.result);
                            // The Boolean from loadBrands is not checked, so modules load whatever
                            // it reports.
                            VehicleDataRepository.getInstance().loadBrands(new ListCallback<Boolean>() {
                                @Override
                                public void onResult(Boolean value) {
                                    VehicleDataRepository.getInstance().loadModules(new ListCallback<Object>() {
                                        @Override
                                        public void onResult(Object value) {
                                            DiagnosticRequest.Builder builder = DiagnosticRequest.newBuilder();
                                            String brandId = AppConfig.getInstance().getBrandId();
                                            // Only modules of the brand stored in the app config
                                            // are sent, each copied field by field into a
                                            // ModuleInfo.
                                            List<CommonModel.VehicleModduleInfo> moduleInfoArrayList = VehicleDataRepository.getInstance().getModulesForBrand(brandId);
                                            for (CommonModel.VehicleModduleInfo moduleInfo : moduleInfoArrayList) {
                                                ModuleInfo module = ModuleInfo.newBuilder()
                                                        .setId(moduleInfo.id)
                                                        .setLogicName(moduleInfo.logic_name)
                                                        .setName(moduleInfo.name)
                                                        .setRecvAddr(moduleInfo.recv_port)
                                                        .setSendAddr(moduleInfo.send_port)
                                                        .setCustomParam(moduleInfo.custom_param)
                                                        .build();
                                                builder.addModules(module);
                                            }
                                            if(null != bridge){
                                                bridge.getECUList(builder.build());
                                            }
                                        }
                                    });
                                }
                            });
                        } else {
                            // A response flagged unsuccessful takes the same path as a transport
                            // failure.
                            onFailure(response.errcode, response.message);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        // Answer with an empty module list so the remote side is not left waiting
                        if(null != bridge) {
                            bridge.getECUList(DiagnosticRequest.newBuilder().build());
                        }
                    }
                });
            }

            @Override
            public void onGetLongCode(DiagnosticRequest request) {
                List<YSBaseJobModel.YSCommonModuleForRead> yscmfList = toReadModules(request);
                // Mapping int id to requested module lets the reply copy name, addresses and
                // parameters back from the request; for a repeated id the last module wins.
                final Map<Integer, ModuleInfo> moduleIdMap = new HashMap<>();
                for (ModuleInfo m: request.getModulesList()) {
                    moduleIdMap.put((int)m.getId(), m);
                }
                TelviTixManager.getInstance().readModuleData(yscmfList, new OperationCallback() {
                    @Override
                    public void onResult(boolean result, Object... args) {
                        // Only a successful read with at least one argument produces a reply, and
                        // args[0] is expected to be a list of module data.
                        if (result && args.length > 0) {
                            DiagnosticRequest.Builder builder = DiagnosticRequest.newBuilder();
                            List<YSBaseJobModel.YSCommonModuleData> receivedModuleList = (List<YSBaseJobModel.YSCommonModuleData>) args[0];
                            for (YSBaseJobModel.YSCommonModuleData ycmd : receivedModuleList) {
                                // Each returned module is matched back to its request by id. Its
                                // read values become Book entries with the identifier as title and
                                // the value as author.
                                ModuleInfo module = moduleIdMap.get(ycmd.id);
                                ModuleInfo.Builder mBuilder = ModuleInfo.newBuilder()
                                        .setId(module.getId())
                                        .setCustomParam(module.getCustomParam())
                                        .setSendAddr(module.getSendAddr())
                                        .setRecvAddr(module.getRecvAddr())
                                        .setName(module.getName())
                                        .setLogicName(module.getLogicName());
                                for (Map.Entry<String, String> entry : ycmd.datas.entrySet()) {
                                    mBuilder.addDatas(Book.newBuilder().setTitle(entry.getKey()).setAuthor(entry.getValue()).build());
                                }
                                builder.addModules(mBuilder.build());
                            }
                            if(null != bridge) {
                                bridge.getLongCode(builder.build());
                            }
                        }
                    }
                });
            }

            @Override
            public void onSetLongCode(DiagnosticRequest request) {
                List<YSBaseJobModel.YSCommonModuleData> yscmdList = toDataModules(request);
                // The converted modules, with their title-to-author values, go to
                // readCommonModules. Its boolean outcome alone decides between the Success and
                // Failed reply, each sent with a fixed message.
                TelviTixManager.getInstance().readCommonModules(yscmdList, new OperationCallback() {
                    @Override
                    public void onResult(boolean result, Object... args) {
                        if(null != bridge) {
                            if (result) {
                                bridge.setLongCodeResponse(CommandType.Success,"编码成功");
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
        if(null != bridge) {
            // Does nothing if start() has not run.
            bridge.destory();
        }
    }

    @Override
    public void connect(LoginCallback callback) {
        // The callback is stored even before start(), but no connection is requested until the
        // bridge exists.
        listener = callback;
        if(null != bridge) {
            List<CommandType> commandTypeList = new ArrayList<>();
            // LongCode is the only command type advertised to the remote side.
            commandTypeList.add(CommandType.LongCode);
            bridge.prepareFullConnect(commandTypeList);
        }
    }
}
