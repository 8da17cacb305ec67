/*
 * Lua-exported timer service: named delayed tasks posted on the main looper, cancellation by name
 * or all at once, and blocking or callback sleeps. Each instance remembers the Lua context id
 * current at creation and ignores calls once it no longer matches. A delayed task checks again
 * when it fires, so a task from a replaced script is skipped. Lua callbacks are invoked on freshly
 * started threads, not on the main thread.
 */
package com.talmedex.core.lua.nativiapi;

import android.os.Handler;
import android.os.Looper;

import cn.galtefen.luascriptcore.LuaExportType;
import cn.galtefen.luascriptcore.LuaFunction;
import cn.galtefen.luascriptcore.LuaValue;

import com.talmedex.core.lua.YSLuaManager;

import logger.Logger2;

import java.util.HashMap;

/**
 * YSDelayTaskAPI
 *
 */
public class YSDelayTaskAPI implements LuaExportType {

    private static final String TAG = "YSDelayTaskAPI";
    private static Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps a task name to its pending runnable so it can be removed from the handler; holds one
     * entry per name.
     */
    private HashMap<String, Runnable> mTaskDict = new HashMap<>();

    private final int luaContextId;

    public YSDelayTaskAPI() {
        this.luaContextId = YSLuaManager.getInstance().luaContextId;
    }

    public static YSDelayTaskAPI createAPI() {
        return new YSDelayTaskAPI();
    }

    /**
     * cancelAllTask
     */
    public void cancelAllTask() {
        if (!YSLuaManager.getInstance().isLuaContextId(luaContextId)) {
            Logger2.warn(TAG, "createDelayTask: luaContextId is not match");
            return;
        }
        Logger2.debug(TAG, "cancelAllTask ");
        // Each pending runnable is removed from the main handler before the map itself is
        // discarded.
        for (String name : mTaskDict.keySet()) {
            Runnable run = mTaskDict.get(name);
            mMainHandler.removeCallbacks(run);
        }
        // A new empty map replaces the old one, so every name can be reused.
        mTaskDict = new HashMap<>();
    }

    /**
     * cancel task by name
     * @param name task id
     */
    public void cancelTask(String name) {
        if (!YSLuaManager.getInstance().isLuaContextId(luaContextId)) {
            Logger2.warn(TAG, "createDelayTask: luaContextId is not match");
            return;
        }
        // Unknown names are ignored.
        if (mTaskDict.containsKey(name)) {
            Runnable run = mTaskDict.get(name);
            mMainHandler.removeCallbacks(run);
            mTaskDict.remove(name);
            Logger2.debug(TAG, "cancelTask " + name);
        }
    }

    /**
     * create task
     * @param name task id
     * @param time delay in seconds
     * @param task lua callback
     */
    public void createDelayTask(String name, Double time, LuaFunction task) {
        if (!YSLuaManager.getInstance().isLuaContextId(luaContextId)) {
            Logger2.warn(TAG, "createDelayTask: luaContextId is not match");
            return;
        }
        Logger2.debug(TAG, "time =======" + time);
        // Creating a task under an existing name cancels the earlier one, so at most one task per
        // name is pending.
        cancelTask(name);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (!YSLuaManager.getInstance().isLuaContextId(luaContextId)) {
                    Logger2.warn(TAG, "createDelayTask: luaContextId is not match");
                    return;
                }
                // The Lua function runs on a new thread so the script does not block the main
                // looper.
                new Thread(() -> {
                    task.invoke(new LuaValue[0]);
                }
                ).start();
            }
        };
        // The entry is kept after the task fires; a later cancelTask only drops it and removes
        // nothing from the handler.
        mTaskDict.put(name, runnable);
        // Seconds to milliseconds, truncated: 1.5 gives 1500, and 0.0004 gives 0, which posts with
        // no delay.
        int length = (int) (time * 1000);
        mMainHandler.postDelayed(runnable, length);
    }

    /**
     * sleep s
     * @param time second
     */
    public void sleep(Double time) {
        if (!YSLuaManager.getInstance().isLuaContextId(luaContextId)) {
            Logger2.warn(TAG, "createDelayTask: luaContextId is not match");
            return;
        }
        Logger2.debug(TAG, "sleep " + time);
        try {
            // Blocks the calling thread, e.g. 0.25 sleeps 250 ms; an interrupt is logged and ends
            // the wait early.
            Thread.sleep((long) (time * 1000));
        } catch (InterruptedException e) {
            Logger2.error(TAG, e);
        }
    }

    /**
     * sleep s
     * @param time second
     * @param handle lua callback
     */
    public void sleep2(Double time, LuaFunction handle) {
        if (!YSLuaManager.getInstance().isLuaContextId(luaContextId)) {
            Logger2.warn(TAG, "createDelayTask: luaContextId is not match");
            return;
        }
        Logger2.debug(TAG, "sleep2 " + time);
        // Waits on a new thread and then calls handle, so the caller returns at once. The callback
        // still runs after an interrupt, and the context id is not checked again after the wait.
        new Thread(() -> {
            try {
                Thread.sleep((long) (time * 1000));
            } catch (InterruptedException e) {
                Logger2.error(TAG, e);
            }
            handle.invoke(new LuaValue[0]);
        }).start();
    }
}
