/*
 * Bridges the app and a Lua script runtime and keeps one shared instance of it. initLua copies the
 * encrypted script package from assets into internal storage and builds a LuaContext over it. It
 * then evaluates the startup scripts in a fixed order and only afterwards publishes the context, a
 * new random luaContextId and the running version. Almost every public entry point returns early
 * while mLuaContext is null, appends a fresh LuaScriptController to a shared list, and may
 * register a Java handler under a callback name. It then calls a Lua function by name and passes
 * that callback name along, so the script can report back asynchronously. Each handler compares
 * the luaContextId it captured with the current one, so callbacks arriving after a reload return
 * false and do nothing. The mIsJobRunning gate keeps the job-style calls to one at a time.
 * init(Context) must run before initLua, because asset access and LuaContext.create use the stored
 * Context.
 */
package com.talmedex.core.lua;

import app.telvitix.TelviTixManager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.galtefen.luascriptcore.LuaContext;
import cn.galtefen.luascriptcore.LuaExceptionHandler;
import cn.galtefen.luascriptcore.LuaMethodHandler;
import cn.galtefen.luascriptcore.LuaScriptController;
import cn.galtefen.luascriptcore.LuaValue;
import cn.galtefen.luascriptcore.LuaValueType;
import cn.galtefen.luascriptcore.YSBundle;
import cn.galtefen.luascriptcore.YSLoader;

import com.lanrovia.interfaces.result.GetLuaScriptResult;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.util.JsonUtil;
import com.talmedex.base.utils.SPUtils;
import com.talmedex.base.utils.StringUtils;
import com.talmedex.core.lua.job.YSBaseFunctionJobModel;
import com.talmedex.core.lua.job.YSBaseJobModel;
import com.talmedex.core.lua.job.YSMercedesJobModel;
import com.talmedex.core.lua.job.YSSpecialFunctionJobModel;
import com.talmedex.core.lua.job.base.YSBaseFunctionJob;
import com.talmedex.core.lua.job.base.YSBaseFunctionJobParam;
import com.talmedex.core.lua.job.base.YSBaseFunctionJobResult;
import com.talmedex.core.lua.job.base.YSJob;
import com.talmedex.core.lua.job.base.YSJobInfo;
import com.talmedex.core.lua.job.base.YSJobParam;
import com.talmedex.core.lua.job.base.YSJobResult;
import com.talmedex.core.lua.model.YSErrorQuestion;
import com.talmedex.core.lua.model.YSLuaErrorGuideModel;

import app.log2.LogUtils;

import app.config.AppConfig;

import app.data.DefaultHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * @description:Lua脚本管理类
 */
public class YSLuaManager {
    /**
     * Name of the script package both as an asset and as a file in the app's files directory;
     * initLua hands the full path of the copy to the CRYPTO bundle.
     */
    public static String luaYSAName = "scriptpackage.ysa";
    public static String luaYSABakName = "scriptpackage1.ysa";
    private static final String TAG = "YSLuaManager";
    /**
     * Bound to the main looper. Several callbacks (the channel, stop and job calls) are posted
     * through it so listeners run on the UI thread; the other callbacks run on whatever thread the
     * Lua side calls back on.
     */
    private static Handler mUIHandler = new Handler(Looper.getMainLooper());
    /**
     * Created lazily on the first getInstance call and never replaced afterwards.
     */
    private static YSLuaManager g_instance = null;
    /**
     * Set by init(Context). Both copyLuaFileFromAssets(String) and LuaContext.create read it, so
     * init(Context) must run before any script load.
     */
    private Context mContext;

    // 设置车辆品牌
    private static final String setVehicleBrandMethod = "setVehicleBrand";

    // 执行Job
    private static final String excuteJobMethod = "executeJob";
    /**
     * Lua entry that runs a YSBaseFunctionJob; like executeJob it takes three arguments: job name,
     * parameter JSON and callback name.
     */
    private static final String excuteFunctionJobMethod = "executeFunctionJob";

    // 取消正在进行的Job
    private static final String cancelUpdateSpecialFunctionJob = "cancelUpdateSpecialFunctionJob";

    private static final String listenToConnection = "listenConnection";
    /**
     * Each "...Back" string is the name Java registers with registerMethodOverride and also passes
     * to Lua as an argument, so the script reports its result by calling that name.
     */
    private static final String listenToConnectionBack = "listenToConnectionBack";
    private static final String createTCPConnection = "createTCPConnection";
    private static final String createTCPConnectionBack = "createTCPConnectionBack";
    private static final String disConnection = "disConnection";
    private static final String sendDataToConnection = "sendDataToConnect";

    // 创建通道
    private static final String createChannel = "createChannel";

    /**
     * Fire-and-forget Lua call; it takes the command as a hex string and registers no result
     * callback.
     */
    private static final String sendToChannel = "sendToChannel";

    // 取消通道
    private static final String cancelChannel = "cancelChannel";

    /**
     * Lua call that streams channel data back through the "channelListenerBack" override.
     */
    private static final String setChannelListener = "setChannelListener";

    // 重置OBD
    private static final String resetOBD = "resetOBD";

    /**
     * Lua entry whose synchronous return value startSpecialJob converts to a boolean; the final
     * result still arrives through the job's callback name.
     */
    private static final String startSpecialJob = "startSpecialJob";

    private static final String stopSpecialJob = "stopSpecialJob";

    /**
     * Both Benz calls pass the parameter JSON and a callback name; their callbacks forward only
     * results whose isSuccess is true.
     */
    private static final String benzReadECUsListFunctionJob = "BenzReadECUsListFunctionJob";
    private static final String benzReadECUsListFunctionJobBack = "BenzReadECUsListFunctionJobBack";

    private static final String benzReadDTCFunctionJob = "BenzReadDTCFunctionJob";
    private static final String benzReadDTCFunctionJobBack = "BenzReadDTCFunctionJobBack";

    // enterDataStreamFunctionJob接口
    private static final String enterDataStreamFunctionJob = "enterDataStreamFunctionJob";
    /**
     * Callback for entering the data stream; it does not clear mIsJobRunning. The exit callback
     * clears it instead.
     */
    private static final String enterDataStreamFunctionJobBack = "enterDataStreamFunctionJobBack";

    // exitDataStreamFunctionJob接口
    private static final String exitDataStreamFunctionJob = "exitDataStreamFunctionJob";
    private static final String exitDataStreamFunctionJobBack = "exitDataStreamFunctionJobBack";

    // 获取特殊功能详情列表
    private static final String getSpecialFunctionOprationList = "getSpecialFunctionOprationList";

    // 获取特殊功能操作步骤
    private static final String getSpecialFunctionOprationStepInfo = "getSpecialFunctionOprationStepInfo";

    // 进入特殊功能
    private static final String enterNewSpecialFunction = "enterNewSpecialFunction";
    /**
     * Callback for entering a special function; like enterDataStreamFunctionJobBack, it leaves the
     * gate set.
     */
    private static final String enterNewSpecialFunctionBack = "enterNewSpecialFunctionBack";

    // 进入特殊功能
    private static final String enterNewSpecialFunctionEx = "enterNewSpecialFunctionEx";

    // 执行激活类型的功能函数
    private static final String executActivateTypeFunction = "executActivateTypeFunction";
    private static final String executActivateTypeFunctionBack = "executActivateTypeFunctionBack";

    // 获取特殊功能的子功能列表
    private static final String getNewSpecialFunctionSubFunctionList = "getNewSpecialFunctionSubFunctionList";

    // 退出特殊功能方法
    private static final String exitNewSpecialFunction = "exitNewSpecialFunction";
    private static final String exitNewSpecialFunctionBack = "exitNewSpecialFunctionBack";

    private static final String getNewSpecialFunctionForPad = "getNewSpecialFunctionForPad";
    /**
     * Callback name for the Pad variant; its handler neither reads nor clears the job gate.
     */
    private static final String getNewSpecialFunctionForPadBack = "getNewSpecialFunctionForPadBack";

    // 获取故障码智能问答引导信息
    private static final String getGuideByErrorCode = "informationPack_getGuideByErrorCode";
    /**
     * Lua function that takes a JSON object of ids and returns a JSON array of guide entries; the
     * Java method getGuidesByIds wraps it.
     */
    private static final String getGuidesByIds = "informationPack_getGuideByIds";

    /**
     * Called by startDiagnosticMainFunction with no arguments.
     */
    private static final String enterDiagnosticMainFunction = "EnterDiagnosticMainFunction";

    // 功能引擎加载方法
    private static final String funcEngineStartFunction = "funcEngineStartFunction";

    // 功能引擎联调相关
    private static final String getFuncEngineTestInfo = "getFuncEngineTestInfo";
    /**
     * getFuncEngineTestInfo also calls names built at runtime, getFuncEngineTestInfo3 through
     * getFuncEngineTestInfo19.
     */
    private static final String getFuncEngineTestInfo2 = "getFuncEngineTestInfo2";

    /**
     * Fallback used when no version is saved in preferences. It is also saved and loaded when the
     * update manager reports status 0.
     */
    private static final String DEFAULT_LUA_VERSION = "3.4.0";

    public static String localTestLua = "ysui_framework";

    /**
     * Holds every controller created or received by the entry points. initLua calls forceExit on
     * each one and then clears the list, so it grows with every call until the next reload.
     */
    private final List<LuaScriptController> luaScriptControllerList = new ArrayList<>();

    /**
     * Constant false, so in checkUpdateLua a version mismatch always starts a download.
     */
    private static final boolean IS_LOCAL_TEST = false;

    /**
     * Null from the start of initLua until every startup script has been evaluated. This makes
     * every entry point that checks it a no-op during a reload.
     */
    public LuaContext mLuaContext;
    /**
     * Regenerated by every initLua and guaranteed to differ from its previous value. Handlers
     * capture it when registered and ignore callbacks once it has changed.
     */
    public int luaContextId;
    /**
     * Reset to 1 by getErrorQuestionByErroCode and incremented by getErrorQuestionById; each built
     * question stores it as text in its number field.
     */
    private int questionNumber = 0;
    /**
     * Single-flight gate for the gated job calls. It is true from a gated call until its callback,
     * a script exception, resetOBD, a reload, or a successful cancel clears it.
     */
    private boolean mIsJobRunning = false;
    /**
     * Created lazily on the first download and reused afterwards; checkUpdateLua replaces its
     * listener on every mismatch.
     */
    private LuaUpdateManager luaUpdateManager;
    /**
     * Empty until the first initLua finishes. checkUpdateLua treats empty as "nothing loaded yet"
     * and in that case loads the local version.
     */
    private String mCurrentRunVersion = "";

    /**
     * Kept even while no context exists, so initLua can reapply the brand to every newly built
     * context.
     */
    private String mBrandName = "";

    public enum LuaInitState {
        No, // 未初始化
        Initializing, // 正在初始化
        Finish // 已经初始化
    }


    /**
     * Moves to Initializing at the start of initLua and to Finish at its end; No appears only as
     * the initial value.
     */
    public LuaInitState mLuaInitState = LuaInitState.No;

    /**
     * Walks an asset directory tree recursively. AssetManager.list returns a non-empty array only
     * for a directory with entries, so anything else is treated as a leaf file. Only leaves whose
     * lowercase path ends in "scriptpacket.zip" are copied, to files/zip/<asset path>, with the
     * asset's relative folders kept.
     */
    private void copyLuaFileFromAssets(String path) {
        try {
            String[] files = mContext.getAssets().list(path);
            if (files.length > 0) {
                for(String file : files) {
                    // An empty path yields just the entry name. For example, path "" and entry
                    // "lua" give "lua", and path "lua" and entry "scriptpacket.zip" give
                    // "lua/scriptpacket.zip".
                    String fileName = String.format("%s%s", !TextUtils.isEmpty(path) ? path + "/" : path,
                            file);
                    copyLuaFileFromAssets(fileName);
                }
            } else {
                if (path.toLowerCase().endsWith("scriptpacket.zip")) {
                    LogUtils.info(TAG, "YSLuaManager copyLuaFileFromAssets " + path);
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    try {
                        // For the asset path "lua/scriptpacket.zip" the target is
                        // <filesDir>/zip/lua/scriptpacket.zip. The parent folders are created
                        // first, because FileOutputStream does not create them.
                        String filePath = String.format("%s/%s", mContext.getFilesDir() + File.separator + "zip", path);
                        File file = new File(filePath);
                        File parentDir = file.getParentFile();
                        if (!parentDir.exists()) {
                            parentDir.mkdirs();
                        }

                        // The whole asset is buffered in memory and then written in one pass, so
                        // the target file is opened only after reading ends.
                        readAssetFileContent(path, outputStream);
                        writeToFile(file, outputStream);

                        // 关闭流
                        outputStream.close();
                    } catch (IOException e) {
                        LogUtils.error("Error", e);
                    }
                }
            }
        } catch (IOException e) {
            LogUtils.error("Error", e);
        }
    }

    /**
     * Appends the asset's bytes to outputStream in 1024-byte chunks. A read failure is only
     * logged, so the caller still writes whatever was buffered before the failure.
     */
    private void readAssetFileContent(String path, ByteArrayOutputStream outputStream) {
        InputStream inputStream = null;
        try {
            inputStream = mContext.getAssets().open(path);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
        } catch (IOException e) {
            LogUtils.error("Error", e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogUtils.error("Error", e);
                }
            }
        }
    }

    /**
     * Creates or truncates the file and writes the buffered bytes to it; a failure is only logged.
     */
    private void writeToFile(File file, ByteArrayOutputStream outputStream) {
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            outputStream.writeTo(fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            LogUtils.error("Error", e);
        }
    }

    /**
     * Copies the script package from assets into internal storage only when no file exists there
     * yet. An existing file is kept as it is, whichever version it holds, and that file is what
     * initLua loads.
     */
    private void copyLuaFileFromAssets() {
        File file = new File(ApplicationUtils.getInstance().getApplication().getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + luaYSAName);
        if (!file.exists()) {
            try {
                // 打开 assets 目录下的文件输入流
                InputStream inputStream = ApplicationUtils.getInstance().getApplication().getAssets().open(luaYSAName);

                // 目标文件路径，通常是在应用内部存储目录
                String filePath = ApplicationUtils.getInstance().getApplication().getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + luaYSAName;

                // 创建输出流
                FileOutputStream outputStream = new FileOutputStream(filePath);

                // 缓冲区
                byte[] buffer = new byte[1024];
                int bytesRead;

                // 读取输入流并写入输出流
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }

                // 关闭流
                outputStream.flush();
                outputStream.close();
                inputStream.close();
            } catch (IOException e) {
                LogUtils.error("Error", e);
            }
        }
    }

    /**
     * 设置品牌
     */
    public void setVehicleBrand(String brandName) {
        // The brand is stored before the null check, so a brand set before any context exists is
        // applied when initLua calls this method at its end.
        mBrandName = brandName;
        if (mLuaContext == null) {
            return;
        }
        LuaValue[] param = new LuaValue[]{new LuaValue(brandName)};
        // Each call gets its own controller, tracked in the list so a later reload can force it to
        // exit.
        LuaScriptController controller = LuaScriptController.create();
        luaScriptControllerList.add(controller);
        mLuaContext.callMethod(setVehicleBrandMethod, param, controller);
    }

    /**
     * Chooses which script version to run. With no or invalid server info, it loads the local
     * version only when nothing is running yet. When the server version differs from the local
     * one, it downloads and lets the update status decide. When the versions match, it loads only
     * if nothing is running. The runnable runs only through initLua, so it is skipped whenever no
     * load happens.
     */
    public void checkUpdateLua(GetLuaScriptResult.LuaInfo luaInfo, Runnable runnable) {
        String localVersion = getLocalVersion();
        LogUtils.info(TAG, "checkUpdateLua local version = " + localVersion);
        if (luaInfo == null || !luaInfo.isValid()) {
            // For example, at first launch with no server info, nothing saved and nothing running,
            // "3.4.0" is loaded. If a version is already running, nothing is reloaded and the
            // runnable is not run.
            if (TextUtils.isEmpty(mCurrentRunVersion)) {
                LogUtils.info(TAG, "load local version " + localVersion);
                initLua(localVersion, runnable);
            }
            LogUtils.info(TAG, "no need reload lua, current version is " + mCurrentRunVersion);
            return;
        }
        // For example, with nothing saved (so local "3.4.0") and a server version "3.5.0", the
        // versions differ and the download path below is taken.
        if (!localVersion.equals(luaInfo.version)) {
            if (!IS_LOCAL_TEST) {
                AppConfig.getInstance().notifyLuaUpdateStart();
                if (luaUpdateManager == null) {
                    luaUpdateManager = new LuaUpdateManager();
                }
                // The update manager reports a status through this listener, and only statuses 0,
                // 1 and 2 lead to a load.
                luaUpdateManager.setListener(new LuaUpdateManager.LuaUpdateManagerListener() {
                    @Override
                    public void didUpdateWithStatus(int type) {
                        // 0: 使用默认版本, 1: 使用下载的新版本, 2: 继续使用本地版本
                        switch (type) {
                            // The download succeeded: the server version is saved before loading,
                            // so getLocalVersion returns it from now on.
                            case 1:
                                SPUtils.getInstance().putString("KEY_LUA_VERSION", luaInfo.version);
                                initLua(luaInfo.version, runnable);
                                break;
                            // Keeps running the version that was local when the check began,
                            // without changing the saved value.
                            case 2:
                                initLua(localVersion, runnable);
                                break;
                            // Falls back to the built-in default and saves it, so later checks
                            // compare against "3.4.0".
                            case 0:
                                SPUtils.getInstance().putString("KEY_LUA_VERSION", DEFAULT_LUA_VERSION);
                                initLua(DEFAULT_LUA_VERSION, runnable);
                                break;
                            // Any other status loads nothing and does not run the runnable.
                            default:
                                break;
                        }
                    }
                });
                // Passes the download file and its expected MD5; the result arrives later through
                // the listener above.
                luaUpdateManager.startDownload(luaInfo.file, luaInfo.file_md5);
                LogUtils.info(TAG, "startDownlaod version = " + luaInfo.version);
            }
        } else {
            if (TextUtils.isEmpty(mCurrentRunVersion)){
                initLua(localVersion, runnable);
            }
        }
    }

    public void init(Context context) {
        // Must run before initLua, init() or checkUpdateLua can load scripts.
        mContext = context;
    }

    /**
     * Rebuilds the Lua runtime from scratch. The method is synchronized, so concurrent reloads run
     * one after another. It shows the loading dialog, hides the old context, stops old calls,
     * clears the gate, picks a new context id, builds and fills the new context, publishes it,
     * reapplies the brand, then notifies and runs the runnable on the calling thread.
     */
    private synchronized void initLua(String version, Runnable runnable) {
        mLuaInitState = LuaInitState.Initializing;
        LogUtils.info(TAG, "通知MainActivity展示初始化lua弹窗");
        // Posted on RxBus under the tag "SHOW_LUA_DIALOG" before any loading work starts.
        RxBus.get().post("SHOW_LUA_DIALOG", DefaultHolder.instance);
        // Cleared first, so entry points return early instead of using the old context while the
        // new one is being built.
        mLuaContext = null;
        LogUtils.info(TAG, "luaScriptControllerList.size = " + luaScriptControllerList.size());
        // Forces every controller from earlier calls to exit before the list is cleared.
        for (LuaScriptController control : luaScriptControllerList) {
            if (control != null) {
                control.forceExit();
            }
        }

        luaScriptControllerList.clear();
        // Handlers of the old context will be ignored because of the id change below, so they can
        // no longer clear the gate; it is cleared here instead.
        mIsJobRunning = false;
        int tempInt;
        // Draws random ints until one differs from the current id. For example, if the id is 42
        // and nextInt returns 42, it draws again, so the new id never equals the old one.
        while (true) {
            tempInt = new Random().nextInt();
            if (luaContextId != tempInt) {
                luaContextId = tempInt;
                break;
            }
        }
        LogUtils.info(TAG, "initLua" + " " + " version = " + version + Thread.currentThread().getId());
        // Makes sure the package file exists before the bundle below points at it.
        copyLuaFileFromAssets();
        LogUtils.putGlobalParam("luaVersion",version);
        LogUtils.info(TAG, "copyLuaFileFromAssets" + " " + "finish");
        final LuaContext luaContext = LuaContext.create(mContext);
        LogUtils.info(TAG, "LuaContext create finish");
        String  luaPath= ApplicationUtils.getInstance().getApplication().getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + luaYSAName;
        LogUtils.info(TAG,"luaPath:" +luaPath);
        // The loader and the bundle both use the CRYPTO type; the bundle reads the package file
        // copied to internal storage.
        YSLoader myLoader = new YSLoader(YSLoader.Type.CRYPTO);
        luaContext.setLoader(myLoader);
        YSBundle myBundle = new YSBundle(YSBundle.Type.CRYPTO, luaPath);
        luaContext.addBundle(myBundle);
        // Package and class names handed to setPageNames before any script is evaluated.
        List<String> pagenames = new ArrayList<String>();
        pagenames.add("com.talmedex.core.lua");
        pagenames.add("com.talmedex.core.lua.model");
        pagenames.add("com.talmedex.core.lua.job");
        pagenames.add("com.talmedex.core.lua.nativiapi");
        pagenames.add("com.talmedex.core.lua.job.YSBMWJobModel");
        pagenames.add("com.talmedex.core.lua.job.YSBaseJobModel");
        pagenames.add("com.talmedex.core.lua.job.YSPorscheJobModel");
        pagenames.add("com.talmedex.core.lua.job.YSMercedesJobModel");
        pagenames.add("com.talmedex.core.lua.job.YSVolkswagenJobModel");
        pagenames.add("com.talmedex.core.lua.job.YSSpecialFunctionJobModel");
        pagenames.add("com.car.lanrovia.module.funcEngine");
        pagenames.add("com.car.lanrovia.module.funcEngine.text");
        pagenames.add("com.car.lanrovia.module.funcEngine.bottom");
        pagenames.add("com.car.lanrovia.module.funcEngine.engine");
        pagenames.add("com.car.lanrovia.module.funcEngine.input");
        pagenames.add("com.car.lanrovia.module.funcEngine.main");
        pagenames.add("com.car.lanrovia.module.funcEngine.car");
        pagenames.add("com.car.lanrovia.module.funcEngine.carlist");
        pagenames.add("com.car.lanrovia.module.funcEngine.gridlist");
        pagenames.add("com.car.lanrovia.module.funcEngine.dropdown");
        pagenames.add("com.car.lanrovia.module.funcEngine.loading");
        pagenames.add("com.car.lanrovia.module.funcEngine.buttonlist");
        pagenames.add("com.car.lanrovia.module.funcEngine.diagnosis");
        pagenames.add("com.car.lanrovia.module.funcEngine.diagnosticFuncMenu");
        pagenames.add("com.car.lanrovia.module.funcEngine.controlUnitFuncMenu");
        pagenames.add("com.car.lanrovia.module.funcEngine.dataStream");
        pagenames.add("com.car.lanrovia.module.funcEngine.faultCodeList");
        pagenames.add("com.talmedex.core.remote");
        LogUtils.info(TAG, "luaContext pagenames add complete");
        luaContext.setPageNames(pagenames);
        // Installed before evaluation, so failures in the startup scripts are also reported. It
        // clears the job gate so a failed script does not block the next gated call, then appends
        // the context's stack dump to the message. luaException only logs it.
        luaContext.onException(new LuaExceptionHandler() {
            @Override
            public void onException(String exception) {
                LogUtils.info(TAG, "luaContext.onException：" + exception);
                mIsJobRunning = false;
                if (luaContext != null) {
                    String stackInfo = luaContext.dumpStackInfo();
                    getInstance().luaException(String.format("%s\n%s", exception, stackInfo));
                }
            }
        });
        LogUtils.info(TAG, "evalScriptFromFile start");

        // The startup scripts are evaluated in this exact order; their return values are not
        // checked.
        luaContext.evalScriptFromFile("ysprotocol.framework.InitLua");
        LogUtils.info(TAG, "evalScriptFromFile start InitLua");
        luaContext.evalScriptFromFile("ysprotocol.framework.luaapi.JobAPI");
        luaContext.evalScriptFromFile("ysprotocol.grpc.GRPCInit");
        luaContext.evalScriptFromFile("ysfunctionpack.framework.InitFunctionPack");
        LogUtils.info(TAG, "evalScriptFromFile start InitFunctionPack");
        luaContext.evalScriptFromFile("ysfunctionpack.framework.luaapi.JobAPI");
        luaContext.evalScriptFromFile("ysui_framework.func_engine.func_engine_init");

        luaContext.evalScriptFromFile("ysui_framework.local_test_lua");
        luaContext.evalScriptFromFile("ysinformationpack.InitYSInformation");
        LogUtils.info(TAG, "evalScriptFromFile end");
        // The version and the context are published only after every script has been evaluated, so
        // callers never see a half-initialized context.
        mCurrentRunVersion = version;
        mLuaContext = luaContext;

        // Reapplies the stored brand to the new context; this is the first call made through it.
        setVehicleBrand(mBrandName);

        LogUtils.info(TAG, "end initLua" + " " + " version = " + version + Thread.currentThread().getId());
        // The state flag and the finish notification follow publication, and the runnable runs
        // last, on this thread and while the lock is held.
        mLuaInitState = LuaInitState.Finish;
        AppConfig.getInstance().notifyLuaInitFinish();
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * 监听底层数据连接
     */
    public void listenToConnection(ILuaCallBack2 callBack) {
        if (mLuaContext == null) {
            return;
        }
        final int tempLuaContextId = luaContextId;
        mLuaContext.registerMethodOverride(listenToConnectionBack, new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] value) {
                if (tempLuaContextId != luaContextId) {
                    LogUtils.info(TAG, "luaContextId changed, ignore job " + listenToConnectionBack);
                    return new LuaValue(false);
                }

                if (value == null || value.length < 1 || callBack == null) {
                    return new LuaValue(false);
                }
                try {
                    if (value.length == 4) {
                        String type = value[0].toString();
                        int method = (int) value[1].toInteger();
                        String param = value[2].toString();
                        String last = value[3].toString();
                        callBack.luaDidCallBack(type, method, param, last);
                    } else if (value.length == 2){
                        String type = value[0].toString();
                        int param = (int) value[1].toInteger();
                        callBack.luaDidCallBack(type, param);
                    } else {
                        String type = value[0].toString();
                        callBack.luaDidCallBack(type, 1);
                    }
                } catch (Exception e) {
                    LogUtils.error(TAG, e);
                }

                return new LuaValue(true);
            }
        });
        LuaValue value = new LuaValue(listenToConnectionBack);
        LuaScriptController controller = LuaScriptController.create();
        luaScriptControllerList.add(controller);
        mLuaContext.callMethod(listenToConnection, new LuaValue[]{value}, controller);
    }


    /**
     * 调用底层创建socket连接
     */
    public void createVehicleTCPConnection(YSBaseJobModel.YSTCPConnectionParam param, ILuaCallBack<YSBaseJobModel.YSTCPConnectionResult> callback) {
        if (mLuaContext == null) {
            return;
        }
        final int tempLuaContextId = luaContextId;
        mLuaContext.registerMethodOverride(createTCPConnectionBack, new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] value) {
                if (tempLuaContextId != luaContextId) {
                    LogUtils.info(TAG, "luaContextId changed, ignore job " + createTCPConnectionBack);
                    return new LuaValue(false);
                }

                if (value == null || value.length < 1 || callback == null) {
                    return new LuaValue(false);
                }
                YSBaseJobModel.YSTCPConnectionResult result = JsonUtil.toObject(value[0].toString(), YSBaseJobModel.YSTCPConnectionResult.class);
                callback.luaDidCallBack(result);
                return new LuaValue(true);
            }
        });
        String paramStr = JsonUtil.toString(param);
        LuaValue paramValue = new LuaValue(paramStr);
        LuaValue value = new LuaValue(createTCPConnectionBack);
        LuaScriptController controller = LuaScriptController.create();
        luaScriptControllerList.add(controller);
        mLuaContext.callMethod(createTCPConnection, new LuaValue[]{paramValue, value}, controller);
    }

    /**
     * 断开连接
     */
    public void disConnetConnection() {
        if (mLuaContext == null) {
            return;
        }
        LuaScriptController controller = LuaScriptController.create();
        luaScriptControllerList.add(controller);
        mLuaContext.callMethod(disConnection, new LuaValue[]{}, controller);
    }

    /**
     * 向底层socket连接发送数据
     */
    public void sendToConnection(String value) {
        if (mLuaContext == null) {
            return;
        }
        LuaValue valueLua = new LuaValue(value);
        LuaScriptController controller = LuaScriptController.create();
        luaScriptControllerList.add(controller);
        mLuaContext.callMethod(sendDataToConnection, new LuaValue[]{valueLua}, controller);
    }


    /**
     * 创建通道
     */
    public void createChannel(ILuaCallBack<Boolean> callBack) {
        if (mLuaContext == null) {
            return;
        }
        if (mIsJobRunning) {
            LogUtils.info(TAG, "ignore job " + createChannel);
            return;
        }
        mIsJobRunning = true;

        final int tempLuaContextId = luaContextId;
        mLuaContext.registerMethodOverride("createChannelBack", new LuaMethodHandler() {
            // The gate is cleared before the argument check, so even an empty callback releases
            // it.
            @Override
            public LuaValue onExecute(LuaValue[] value) {
                if (tempLuaContextId != luaContextId) {
                    LogUtils.info(TAG, "luaContextId changed, ignore job " + "createChannelBack");
                    return new LuaValue(false);
                }
                mIsJobRunning = false;
                if (value == null || value.length < 1 || callBack == null) {
                    return new LuaValue(false);
                }
                boolean res = value[0].toBoolean();
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.luaDidCallBack(res);
                    }
                });
                return new LuaValue(true);
            }
        });
        LuaValue value = new LuaValue("createChannelBack");
        LuaScriptController controller = LuaScriptController.create();
        luaScriptControllerList.add(controller);
        mLuaContext.callMethod(createChannel, new LuaValue[]{value}, controller);
    }


    /**
     * 发送数据到通道
     *
     * @param command ECU命令, 16进制
     */
    public boolean sendToChannel(byte[] command) {
        if (mLuaContext == null) {
            return false;
        }
        if (mIsJobRunning) {
            LogUtils.info(TAG, "ignore job " + sendToChannel);
            return false;
        }
        String hexString = StringUtils.bytesToHexString(command);
        LuaValue value = new LuaValue(hexString);
        LuaScriptController controller = LuaScriptController.create();
        luaScriptControllerList.add(controller);
        mLuaContext.callMethod(sendToChannel, new LuaValue[]{value}, controller);
        return true;
    }

    /**
     * 取消通道
     */
    public void cancelChannel() {
        if (mLuaContext == null) {
            return;
        }
        if (mIsJobRunning) {
            LogUtils.info(TAG, "ignore job " + cancelChannel);
            return;
        }
        LuaValue value = new LuaValue("cancelChannelBack");
        LuaScriptController controller = LuaScriptController.create();
        luaScriptControllerList.add(controller);
        mLuaContext.callMethod(cancelChannel, new LuaValue[]{value}, controller);
    }

    /**
     * 监听通道内的数据
     */
    public void setChannelListener(ILuaCallBack<String> callBack) {
        if (mLuaContext == null) {
            return;
        }
        if (mIsJobRunning) {
            LogUtils.info(TAG, "ignore job " + setChannelListener);
            return;
        }
        mIsJobRunning = true;

        final int tempLuaContextId = luaContextId;
        mLuaContext.registerMethodOverride("channelListenerBack", new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] value) {
                if (tempLuaContextId != luaContextId) {
                    LogUtils.info(TAG, "luaContextId changed, ignore job " + "channelListenerBack");
                    return new LuaValue(false);
                }
                mIsJobRunning = false;
                if (value == null || value.length < 1 || callBack == null) {
                    return new LuaValue(false);
                }
                String res = value[0].toString();
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.luaDidCallBack(res);
                    }

                });
                return new LuaValue(true);
            }
        });
        LuaValue value = new LuaValue("channelListenerBack");
        LuaScriptController controller = LuaScriptController.create();
        luaScriptControllerList.add(controller);
        mLuaContext.callMethod(setChannelListener, new LuaValue[]{value}, controller);
    }

    /**
     * 重置OBD
     */
    public void resetOBD() {
        mIsJobRunning = false;
        if (mLuaContext == null) {
            return;
        }
        LuaScriptController controller = LuaScriptController.create();
        luaScriptControllerList.add(controller);
        mLuaContext.callMethod(resetOBD, new LuaValue[]{}, controller);
    }

    public static YSLuaManager getInstance() {
        if (null == g_instance) {
            g_instance = new YSLuaManager();
        }
        return g_instance;
    }

    /**
     * 执行功能Job
     */
    public <R extends YSBaseFunctionJobResult, P extends YSBaseFunctionJobParam> void executeFunctionJob(YSBaseFunctionJob<R, P> job, ILuaCallBack<R> callBack) {
        if (mLuaContext == null) {
            mIsJobRunning = false;
            return;
        }
        if (mIsJobRunning) {
            LogUtils.info(TAG, "ignore executeFunctionJob " + job.getInfo().name);
            return;
        }
        mIsJobRunning = true;

        final YSJobInfo info = job.getInfo();
        final int tempLuaContextId = luaContextId;
        mLuaContext.registerMethodOverride(info.back, new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] value) {
                if (tempLuaContextId != luaContextId) {
                    LogUtils.info(TAG, "luaContextId changed, ignore job " + info.back);
                    return new LuaValue(false);
                }
                mIsJobRunning = false;
                if (value == null || value.length < 1 || callBack == null) {
                    return new LuaValue(false);
                }
                LogUtils.info(TAG, "executeFunctionJob：luaValues = " + Arrays.toString(value));
                String retString = value[0].toString();
                LogUtils.info(TAG, "executeFunctionJob retString = " + retString);
                R res = job.parseResult(retString);
                LogUtils.info(TAG, "executeFunctionJob ret = " + JsonUtil.toString(res));
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.luaDidCallBack(res);
                    }
                });
                return new LuaValue(true);
            }
        });
        LuaValue nameValue = new LuaValue(info.name);
        LuaValue paramValue = new LuaValue(job.getParamJson());
        LuaValue backValue = new LuaValue(info.back);
        LuaScriptController controller = LuaScriptController.create();
        luaScriptControllerList.add(controller);
        mLuaContext.callMethod(excuteFunctionJobMethod, new LuaValue[]{nameValue, paramValue, backValue}, controller);
    }

    /**
     * 执行Job
     */
    public <R extends YSJobResult, P extends YSJobParam> void executeJob(YSJob<R, P> job, ILuaCallBack<R> callBack) {
        if (mLuaContext == null) {
            LogUtils.info(TAG, "mLuaContext == null");
            mIsJobRunning = false;
            return;
        }
        if (mIsJobRunning) {
            LogUtils.info(TAG, "ignore job " + job.getInfo().name);
            return;
        }
        mIsJobRunning = true;

        final YSJobInfo info = job.getInfo();
        final int tempLuaContextId = luaContextId;
        mLuaContext.registerMethodOverride(info.back, new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] value) {
                if (tempLuaContextId != luaContextId) {
                    LogUtils.info(TAG, "luaContextId changed, ignore job " + info.back);
                    return new LuaValue(false);
                }
                mIsJobRunning = false;
                if (value == null || value.length < 1 || callBack == null) {
                    return new LuaValue(false);
                }
                LogUtils.info(TAG, "executeJob：registerMethodOverride：luaValues = " + Arrays.toString(value));
                String retString = value[0].toString();
                LogUtils.info(TAG, "executeJob retString = " + retString);
                R res = job.parseResult(retString);
                LogUtils.info(TAG, "executeJob ret = " + JsonUtil.toString(res));
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.luaDidCallBack(res);
                    }
                });
                return new LuaValue(true);
            }
        });
        LuaValue nameValue = new LuaValue(info.name);
        LuaValue paramValue = new LuaValue(job.getParamJson());
        LuaValue backValue = new LuaValue(info.back);
        LuaScriptController controller = LuaScriptController.create();
        luaScriptControllerList.add(controller);
        mLuaContext.callMethod(excuteJobMethod, new LuaValue[]{nameValue, paramValue, backValue}, controller);
    }

    /**
     * 启动特殊Job
     */
    public <R extends YSJobResult, P extends YSJobParam> boolean startSpecialJob(YSJob<R, P> job, ILuaCallBack<R> callBack) {
        if (mLuaContext == null) {
            mIsJobRunning = false;
            return false;
        }
        if (mIsJobRunning) {
            LogUtils.info(TAG, "ignore job " + job.getInfo().name);
            return false;
        }
        mIsJobRunning = true;

        final YSJobInfo info = job.getInfo();
        final int tempLuaContextId = luaContextId;
        mLuaContext.registerMethodOverride(info.back, new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] value) {
                if (tempLuaContextId != luaContextId) {
                    LogUtils.info(TAG, "luaContextId changed, ignore job " + info.back);
                    return new LuaValue(false);
                }
                mIsJobRunning = false;
                if (value == null || value.length < 1 || callBack == null) {
                    return new LuaValue(false);
                }
                String retString = value[0].toString();
                R res = job.parseResult(retString);
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.luaDidCallBack(res);
                    }
                });
                return new LuaValue(true);
            }
        });
        LuaValue nameValue = new LuaValue(info.name);
        LuaValue paramValue = new LuaValue(job.getParamJson());
        LuaValue backValue = new LuaValue(info.back);
        LuaScriptController controller = LuaScriptController.create();
        luaScriptControllerList.add(controller);
        // Converts Lua's immediate return value with toBoolean; this value is separate from the
        // asynchronous result.
        return mLuaContext.callMethod(startSpecialJob, new LuaValue[]{nameValue, paramValue, backValue}, controller).toBoolean();
    }

    /**
     * 停止特殊Job
     */
    public void stopSpecialJob(ILuaCallBack<Boolean> callBack) {
        if (mLuaContext == null) {
            return;
        }
        if (mIsJobRunning) {
            LogUtils.info(TAG, "ignore job stopSpecialJobBack");
            return;
        }
        mIsJobRunning = true;

        final int tempLuaContextId = luaContextId;
        mLuaContext.registerMethodOverride("stopSpecialJobBack", new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] value) {
                if (tempLuaContextId != luaContextId) {
                    LogUtils.info(TAG, "luaContextId changed, ignore job " + "stopSpecialJobBack");
                    return new LuaValue(false);
                }
                mIsJobRunning = false;
                if (value == null || value.length < 1 || callBack == null) {
                    return new LuaValue(false);
                }
                boolean res = value[0].toBoolean();
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.luaDidCallBack(res);
                    }
                });
                return new LuaValue(true);
            }
        });
        LuaValue value = new LuaValue("stopSpecialJobBack");
        LuaScriptController controller = LuaScriptController.create();
        luaScriptControllerList.add(controller);
        mLuaContext.callMethod(stopSpecialJob, new LuaValue[]{value}, controller);
    }

    /*
     * 奔驰构型Job，读取ECU数量信息
     */
    public void benzReadECUsListFunctionJob(YSMercedesJobModel.YSBenzReadECUsListFunctionJobParam param, ILuaCallBack<YSMercedesJobModel.YSBenzReadECUsListFunctionJobResult> callback) {
        if (mLuaContext == null) {
            return;
        }
        if (mIsJobRunning) {
            LogUtils.info(TAG, "isExecuting executeFunctionJob benzReadECUsListFunctionJob");
            return;
        }
        mIsJobRunning = true;

        final int tempLuaContextId = luaContextId;

        mLuaContext.registerMethodOverride(benzReadECUsListFunctionJobBack, new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] value) {
                if (tempLuaContextId != luaContextId) {
                    LogUtils.info(TAG, "luaContextId changed, ignore job " + benzReadECUsListFunctionJobBack);
                    return new LuaValue(false);
                }
                mIsJobRunning = false;
                if (value == null || value.length < 1) {
                    return new LuaValue(false);
                }
                YSMercedesJobModel.YSBenzReadECUsListFunctionJobResult result = JsonUtil.toObject(value[0].toString(), YSMercedesJobModel.YSBenzReadECUsListFunctionJobResult.class);
                if (result != null && result.isSuccess()) {
                    callback.luaDidCallBack(result);
                }
                return new LuaValue(true);
            }
        });

        LuaValue tempValue = new LuaValue(JsonUtil.toString(param));
        LuaValue value = new LuaValue(benzReadECUsListFunctionJobBack);
        LuaScriptController controller = LuaScriptController.create();
        luaScriptControllerList.add(controller);
        mLuaContext.callMethod(benzReadECUsListFunctionJob, new LuaValue[]{tempValue, value}, controller);
    }

    /**
     * 奔驰构型Job，读取故障码
     */
    public void benzReadDTCFunctionJob(YSMercedesJobModel.YSBenzReadDTCFunctionJobParam param, ILuaCallBack<YSMercedesJobModel.YSBenzReadDTCFunctionJobResult> callback) {
        if (mLuaContext == null) {
            return;
        }
        if (mIsJobRunning) {
            LogUtils.info(TAG, "isExecuting executeFunctionJob benzReadDTCFunctionJob");
            return;
        }
        mIsJobRunning = true;

        final int tempLuaContextId = luaContextId;

        mLuaContext.registerMethodOverride(benzReadDTCFunctionJobBack, new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] value) {
                if (tempLuaContextId != luaContextId) {
                    LogUtils.info(TAG, "luaContextId changed, ignore job " + benzReadDTCFunctionJobBack);
                    return new LuaValue(false);
                }
                mIsJobRunning = false;
                if (value == null || value.length < 1) {
                    return new LuaValue(false);
                }
                YSMercedesJobModel.YSBenzReadDTCFunctionJobResult result = JsonUtil.toObject(value[0].toString(), YSMercedesJobModel.YSBenzReadDTCFunctionJobResult.class);
                if (result != null && result.isSuccess()) {
                    callback.luaDidCallBack(result);
                }
                return new LuaValue(true);
            }
        });

        LuaValue tempValue = new LuaValue(JsonUtil.toString(param));
        LuaValue value = new LuaValue(benzReadDTCFunctionJobBack);
        LuaScriptController controller = LuaScriptController.create();
        luaScriptControllerList.add(controller);
        mLuaContext.callMethod(benzReadDTCFunctionJob, new LuaValue[]{tempValue, value}, controller);
    }


    /**
     * 进入数据流
     */
    public void enterDataStreamFunctionJob(YSBaseFunctionJobModel.YSCommonDataStreamECUInfo param, ILuaCallBack<YSBaseFunctionJobModel.YSCommonDataStreamECUInfo> callback) {
        if (mLuaContext == null) {
            return;
        }

        // The parameter is built before the gate check, so an ignored call only costs this
        // allocation.
        YSBaseFunctionJobModel.YSCommonDataStreamFunctionJobParam paramInfo = new YSBaseFunctionJobModel.YSCommonDataStreamFunctionJobParam();
        paramInfo.ECUs.add(param);

        if (mIsJobRunning) {
            LogUtils.info(TAG, "isExecuting executeFunctionJob " + enterDataStreamFunctionJob);
            return;
        }
        mIsJobRunning = true;

        final int tempLuaContextId = luaContextId;

        mLuaContext.registerMethodOverride(enterDataStreamFunctionJobBack, new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] value) {
                if (tempLuaContextId != luaContextId) {
                    LogUtils.info(TAG, "luaContextId changed, ignore job " + enterDataStreamFunctionJobBack);
                    return new LuaValue(false);
                }
                if (value == null || value.length < 1) {
                    return new LuaValue(false);
                }
                YSBaseFunctionJobModel.YSCommonDataStreamFunctionJobResult result = JsonUtil.toObject(value[0].toString(), YSBaseFunctionJobModel.YSCommonDataStreamFunctionJobResult.class);
                if (result != null && result.isSuccess() && result.ECUs.size() > 0) {
                    callback.luaDidCallBack(result.ECUs.get(0));
                }
                return new LuaValue(true);
            }
        });
        String version = TelviTixManager.getInstance().getVersion();
        LuaValue tempVersion = new LuaValue(version);
        LuaValue tempValue = new LuaValue(JsonUtil.toString(paramInfo));
        LuaValue value = new LuaValue(enterDataStreamFunctionJobBack);
        LuaScriptController controller = LuaScriptController.create();
        luaScriptControllerList.add(controller);
        mLuaContext.callMethod(enterDataStreamFunctionJob, new LuaValue[]{tempVersion, tempValue, value}, controller);
    }

    /**
     * 退出数据流
     */
    public void exitDataStreamFunctionJob(Runnable runnable) {
        if (mLuaContext == null) {
            return;
        }

        final int tempLuaContextId = luaContextId;

        mLuaContext.registerMethodOverride(exitDataStreamFunctionJobBack, new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] value) {
                if (tempLuaContextId != luaContextId) {
                    LogUtils.info(TAG, "luaContextId changed, ignore job " + exitDataStreamFunctionJobBack);
                    return new LuaValue(false);
                }
                if (value == null || value.length < 1) {
                    return new LuaValue(false);
                }
                mIsJobRunning = false;
                if (runnable != null) {
                    runnable.run();
                }
                return new LuaValue(true);
            }
        });

        LuaValue value = new LuaValue(exitDataStreamFunctionJobBack);
        LuaScriptController controller = LuaScriptController.create();
        luaScriptControllerList.add(controller);
        mLuaContext.callMethod(exitDataStreamFunctionJob, new LuaValue[]{value}, controller);
    }

    /**
     * 取消正在进行的功能函数
     */
    public void cancelUpdateSpecialFunctionJob(ILuaCallBack<Boolean> callBack) {
        if (mLuaContext == null) {
            return;
        }

        final int tempLuaContextId = luaContextId;
        mLuaContext.registerMethodOverride("cancelUpdateSpecialFunctionJobBack", new LuaMethodHandler() {
            @Override
            public LuaValue onExecute(LuaValue[] value) {
                if (tempLuaContextId != luaContextId) {
                    LogUtils.info(TAG, "luaContextId changed, ignore job " + "cancelUpdateSpecialFunctionJobBack");
                    return new LuaValue(false);
                }
                if (value != null && value.length > 0) {
                    boolean res = value[0].toBoolean();
                    if (res) {
                        mIsJobRunning = false;
                    }
                    callBack.luaDidCallBack(res);
                }
                return new LuaValue(true);
            }
        });

        LuaValue value = new LuaValue("cancelUpdateSpecialFunctionJobBack");
        LuaScriptController controller = LuaScriptController.create();
        luaScriptControllerList.add(controller);
        mLuaContext.callMethod(cancelUpdateSpecialFunctionJob, new LuaValue[]{value}, controller);
    }

    /**
     * 获取特殊功能详情列表
     */
    public List<YSSpecialFunctionJobModel.YSSpecialFunctionOpration> getSpecialFunctionOprationListByLogicId(String param) {
        if (mLuaContext == null) {
            return new ArrayList<>();
        }
        LuaValue tempValue = new LuaValue(param);
        LuaScriptController controller = LuaScriptController.create();
        luaScriptControllerList.add(controller);
        LuaValue value = mLuaContext.callMethod(getSpecialFunctionOprationList, new LuaValue[]{tempValue}, controller);
        List<YSSpecialFunctionJobModel.YSSpecialFunctionOpration> list = new ArrayList<>();
        // TypeToken keeps the generic element type, so the items are deserialized as
        // YSSpecialFunctionOpration rather than generic maps.
        Type cardListType = new TypeToken<List<YSSpecialFunctionJobModel.YSSpecialFunctionOpration>>() {
        }.getType();
        List<YSSpecialFunctionJobModel.YSSpecialFunctionOpration> jsonList = JsonUtil.toObject(value.toString(), cardListType);
        if (jsonList != null) {
            list.addAll(jsonList);
        }

        return list;
    }

    /**
     * 获取特殊功能操作步骤
     */
    public YSSpecialFunctionJobModel.YSSpecialFunctionOprationStep getSpecialFunctionOprationStepInfo(int oprationIndex, int subOprationIndex, String stepIndex) {
        if (mLuaContext == null) {
            return null;
        }

        LuaValue tempValue1 = new LuaValue(oprationIndex);
        LuaValue tempValue2 = new LuaValue(subOprationIndex);
        LuaValue tempValue3 = new LuaValue(stepIndex);
        LuaScriptController controller = LuaScriptController.create();
        luaScriptControllerList.add(controller);
        LuaValue value = mLuaContext.callMethod(getSpecialFunctionOprationStepInfo, new LuaValue[]{tempValue1, tempValue2, tempValue3}, controller);
        return JsonUtil.toObject(value.toString(), YSSpecialFunctionJobModel.YSSpecialFunctionOprationStep.class);
    }

    /**
     * 进入特殊功能
     */
    public void enterNewSpecialFunction(String typeId, int childIndex, ILuaCallBack<YSBaseFunctionJobResult> callBack) {
        if (mLuaContext == null) {
            return;
        }
        if (mIsJobRunning) {
            LogUtils.info(TAG, "isExecuting executeFunctionJob " + enterNewSpecialFunction);
            return;
        }
        mIsJobRunning = true;

        LuaValue tempValue1 = new LuaValue(typeId);
        LuaValue tempValue2 = new LuaValue(childIndex);
        final int tempLuaContextId = luaContextId;
        mLuaContext.registerMethodOverride(enterNewSpecialFunctionBack, new LuaMethodHandler() {

            @Override
            public LuaValue onExecute(LuaValue[] value) {
                if (tempLuaContextId != luaContextId) {
                    LogUtils.info(TAG, "luaContextId changed, ignore job " + enterNewSpecialFunctionBack);
                    return new LuaValue(false);
                }
                if (value == null || value.length < 1) {
                    return new LuaValue(false);
                }
                callBack.luaDidCallBack(JsonUtil.toObject(value[0].toString(), YSBaseFunctionJobResult.class));
                return new LuaValue(true);
            }
        });
        LuaValue tempValue3 = new LuaValue(enterNewSpecialFunctionBack);
        LuaScriptController controller = LuaScriptController.create();
        luaScriptControllerList.add(controller);
        mLuaContext.callMethod(enterNewSpecialFunction, new LuaValue[]{tempValue1, tempValue2, tempValue3}, controller);

    }

    /**
     * 进入特殊功能
     */
    public boolean startSpecialFuncEngine(String functionName, String jsonParam, LuaScriptController controller) {
        if (mLuaContext == null) {
            return false;
        }

        final int tempLuaContextId = luaContextId;
        // startFuncEngine and startDiagnosticMainFunction register the same name, so the most
        // recent registration replaces the earlier handler.
        mLuaContext.registerMethodOverride("backName", new LuaMethodHandler() {

            @Override
            public LuaValue onExecute(LuaValue[] value) {
                if (tempLuaContextId != luaContextId) {
                    LogUtils.info(TAG, "luaContextId changed, ignore job " + "backName");
                    return new LuaValue(false);
                }
                return new LuaValue(false);
            }
        });

        LogUtils.json(TAG, "Lua 开始执行： " + enterNewSpecialFunctionEx + " " + functionName + " " + jsonParam);
        LuaValue tempValue1 = new LuaValue(functionName);
        LuaValue tempValue2 = new LuaValue(jsonParam);
        LuaValue backName = new LuaValue(false);
        LuaValue tempValue3 = new LuaValue("backName");
        try {
            luaScriptControllerList.add(controller);
            backName = mLuaContext.callMethod(enterNewSpecialFunctionEx, new LuaValue[]{tempValue1, tempValue2, tempValue3}, controller);
        } catch (Exception e) {
            LogUtils.xml(TAG, "Lua 执行失败： " + enterNewSpecialFunctionEx + " " + functionName + " " + jsonParam);
        }
        return backName.toBoolean();
    }

    /**
     * Starts the function engine with the engine type and the "backName" callback name. Any
     * exception from the call is swallowed, and the result is then false.
     */
    public boolean startFuncEngine(String ysuiDTCEngineType, LuaScriptController controller) {
        if (mLuaContext == null) {
            return false;
        }

        final int tempLuaContextId = luaContextId;
        mLuaContext.registerMethodOverride("backName", new LuaMethodHandler() {

            @Override
            public LuaValue onExecute(LuaValue[] value) {
                if (tempLuaContextId != luaContextId) {
                    LogUtils.info(TAG, "luaContextId changed, ignore job " + "backName");
                    return new LuaValue(false);
                }
                return new LuaValue(false);
            }
        });

        LogUtils.json(TAG, "Lua job 开始执行： " + funcEngineStartFunction + "=========================================");
        LuaValue tempValue1 = new LuaValue(ysuiDTCEngineType);
        LuaValue backName = new LuaValue(false);
        LuaValue tempValue3 = new LuaValue("backName");
        try {
            luaScriptControllerList.add(controller);
            backName = mLuaContext.callMethod(funcEngineStartFunction, new LuaValue[]{tempValue1, tempValue3}, controller);
        } catch (Exception e) {
        }
        return backName.toBoolean();
    }

    /**
     * 激活/死活类型的功能函数
     *
     * @param typeIfo              功能对应的大类Id，需要激活和死活的类型。
     * @param activateTypeCallBack 激活/死活类型的回调
     */
    public void executActivateTypeFunction(String typeIfo, YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobParam param, ILuaCallBack<YSBaseFunctionJobResult> activateTypeCallBack) {
        if (mLuaContext == null) {
            return;
        }
        if (mIsJobRunning) {
            LogUtils.info(TAG, "isExecuting executeFunctionJob " + enterNewSpecialFunction);
            return;
        }
        mIsJobRunning = true;

        final int tempLuaContextId = luaContextId;
        mLuaContext.registerMethodOverride(executActivateTypeFunctionBack, new LuaMethodHandler() {

            @Override
            public LuaValue onExecute(LuaValue[] value) {
                if (tempLuaContextId != luaContextId) {
                    LogUtils.info(TAG, "luaContextId changed, ignore job " + executActivateTypeFunctionBack);
                    return new LuaValue(false);
                }

                mIsJobRunning = false;
                if (value == null || value.length < 1) {
                    return new LuaValue(false);
                }
                activateTypeCallBack.luaDidCallBack(JsonUtil.toObject(value[0].toString(), YSBaseFunctionJobResult.class));
                return new LuaValue(true);
            }
        });
        LuaValue tempValue1 = new LuaValue(typeIfo);
        LuaValue tempValue2 = new LuaValue(JsonUtil.toString(param));
        LuaValue tempValue3 = new LuaValue(executActivateTypeFunctionBack);
        LuaScriptController controller = LuaScriptController.create();
        luaScriptControllerList.add(controller);
        mLuaContext.callMethod(executActivateTypeFunction, new LuaValue[]{tempValue1, tempValue2, tempValue3}, controller);
    }

    /**
     * 获取功能列表
     */
    public List<YSSpecialFunctionJobModel.YSSpecialFunctionOpration> getNewSpecialFunctionOprationListByLogicId(String typeId) {
        if (mLuaContext == null) {
            return new ArrayList<>();
        }
        LuaValue tempValue = new LuaValue(typeId);
        LuaScriptController controller = LuaScriptController.create();
        luaScriptControllerList.add(controller);
        LuaValue value = mLuaContext.callMethod(getNewSpecialFunctionSubFunctionList, new LuaValue[]{tempValue}, controller);
        List<YSSpecialFunctionJobModel.YSSpecialFunctionOpration> list = new ArrayList<>();
        Type cardListType = new TypeToken<List<YSSpecialFunctionJobModel.YSSpecialFunctionOpration>>() {
        }.getType();
        List<YSSpecialFunctionJobModel.YSSpecialFunctionOpration> jsonList = JsonUtil.toObject(value.toString(), cardListType);
        if (jsonList != null) {
            list.addAll(jsonList);
        }

        return list;
    }


    /**
     * 退出特殊功能
     */
    public void exitNewSpecialFunction(ILuaCallBack<Boolean> callBack) {
        if (mLuaContext == null) {
            return;
        }

        final int tempLuaContextId = luaContextId;
        mLuaContext.registerMethodOverride(exitNewSpecialFunctionBack, new LuaMethodHandler() {

            @Override
            public LuaValue onExecute(LuaValue[] value) {
                if (tempLuaContextId != luaContextId) {
                    LogUtils.info(TAG, "luaContextId changed, ignore job " + exitNewSpecialFunctionBack);
                    return new LuaValue(false);
                }

                mIsJobRunning = false;
                if (value == null || value.length < 1) {
                    return new LuaValue(false);
                }
                boolean res = value[0].toBoolean();
                callBack.luaDidCallBack(res);
                return new LuaValue(true);
            }
        });

        LuaValue value = new LuaValue(exitNewSpecialFunctionBack);
        LuaScriptController controller = LuaScriptController.create();
        luaScriptControllerList.add(controller);
        mLuaContext.callMethod(exitNewSpecialFunction, new LuaValue[]{value}, controller);
    }

    /**
     * 获取特殊功能(Pad)
     */
    public void getNewSpecialFunctionForPad(String functionName, ILuaCallBack<YSBaseFunctionJobResult> callBack) {
        if (mLuaContext == null) {
            return;
        }

        final int tempLuaContextId = luaContextId;
        LuaValue tempValue1 = new LuaValue(functionName);
        mLuaContext.registerMethodOverride(getNewSpecialFunctionForPadBack, new LuaMethodHandler() {

            @Override
            public LuaValue onExecute(LuaValue[] value) {
                if (tempLuaContextId != luaContextId) {
                    LogUtils.info(TAG, "luaContextId changed, ignore job " + getNewSpecialFunctionForPadBack);
                    return new LuaValue(false);
                }

                if (value == null || value.length < 1) {
                    return new LuaValue(false);
                }
                callBack.luaDidCallBack(JsonUtil.toObject(value[0].toString(), YSBaseFunctionJobResult.class));
                return new LuaValue(true);
            }
        });
        LuaValue tempValue2 = new LuaValue(getNewSpecialFunctionForPadBack);
        LogUtils.verbose(TAG, "Lua job 开始执行： " + getNewSpecialFunctionForPadBack + "=========================================");
        LuaScriptController controller = LuaScriptController.create();
        luaScriptControllerList.add(controller);
        mLuaContext.callMethod(getNewSpecialFunctionForPad, new LuaValue[]{tempValue1, tempValue2}, controller);
    }

    /**
     * Returns true whenever a context exists, including when the Lua call throws; only the
     * null-context case yields false.
     */
    public boolean startDiagnosticMainFunction(LuaScriptController controller) {
        if (mLuaContext == null) {
            return false;
        }

        final int tempLuaContextId = luaContextId;
        mLuaContext.registerMethodOverride("backName", new LuaMethodHandler() {

            @Override
            public LuaValue onExecute(LuaValue[] value) {
                if (tempLuaContextId != luaContextId) {
                    LogUtils.info(TAG, "luaContextId changed, ignore job " + "backName");
                    return new LuaValue(false);
                }
                return new LuaValue(false);
            }
        });

        LogUtils.json(TAG, "Lua 开始执行： " + enterDiagnosticMainFunction);
        try {
            luaScriptControllerList.add(controller);
            mLuaContext.callMethod(enterDiagnosticMainFunction, new LuaValue[]{}, controller);
        } catch (Exception e) {
            LogUtils.xml(TAG, "Lua 执行失败： " + enterDiagnosticMainFunction);
        }
        return true;
    }

    /**
     * 根据问题类型获取故障码真实数据，让LUA生成智能问答数据
     */
    public YSErrorQuestion getErrorQuestionByErroCode(int errorcode) {
        YSLuaErrorGuideModel.YSErrorGuideInfo info = getGuideInfoByErrorCode(errorcode);
        questionNumber = 1;
        return transformErrorGuideInfoToErrorQuestion(info);
    }

    /**
     * 根据ID查询问题
     */
    public YSErrorQuestion getErrorQuestionById(int id) {
        List<Integer> list = new ArrayList<>();
        list.add(id);
        List<YSLuaErrorGuideModel.YSErrorGuideInfo> infos = getGuidesByIds(list);
        YSLuaErrorGuideModel.YSErrorGuideInfo selectInfo = (infos == null || infos.isEmpty()) ? null : infos.get(0);
        questionNumber++;
        return transformErrorGuideInfoToErrorQuestion(selectInfo);
    }

    /**
     * LUA _getGuideByErrorCode,_getGuidesByIds方法返回的数据转换为原来的ErrorQuestion类型
     */
    private YSErrorQuestion transformErrorGuideInfoToErrorQuestion(YSLuaErrorGuideModel.YSErrorGuideInfo info) {
        YSErrorQuestion question = new YSErrorQuestion();
        question.number = "" + questionNumber;
        if (info == null) {
            return question;
        }
        question.id = info.id;
        question.type = info.type;
        question.question = info.contents;
        question.priority = info.priority;
        List<Integer> subguides = info.subGuides;
        if ((subguides != null) && (subguides.size() > 0)) {
            List<YSLuaErrorGuideModel.YSErrorGuideInfo> answers = getGuidesByIds(subguides);
            if (answers != null) {
                for (YSLuaErrorGuideModel.YSErrorGuideInfo answer : answers) {
                    question.answers.add(transformErrorGuideInfoToErrorAnswer(answer));
                }
            }
        } else {
            question.resolve_detail = info.contents;
            question.resolve_title = info.title;
        }
        return question;
    }

    /**
     * LUA _getGuideByErrorCode,_getGuidesByIds方法返回的数据转换为原来的ErrorAnswer类型
     */
    private YSErrorQuestion.YSErrorAnswer transformErrorGuideInfoToErrorAnswer(YSLuaErrorGuideModel.YSErrorGuideInfo info) {
        YSErrorQuestion.YSErrorAnswer answer = new YSErrorQuestion.YSErrorAnswer();
        if (info == null) {
            return answer;
        }
        answer.id = info.id;
        answer.content = info.subTitle;
        answer.nextId = info.id;

        return answer;
    }

    /**
     * 智能问答，调用_getGuideByErrorCode方法，通过故障码获取问题详情
     */
    private YSLuaErrorGuideModel.YSErrorGuideInfo getGuideInfoByErrorCode(int erroCode) {
        if (mLuaContext == null) {
            return null;
        }
        LuaValue tempValue = new LuaValue(erroCode);
        LuaScriptController controller = LuaScriptController.create();
        luaScriptControllerList.add(controller);
        LuaValue value = mLuaContext.callMethod(getGuideByErrorCode, new LuaValue[]{tempValue},
                controller);
        YSLuaErrorGuideModel.YSErrorGuideInfo info = JsonUtil.toObject(value.toString(),
                YSLuaErrorGuideModel.YSErrorGuideInfo.class);
        return info;
    }

    /**
     * 智能问答，调用_getGuidesByIds方法，通过故障码Id获取问题详情
     */
    private List<YSLuaErrorGuideModel.YSErrorGuideInfo> getGuidesByIds(List<Integer> ids) {
        if (mLuaContext == null) {
            return null;
        }
        YSLuaErrorGuideModel.YSErrorGuideIdsParam param = new YSLuaErrorGuideModel.YSErrorGuideIdsParam();
        param.ids.addAll(ids);
        LuaValue tempValue = new LuaValue(JsonUtil.toString(param));
        LuaScriptController controller = LuaScriptController.create();
        luaScriptControllerList.add(controller);
        LuaValue value = mLuaContext.callMethod(getGuidesByIds, new LuaValue[]{tempValue},
                controller);
        Type listType = new TypeToken<List<YSLuaErrorGuideModel.YSErrorGuideInfo>>() {
        }.getType();
        List<YSLuaErrorGuideModel.YSErrorGuideInfo> list = JsonUtil.toObject(value.toString(), listType);
        return list;
    }


    /**
     * Reached from the context's exception handler with the message and the stack dump; it only
     * logs them.
     */
    public void luaException(String errorMsg) {
        LogUtils.verbose("LuaException", "exception " + errorMsg);
    }

    /**
     * 获取功能引擎测试信息
     */
    public List<HashMap<String, String>> getFuncEngineTestInfo() {
        if (mLuaContext == null) {
            return new ArrayList<>();
        }

        List<HashMap<String, String>> infoList = new ArrayList<>();
        LuaValue value;
        LogUtils.json(TAG, "Lua 开始执行： " + getFuncEngineTestInfo + "=========================================");
        value = mLuaContext.callMethod(getFuncEngineTestInfo, new LuaValue[]{});
        try {
            if (value.valueType() != LuaValueType.Nil) {
                infoList.addAll(value.toArrayList());
            }
        } catch (Exception e) {
            LogUtils.warn(TAG, e.getMessage());
        }

        LogUtils.json(TAG, "Lua 开始执行： " + getFuncEngineTestInfo2 + "=========================================");
        value = mLuaContext.callMethod(getFuncEngineTestInfo2, new LuaValue[]{});
        if (value.valueType() != LuaValueType.Nil) {
            try {
                LogUtils.json(TAG, "Lua 开始执行： " + getFuncEngineTestInfo2 + "+++++++++" + value.toArrayList().toString());
                infoList.addAll(value.toArrayList());
            } catch (Exception e) {
                LogUtils.warn(TAG, e.getMessage());
            }
        }

        // i runs from 3 through 19, so 17 more names are tried after the first two calls.
        for (int i = 3; i < 20; i++) {
            String funcName = "getFuncEngineTestInfo" + i;
            LogUtils.json(TAG, "Lua 开始执行： " + funcName + "=========================================");
            value = mLuaContext.callMethod(funcName, new LuaValue[]{});
            if (value.valueType() != LuaValueType.Nil) {
                try {
                    LogUtils.json(TAG, "Lua 开始执行： " + funcName + "+++++++++" + value.toArrayList().toString());
                    infoList.addAll(value.toArrayList());
                } catch (Exception e) {
                    LogUtils.warn(TAG, e.getMessage());
                }
            }
        }
        return infoList;
    }

    /**
     * Reads the saved script version and falls back to "3.4.0" when the value is missing or empty.
     */
    public String getLocalVersion() {
        String version = SPUtils.getInstance().getString("KEY_LUA_VERSION", "");
        if (TextUtils.isEmpty(version)) { // 未保存版本时使用默认版本
            version = DEFAULT_LUA_VERSION;
        }
        return version;
    }

    /**
     * Lets a caller that saved luaContextId earlier check whether the same context is still
     * loaded.
     */
    public boolean isLuaContextId(int localLuaContextId) {
        return luaContextId == localLuaContextId;
    }

    public interface YSLuaManagerCallBack {
        void checkVersionDidFinish(boolean isNeedUpdate);
    }

    /**
     * Loads the saved or default version directly, with no update check and no runnable;
     * init(Context) must have run first.
     */
    public void init() {
        String version = getLocalVersion();
        initLua(version, null);
    }
}
