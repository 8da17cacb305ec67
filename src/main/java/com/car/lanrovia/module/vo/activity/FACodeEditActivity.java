/*
 * Shows the VO entries held by CodingDataManager as an editable list. Rows can be deleted,
 * filtered by a text search, or added through FACodeAddVOActivity, and a total count is kept up to
 * date. mVOData holds the full list and mMatchVOData the current search hits; while there are
 * hits, the adapter shows them and a delete position refers to them. Tapping the total count
 * verifies data on the vehicle and then opens FACodeECUActivity, passing the operation data along.
 * An OBD_DISCONNECT event closes the screen.
 */
package com.car.lanrovia.module.vo.activity;

import app.telvitix.TelviTixManager;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import callback.OperationCallback;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.module.vo.adapter.VOEditAdapter;
import com.lanrovia.interfaces.data.OperationData;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.core.bmwmodel.model.VOModel;

import app.data.DefaultHolder;

import java.util.ArrayList;
import java.util.List;

import app.dialog3.CodeDialogManager;

import coding.CodingDataManager;

public class FACodeEditActivity extends BaseActivity implements VOEditAdapter.OnDeleteClickListener, View.OnClickListener, TextWatcher {
    private static final String TAG = "FACodeEditActivity";
    private TextView mAddOther;
    private NightRecyclerView mRecycler;
    private VOEditAdapter mAdapter;
    private TitleBar mTitleBar;
    private TextView mEmpty;
    private TextView mTotalNum;
    private ImageView mSearch;
    private EditText mSearchEt;
    /**
     * Full VO list, reloaded from CodingDataManager after adds and when the search text is
     * cleared.
     */
    private List<VOModel.VOListCellData> mVOData;
    /**
     * Entries matching the current search; whether it is empty decides which list a delete
     * position refers to.
     */
    private List<VOModel.VOListCellData> mMatchVOData;
    private OperationData mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passed on unchanged to FACodeECUActivity in readAllECU.
        mData = (OperationData) getIntent().getSerializableExtra("KEY_OPERATION_DATA");

        setContentView(R.layout.activity_vo_editor);

        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.function_fa_code);
        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        RxBus.get().register(this);

        mAddOther = (TextView) findViewById(R.id.add_other);
        mTotalNum = (TextView) findViewById(R.id.already_selected);
        mSearch = (ImageView) findViewById(R.id.text_search);
        mSearchEt = (EditText) findViewById(R.id.edit_search);
        mEmpty = (TextView) findViewById(R.id.empty);
        mRecycler = (NightRecyclerView) findViewById(R.id.vo_list);

        mAddOther.setOnClickListener(this);
        mTotalNum.setOnClickListener(this);
        setAPIEndNotifyEnable(true);

        mMatchVOData = new ArrayList<>();

        mVOData = CodingDataManager.getInstance().getVOList();
        // With no VO entries only the empty label is shown: the search listener, text watcher and
        // adapter are not set up, and the add and count views are not enabled here.
        if (mVOData.isEmpty()) {
            mEmpty.setVisibility(View.VISIBLE);
        }else {
            mSearch.setOnClickListener(this);
            mSearchEt.addTextChangedListener(this);

            mAddOther.setEnabled(true);
            mTotalNum.setEnabled(true);

            mAdapter = new VOEditAdapter(mVOData, this);
            mAdapter.setClickListener(this);
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
            mRecycler.setAdapter(mAdapter);
        }

        mTotalNum.setText(String.format(getString(R.string.fa_code_total_num), mVOData.size()));
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("OBD_DISCONNECT"),
            }
    )
    public void onRxBusOBDDisconnectEvent(DefaultHolder m) {
        if (!isFinishing()) finish();
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs on the result from the add screen, started with request 1000. The search text is
        // cleared first, then the full list is reloaded and the count refreshed.
        if (requestCode == resultCode) {
            mSearchEt.setText("");

            mVOData.clear();
            mVOData = CodingDataManager.getInstance().getVOList();
            mAdapter.updateData(mVOData);

            mTotalNum.setText(String.format(getString(R.string.fa_code_total_num), CodingDataManager.getInstance().getVOList().size()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_other:
                doAddOtherVO();
                break;
            case R.id.already_selected:
                readAllECU();
                break;
            case R.id.text_search:
                doSearchVO();
                break;
        }
    }

    @Override
    public void onClickListener(View view, int position) {
        // While search hits exist, position indexes the hits. The VO is removed from
        // CodingDataManager, from the full list and from the hits. With hits [b, d], position 1
        // deletes d everywhere.
        if (!mMatchVOData.isEmpty()) {
            CodingDataManager.getInstance().removeVO(mMatchVOData.get(position).name);
            mVOData.remove(mMatchVOData.get(position));
            mMatchVOData.remove(position);
        }else {
            CodingDataManager.getInstance().removeVO(mVOData.get(position).name);
            mVOData.remove(position);
        }

        mAdapter.notifyDataSetChanged();

        // The total is read back from CodingDataManager rather than from the local lists.
        mTotalNum.setText(String.format(getString(R.string.fa_code_total_num), CodingDataManager.getInstance().getVOList().size()));
    }

    private void readAllECU() {
        // The success flag from verifyData is not checked, so the ECU screen opens after the
        // callback either way.
        TelviTixManager.getInstance().getDataCache().verifyData(new OperationCallback() {
            @Override
            public void onResult(boolean response, Object... objects) {
                CodeDialogManager.getInstance().dismissDelayed();

                Intent intent = new Intent(FACodeEditActivity.this, FACodeECUActivity.class);
                intent.putExtra("KEY_OPERATION_DATA", mData);
                startActivity(intent);
            }
        });
    }

    private void doSearchVO() {
        // An empty query is a no-op and leaves the shown list as it is.
        if (mSearchEt.getText().toString().isEmpty()) {
            return;
        }

        if (!mMatchVOData.isEmpty()) {
            mMatchVOData.clear();
        }

        String search = mSearchEt.getText().toString();
        for (VOModel.VOListCellData data : mVOData) {
            // Matches a case-sensitive substring of name followed by desc. For name "S1" and desc
            // "Foo", the text is "S1Foo", so the query "1F" matches across both.
            String name = data.name + data.desc;
            Log.d(TAG, " name:" + name);
            Log.d(TAG, " search:" + search);
            if (name.contains(search)) {
                mMatchVOData.add(data);
            }
        }

        // When nothing matches, the empty label appears and the adapter is given the empty hit
        // list.
        if (mMatchVOData.isEmpty()) {
            mEmpty.setVisibility(View.VISIBLE);
        }

        mAdapter.updateData(mMatchVOData);
    }

    private void doAddOtherVO() {
        Intent intent = new Intent(this, FACodeAddVOActivity.class);
        startActivityForResult(intent, 1000);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Hides the empty label on every edit. Clearing the text restores the full list from
        // CodingDataManager; any other text reruns the search, so filtering follows typing.
        mEmpty.setVisibility(View.GONE);

        if (s.toString().isEmpty()) {
            mMatchVOData.clear();
            mVOData.clear();
            mVOData = CodingDataManager.getInstance().getVOList();
            mAdapter.updateData(mVOData);
        }else {
            doSearchVO();
        }
    }
}
