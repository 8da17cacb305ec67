/*
 * Hosts the message screen: a title bar with a back button and a ViewPager holding one
 * system-message fragment. Opening the screen marks system messages as read on the server when the
 * locally kept count is non-zero. After the server confirms, it clears that count and posts an
 * RxBus event. The activity registers with RxBus in onCreate and unregisters in onDestroy, so the
 * two calls must stay paired.
 */
package com.car.lanrovia.module.problem;

import app.analytics.DataReportManager;
import app.api.RestApiAccessor;
import app.data.DefaultHolder;
import app.log2.LogUtils;
import app.problem.MessageManager;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.module.problem.adapter.ProblemTabAdapter;
import com.car.lanrovia.module.problem.fragment.BaseProblemFragment;
import com.car.lanrovia.module.problem.fragment.SystemMessageFragment;
import com.lanrovia.interfaces.data.MessageReadData;
import com.lanrovia.interfaces.response.YSResponse;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class MyMessageActivity extends BaseActivity {
    private static final String TAG = "MyMessageActivity";
    private TitleBar mTitleBar;
    private ProblemTabAdapter mTabAdapter;
    private ViewPager mViewPager;
    private boolean mIsReadingInteractiveMessage = false;
    /**
     * True while a mark-read request for system messages is in flight, so a second call sends no
     * duplicate; it is cleared whether the request succeeds or fails.
     */
    private boolean mIsReadingSystemMessage = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.problem_layout_my_message_list_layout);
        RxBus.get().register(this);
        mTitleBar = (TitleBar) findViewById(R.id.problem_layout_my_message_list_title_bar);
        mViewPager = (ViewPager) findViewById(R.id.problem_layout_my_message_list_view_pager);
        mTitleBar.setTitle(R.string.problem_comment_reply);
        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initValues();
    }

    private void initValues() {
        List<BaseProblemFragment> fragments = new ArrayList<>();
        fragments.add(new SystemMessageFragment());
        mTabAdapter = new ProblemTabAdapter(this, getSupportFragmentManager(), fragments);
        // The limit is set to the page count, so every page stays created while it is off screen.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(mTabAdapter);
        // Runs once at creation, because the only page is already showing.
        onSystemMessageSelected();
    }

    private void onSystemMessageSelected() {
        DataReportManager.getInstance().newEvent().report(1717);
        // Skips the request when nothing is unread or one is already running.
        if (!mIsReadingSystemMessage && MessageManager.getInstance().getSystemMessageCount() != 0) {
            mIsReadingSystemMessage = true;
            LogUtils.info(TAG, "onSystemMessageSelected: 2");

            // Type 2 selects system messages in the mark-read request.
            readMessage(2, new ReadCallback() {
                @Override
                public void onReadFinished(boolean success) {
                    LogUtils.info(TAG, "onSystemMessageSelected: " + success);
                    if (success) {
                        // The local count is zeroed only after the server confirms; on failure it
                        // stays as it was.
                        MessageManager.getInstance().setSystemMessageCount(0);
                        RxBus.get().post("PULL_MESSAGE_SUCCESS", DefaultHolder.INSTANCE);
                    }
                    mIsReadingSystemMessage = false;
                }
            });
        }
    }

    /**
     * Sends a mark-read request for the given type and reports the outcome through callback, which
     * may be null; it gets true only for a successful response, and false for an error response, a
     * failure or a request that could not be sent.
     */
    private void readMessage(int type, final ReadCallback callback) {
        MessageReadData data = new MessageReadData();
        data.type = type;
        if (!RestApiAccessor.markMessageRead(data, new RestApiAccessor.ResponseCallback<Object>() {
            @Override
            public void onSuccess(YSResponse<Object> response) {
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onReadFinished(true);
                    }
                } else {
                    onFailure(response.errcode, response.message);
                }
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public void onFailure(int resultCode, String message) {
                if (callback != null) {
                    callback.onReadFinished(false);
                }
            }
        })) {
            if (callback != null) {
                callback.onReadFinished(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Receives exactly one result for each readMessage call.
     */
    public interface ReadCallback {
        void onReadFinished(boolean success);
    }
}
