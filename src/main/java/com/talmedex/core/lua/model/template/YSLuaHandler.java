/*
 * Collects a Lua script's screen (title, message items and buttons) in one shared instance and
 * hands it to a UI delegate. Lua-facing calls build that state, and show posts a snapshot to the
 * delegate on the main thread. The UI side registers the delegate and feeds user edits back
 * through updateUIMessage. Clicks go through invokeButtonAction, which calls the button's Lua
 * function. Every ILuaHandler call except showProguress returns early unless a delegate is set and
 * still reachable, so setDelegate must come before the script runs. The message and button lists
 * are guarded by synchronizing on the instance.
 */
package com.talmedex.core.lua.model.template;

import app.telvitix.TelviTixManager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.galtefen.luascriptcore.LuaFunction;
import cn.galtefen.luascriptcore.LuaValue;

import com.talmedex.base.util.JsonUtil;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.core.lua.YSLuaManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * YSLuaHandler
 *
 */
public class YSLuaHandler implements ILuaHandler, IUILuaHandler {

    /**
     * Main-looper handler; show posts its delegate callbacks through it so the UI is updated on
     * the UI thread.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * True only when a delegate was set and has not been garbage-collected.
     */
    private boolean checkDelegate() {
        return delegateWeakReference != null && delegateWeakReference.get() != null;
    }

    private static YSLuaHandler g_instance = null;

    /**
     * Lazily creates the single shared instance, checking again inside the class lock so two
     * racing callers don't each build one.
     */
    public static YSLuaHandler getInstance() {
        if (g_instance == null) {
            synchronized (YSLuaHandler.class) {
                if (g_instance == null) {
                    g_instance = new YSLuaHandler();
                }
            }
        }
        return g_instance;
    }

    /**
     * Weak so this process-wide singleton does not keep the UI delegate alive.
     */
    private WeakReference<ILuaHandlerUIDelegate> delegateWeakReference;

    private String title = "";
    /**
     * Items in the order Lua added them; replaced wholesale by updateItem and read by show and
     * invokeButtonAction.
     */
    private List<YSUIMessage> messages = new ArrayList<>();
    private List<YSButtonAction> buttons = new ArrayList<>();

    /**
     * Buttons are appended in call order; the same title added twice becomes two separate buttons.
     */
    @Override
    public void addButton(String title, LuaFunction click) {
        if (!checkDelegate()) {
            return;
        }

        YSButtonAction buttonAction = new YSButtonAction();
        buttonAction.click = click;
        buttonAction.name = title;
        synchronized (this) {
            buttons.add(buttonAction);
        }
    }

    @Override
    public void addItem(String json) {
        if (!checkDelegate()) {
            return;
        }

        // When JsonUtil returns null, the item is dropped without any error reaching Lua.
        YSUIMessage message = JsonUtil.toObject(json, YSUIMessage.class);
        if (message != null) {
            synchronized (this) {
                messages.add(message);
            }
        }
    }

    @Override
    public void exit() {
        if (!checkDelegate()) {
            return;
        }

        // Same reset as initUI: title, items and buttons are emptied, so a later show starts from
        // nothing.
        title = "";
        synchronized (this) {
            messages.clear();
            buttons.clear();
        }
    }

    @Override
    public void initUI() {
        if (!checkDelegate()) {
            return;
        }

        title = "";
        synchronized (this) {
            messages.clear();
            buttons.clear();
        }
    }

    @Override
    public void invokeButtonAction(YSButtonAction buttonAction) {
        // Does nothing without a click function or a Lua context; otherwise the function gets one
        // string, the JSON of a YSUIResult built from the current messages.
        if (buttonAction.click != null && YSLuaManager.getInstance().mLuaContext != null) {
            YSUIResult result = new YSUIResult(messages);
            LuaValue value = new LuaValue(JsonUtil.toString(result));
            buttonAction.click.invoke(new LuaValue[]{value});
        }

    }

    /**
     * Passing null detaches the UI, after which the delegate-checked Lua calls become no-ops.
     */
    @Override
    public void setDelegate(ILuaHandlerUIDelegate delegate) {
        if (delegate != null) {
            delegateWeakReference = new WeakReference<>(delegate);
        } else {
            delegateWeakReference = null;
        }
    }

    @Override
    public void setTitle(String title) {
        if (!checkDelegate()) {
            return;
        }

        this.title = title;
    }

    @Override
    public void show() {
        if (!checkDelegate()) {
            return;
        }

        // Messages and buttons are copied so later Lua changes do not alter the lists the delegate
        // got.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The delegate is read again when the runnable runs, since it may be cleared or
                // collected between posting and running.
                WeakReference<ILuaHandlerUIDelegate> ref = delegateWeakReference;
                ILuaHandlerUIDelegate delegate = ref != null ? ref.get() : null;
                if (delegate == null) {
                    return;
                }
                // The title is read at run time, so a setTitle made after show but before this
                // runs is what the delegate sees.
                delegate.luaHandlerDidUpdateTitle(title);

                List<YSUIMessage> list = new ArrayList<>();
                List<YSButtonAction> buttonList = new ArrayList<>();
                synchronized (YSLuaHandler.this) {
                    list.addAll(messages);
                    buttonList.addAll(buttons);
                }
                delegate.luaHandlerDidUpdateUIMessages(list);
                delegate.luaHandlerDidUpdateButtons(buttonList);

                TelviTixManager.getInstance().postTask(() -> {
                });
            }
        });

    }

    /**
     * Shows the title as a toast; null or empty shows nothing, and no delegate is required.
     */
    @Override
    public void showProguress(String title) {
        if (!TextUtils.isEmpty(title)) {
            ToastUtil.toastText(title);
        }
    }

    @Override
    public void updateItem(String json) {
        if (!checkDelegate()) {
            return;
        }

        YSUpdateUIMessage updateUIMessage = JsonUtil.toObject(json, YSUpdateUIMessage.class);
        if (updateUIMessage == null || updateUIMessage.item == null) {
            return;
        }

        // Merge by id: each current item whose id matches an incoming one is replaced by the first
        // match, and the others keep their place. Incoming ids with no match are not added. E.g.
        // current ids 1,2,3 with update ids 2,5 give 1, the new 2, then 3.
        List<YSUIMessage> list = new ArrayList<>();
        for (YSUIMessage message : messages) {
            boolean has = false;
            for (YSUIMessage msg : updateUIMessage.item) {
                if (message.id == msg.id) {
                    list.add(msg);
                    has = true;
                    break;
                }
            }
            if(!has) {
                list.add(message);
            }
        }

        synchronized (this) {
            messages.clear();
            messages.addAll(list);
        }

        // Unlike show, this calls the delegate on the caller's thread and passes the live lists
        // rather than copies.
        delegateWeakReference.get().luaHandlerDidUpdateUIMessages(messages);
        delegateWeakReference.get().luaHandlerDidUpdateButtons(buttons);
    }

    /**
     * Copies the edited expand part onto every stored item with the same id and type, so a later
     * button click reports the user's choice.
     */
    @Override
    public void updateUIMessage(YSUIMessage message) {
        for (YSUIMessage item : messages) {
            if (item.id == message.id && item.type == message.type) {
                item.setExpandUIMessage(message.getExpandUIMessage().clone());
            }
        }
    }

    /**
     * Forwards the string unchanged to the delegate's luaNextStep.
     */
    @Override
    public void ysNewParseForPad(String type) {
        if (!checkDelegate()) {
            return;
        }
        delegateWeakReference.get().luaNextStep(type);

    }
}
