/*
 * Shows a screen whose content comes from a Lua-side handler. onCreate reads a logic id, function
 * id and optional title from the intent, builds the list, makes itself the delegate of the
 * YSLuaHandler singleton and asks TelviTixManager to run that function. The handler then calls the
 * delegate methods with titles, UI messages and buttons; these rewrite mList and post an adapter
 * refresh, and the adapter's load listener reads mList back. Keyboard show and hide slide the list
 * up and back down. onDestroy unregisters from RxBus and clears the delegate that onCreate set.
 */
package com.car.lanrovia.module.operation.messageTemplate.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.telvitix.TelviTixManager;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.module.operation.messageTemplate.adapter.MessageTemplateAdapter;
import com.car.lanrovia.utils.OperationLogRecorder;
import com.customchad.library.adapter.base.DataCallback;
import com.customchad.library.adapter.base.OnLoadDataListener;
import com.hwangjr.rxbus.RxBus;
import com.talmedex.base.utils.keyboard.SoftKeyBoardListener;
import com.talmedex.core.lua.ILuaCallBack;
import com.talmedex.core.lua.job.base.YSBaseFunctionJobResult;
import com.talmedex.core.lua.model.template.ILuaHandlerUIDelegate;
import com.talmedex.core.lua.model.template.YSButtonAction;
import com.talmedex.core.lua.model.template.YSLuaHandler;
import com.talmedex.core.lua.model.template.YSUIMessage;

import java.util.ArrayList;
import java.util.List;

import item.ButtonLayoutItem;
import item.InputItem;
import item.ListItem;
import item.TextItem;
import model.TemplateItem;

public class MessageTemplateActivity extends BaseActivity implements ILuaHandlerUIDelegate {
    /**
     * Filled from the intent extras that startActivity writes; mFunctionId falls back to 0 when
     * its extra is missing.
     */
    private String mLogicId = "";
    private int mFunctionId = 0;
    private NestedScrollView mRoot;
    private TitleBar mTitleBar;
    protected RecyclerView mRecyclerView;
    /**
     * Backing list shared by the delegate callbacks, which rewrite it, and initData, which hands
     * this same instance to the adapter on each refresh.
     */
    protected List<TemplateItem> mList = new ArrayList<>();
    /**
     * Holds the keyboard animation now running; each show or hide cancels it before building a new
     * one, so two of them never drive translationY at once.
     */
    protected AnimatorSet animSet = new AnimatorSet();
    protected MessageTemplateAdapter mMessageTemplateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_template);

        // Read before getData, because the query uses these two values.
        mLogicId = getIntent().getStringExtra("MESSAGE_TEMPLATE_LOGIC_ID");
        mFunctionId = getIntent().getIntExtra("MESSAGE_TEMPLATE_ID", 0);

        initView();
        registerListener();
        setRecyclerView();
        // The delegate is set before getData starts the query, so delegate calls made for this
        // query have this activity as their target.
        YSLuaHandler.getInstance().setDelegate(this);
        getData();
    }

    private void getData() {
        // Starts operation logging, then runs the function named by mLogicId and mFunctionId. When
        // that function reports its result through the callback, the activity closes itself.
        OperationLogRecorder.getInstance().beginRecord();
        TelviTixManager.getInstance().queryFunction(mLogicId, mFunctionId, new ILuaCallBack<YSBaseFunctionJobResult>() {
            @Override
            public void luaDidCallBack(YSBaseFunctionJobResult result) {
                finish();
            }
        });
    }

    protected void initView() {
        mRoot = findViewById(R.id.ns_root);
        mTitleBar = findViewById(R.id.title_bar);
        // The title is set only when the extra exists; luaHandlerDidUpdateTitle may replace it
        // later.
        if (getIntent().hasExtra("MESSAGE_TEMPLATE_TITLE")) {
            mTitleBar.setTitle(getIntent().getStringExtra("MESSAGE_TEMPLATE_TITLE"));
        }
        mRecyclerView = findViewById(R.id.recycler_view);
        RxBus.get().register(this);
    }

    protected void registerListener() {
        // The keyboard height is negated so the list moves up by that many pixels. For example, a
        // 600px keyboard gives translationY -600, and hiding animates from -600 back to 0.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                startAnim(-height);
            }

            @Override
            public void keyBoardHide(int height) {
                hideAnim(-height);
            }
        }, R.id.recycler_view, R.id.recycler_view);
        mTitleBar.setLeftImageListener(v -> onBackPressed());
    }

    protected void setRecyclerView() {
        mMessageTemplateAdapter = new MessageTemplateAdapter();
        // Refresh and load-more are off, so content arrives only through the listener below, and
        // its page and pageSize arguments are ignored.
        mMessageTemplateAdapter.setEnableRefresh(false);
        mMessageTemplateAdapter.setEnableLoadMore(false);
        mMessageTemplateAdapter.setOnLoadDataListener(new OnLoadDataListener<TemplateItem>() {
            @Override
            public void onLoadData(int page, int pageSize, DataCallback<TemplateItem> callback) {
                initData(callback);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mMessageTemplateAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
    }

    protected void initData(DataCallback<TemplateItem> callback) {
        callback.onDataLoaded(mList);
    }


    /**
     * Starts from the current translationY rather than 0, so a show that arrives during a running
     * animation continues from where the list is now.
     */
    protected void startAnim(int offset) {
        animSet.cancel();
        animSet = new AnimatorSet();
        float curTranslationY = mRecyclerView.getTranslationY();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mRecyclerView, "translationY", curTranslationY, offset);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mRecyclerView, "translationY", curTranslationY, offset);
        animSet.play(animator1).with(animator2);
        animSet.setDuration(200);
        animSet.start();
    }

    /**
     * Unlike startAnim, this starts from the given offset, not the current translation, and always
     * ends at 0.
     */
    protected void hideAnim(int offset) {
        animSet.cancel();
        animSet = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mRecyclerView, "translationY", offset, 0);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mRecyclerView, "translationY", offset, 0);
        animSet.play(animator1).with(animator2);
        animSet.setDuration(200);
        animSet.start();
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        YSLuaHandler.getInstance().setDelegate(null);
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs every time the activity leaves the foreground, not only when it finishes.
        TelviTixManager.getInstance().reconnect();
    }

    @Override
    public void luaNextStep(String functionReturnString) {

    }

    @Override
    public void luaHandlerDidUpdateButtons(List<YSButtonAction> buttonList) {
        // A non-empty button list is added as one ButtonLayoutItem at the end of whatever mList
        // holds; a null or empty list adds nothing, but a refresh is still posted.
        if (buttonList != null && buttonList.size() > 0) {
            mList.add(new ButtonLayoutItem(buttonList));
        }
        // View.post runs the refresh on the UI thread after the current work, whichever thread the
        // handler called from.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (mMessageTemplateAdapter != null) {
                    mMessageTemplateAdapter.showLoadingAndRefreshData();
                }
            }
        });
    }

    @Override
    public void luaHandlerDidUpdateTitle(String title) {
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
        }
    }

    @Override
    public void luaHandlerDidUpdateUIMessages(List<YSUIMessage> messageList) {
        // The list is cleared even when messageList is null or empty, and a refresh is posted in
        // every case.
        mList.clear();
        if (messageList != null && messageList.size() > 0) {
            for (YSUIMessage message : messageList) {
                mList.add(packYSUIMessage(message));
            }
        }
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (mMessageTemplateAdapter != null) {
                    mMessageTemplateAdapter.showLoadingAndRefreshData();
                }
            }
        });
    }

    // Message type 2 is a selection list, 3 an input field, anything else plain text
    private TemplateItem packYSUIMessage(YSUIMessage uiMessage) {
        TemplateItem listItem = null;
        switch (uiMessage.type) {
            case 2:
                ListItem expandListItem = new ListItem();
                expandListItem.message = uiMessage;
                listItem = expandListItem;
                break;
            case 3:
                InputItem inputItem = new InputItem();
                inputItem.message = uiMessage;
                listItem = inputItem;
                break;
            default:
                TextItem textItem = new TextItem();
                textItem.message = uiMessage;
                listItem = textItem;
                break;

        }
        // Every branch of the switch assigns, so the result is never null.
        return listItem;
    }

    /**
     * Writes the three extras under the same keys that onCreate and initView read back.
     */
    public static void startActivity(Activity activity, String title, int id, String logicId) {
        Intent intent = new Intent(activity, MessageTemplateActivity.class);
        intent.putExtra("MESSAGE_TEMPLATE_TITLE", title);
        intent.putExtra("MESSAGE_TEMPLATE_ID", id);
        intent.putExtra("MESSAGE_TEMPLATE_LOGIC_ID", logicId);
        activity.startActivity(intent);
    }
}
