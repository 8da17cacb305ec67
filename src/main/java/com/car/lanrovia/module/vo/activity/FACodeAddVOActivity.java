/*
 * Lets the user pick VO entries from the names CodingDataManager provides and saves the picked
 * names back to it. onCreate wraps each name in a SelectableItem, shows them through AddVOAdapter
 * and keeps mVoSelectedDatas and the count label in step with toggles. Typing filters through
 * afterTextChanged and doSearchVO, which swap the adapter between the full list and mMatchVOData.
 * The v_back button saves and finishes through addSelectedVO; an OBD_DISCONNECT event also closes
 * the screen.
 */
package com.car.lanrovia.module.vo.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.module.vo.adapter.AddVOAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import app.data.DefaultHolder;

import java.util.ArrayList;
import java.util.List;

import coding.CodingDataManager;
import coding.SelectableItem;

public class FACodeAddVOActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    private static final String TAG = "FACodeAddVOActivity";
    private TitleBar mTitleBar;
    private ImageView mSearch;
    private EditText mSearchEt;
    private TextView mEmpty;
    private RecyclerView mRecycler;
    private AddVOAdapter mAdapter;
    private TextView mAlreadSelected, mBackToCar;
    /**
     * mMatchVOData holds the same item objects as mVoDatas, so a selection made while filtered
     * stays on the item tracked in mVoSelectedDatas.
     */
    private List<SelectableItem> mVoDatas = new ArrayList<>();
    private List<SelectableItem> mVoSelectedDatas = new ArrayList<>();
    private List<SelectableItem> mMatchVOData = new ArrayList<>();

    /**
     * Result 1000 means the names were saved with saveVoList and then commit; 1001 means nothing
     * was picked and nothing was written. Only v_back reaches here; the title-bar arrow goes
     * through onBackPressed.
     */
    private void addSelectedVO() {
        if (!mVoSelectedDatas.isEmpty()) {
            List<String> names = new ArrayList<>();
            for (SelectableItem item : mVoSelectedDatas) {
                names.add(item.name);
            }
            CodingDataManager.getInstance().saveVoList(names);
            CodingDataManager.getInstance().commit();
            setResult(1000);
        } else {
            setResult(1001);
        }
        finish();
    }

    private void doSearchVO() {
        if (mSearchEt.getText().toString().isEmpty()) return;
        if (!mMatchVOData.isEmpty()) mMatchVOData.clear();

        String search = mSearchEt.getText().toString();
        // Matches case-sensitively against the name joined to its info text, e.g. name S5AC with
        // info Lights becomes S5ACLights, so searching Light or 5AC both match.
        for (SelectableItem item : mVoDatas) {
            // 名称+详细描述同时搜索
            String name = item.name + CodingDataManager.getInstance().getVoInfo(item.name);
            Log.d(TAG, " name:"+name);
            Log.d(TAG, " search:"+search);
            if (name.contains(search)) {
                mMatchVOData.add(item);
            }
        }
        // Shows the empty message when nothing matches; afterTextChanged hides it again before
        // each new search.
        if (mMatchVOData.isEmpty()) {
            mEmpty.setVisibility(View.VISIBLE);
        }
        // The adapter is null when there were no VO names at all, so each update is guarded.
        if (mAdapter != null) mAdapter.updateData(mMatchVOData);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        mEmpty.setVisibility(View.GONE);
        // Empty text restores the full list here, because doSearchVO returns early on empty input.
        if (s.toString().isEmpty()) {
            //搜索框中的内容为空的时候，显示所有的VO
            mMatchVOData.clear();
            if (mAdapter != null) mAdapter.updateData(mVoDatas);
        } else {
            doSearchVO();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.v_back) {//返回进入车型
            addSelectedVO();
        }else if (viewId == R.id.rightIcon) {//搜索
            doSearchVO();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_functio);
        mTitleBar = findViewById(R.id.titleBar);
        mTitleBar.setTitle(R.string.add_ar_coding_vo);
        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Paired with unregister in onDestroy; it lets the OBD_DISCONNECT subscriber below receive
        // events.
        RxBus.get().register(this);
        mSearch = findViewById(R.id.rightIcon);
        mSearch.setOnClickListener(this);
        mSearchEt = findViewById(R.id.searchKey);
        mSearchEt.addTextChangedListener(this);
        mEmpty = findViewById(R.id.emptyMsg);

        mRecycler = findViewById(R.id.recyclerView);
        mAlreadSelected = findViewById(R.id.selectedTV);
        mAlreadSelected.setText(String.format(getString(R.string.selected_funcs), mVoSelectedDatas.size()));
        mBackToCar = findViewById(R.id.v_back);
        mBackToCar.setOnClickListener(this);

        List<String> strings = CodingDataManager.getInstance().getVoNames();
        for (String name : strings) {
            mVoDatas.add(new SelectableItem(name));
        }
        // With no names the adapter is never created and only the empty message shows; the null
        // checks on mAdapter rely on this.
        if (mVoDatas.isEmpty()) {
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mAdapter = new AddVOAdapter(this, mVoDatas);
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
            mRecycler.setAdapter(mAdapter);
            mAdapter.setListener(new AddVOAdapter.OnItemToggleListener() {
                @Override
                public void onItemToggled(SelectableItem item) {
                    // Reads the flag after the adapter toggles it to add or remove the item, then
                    // refreshes the label, e.g. three picks show 3.
                    if (item.selected) {
                        mVoSelectedDatas.add(item);
                    } else {
                        mVoSelectedDatas.remove(item);
                    }
                    mAlreadSelected.setText(String.format(getString(R.string.selected_funcs), mVoSelectedDatas.size()));
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Subscribe(tags = {
            @Tag("OBD_DISCONNECT")
    }, thread = EventThread.MAIN_THREAD)
    public void onRxBusOBDDisconnectEvent(DefaultHolder msg) {
        // Runs on the main thread; the isFinishing check avoids finishing a screen already
        // closing.
        if (!isFinishing()) {
            finish();
        }
    }
}
