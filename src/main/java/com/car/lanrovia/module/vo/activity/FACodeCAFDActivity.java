/*
 * Shows the CAFD entries of one module, named by the MODULE extra, and returns the one the user
 * picks. onCreate resolves the module's ECU data and, when present, titles the screen and calls
 * updateCafdList, which fills CAFDSelectAdapter from loadCafds and pre-selects the stored CAFD.
 * onItemSelected records each choice in mSelectData, which the title-bar back action uses to
 * reorder the list and return a key.
 */
package com.car.lanrovia.module.vo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.module.vo.adapter.CAFDSelectAdapter;
import com.talmedex.core.bmwmodel.model.BMWCodeModel;
import com.talmedex.core.bmwmodel.model.VOModel;

import coding.CodingDataManager;
import coding.DataCallback;

public class FACodeCAFDActivity extends BaseActivity implements CAFDSelectAdapter.OnCafdSelectListener {

    public static final String MODULE = "MODULE";
    private TextView mTitle;
    private TitleBar mTitleBar;
    private RecyclerView mRecycler;
    private CAFDSelectAdapter mAdapter;
    private String module;
    private VOModel.ECUCellData data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cafd_select);
        mTitleBar = findViewById(R.id.titleBar);
        mTitleBar.setTitle(R.string.ar_coding_cafd);
        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a selection, the CAFD list is fetched again, the chosen entry moved to
                // index 0, e.g. [A, B, C] with C chosen becomes [C, A, B], and its key returned
                // under KEY with result 1000; with none, the result is 0.
                if (mSelectData != null) {
                    CodingDataManager.getInstance().loadCafds(module, new DataCallback<BMWCodeModel.CafdsForSWEDataModule>() {
                        @Override
                        public void onData(BMWCodeModel.CafdsForSWEDataModule data) {
                            // 重新对cafd排序
                            data.swfls.remove(mSelectData);
                            data.swfls.add(0, mSelectData);

                            getIntent().putExtra(KEY, mSelectData.key);
                            setResult(1000, getIntent());
                            finish();
                        }
                    });
                } else {
                    setResult(0);
                    finish();
                }
            }
        });
        mTitle = findViewById(androidx.media.R.id.title);
        mRecycler = findViewById(R.id.recyclerView);
        this.module = getIntent().getStringExtra(MODULE);
        data = CodingDataManager.getInstance().getEcuCellData(module);
        // Without ECU data for the module the title stays unset and no list is loaded.
        if (data != null) {
            mTitle.setText(String.format("%s - %s", module, data.disName));
            updateCafdList();
        }
    }

    private BMWCodeModel.SWFLDataInfo mSelectData;
    private void updateCafdList() {
        CodingDataManager.getInstance().loadCafds(module, new DataCallback<BMWCodeModel.CafdsForSWEDataModule>() {
            @Override
            public void onData(BMWCodeModel.CafdsForSWEDataModule featureData) {
                // Builds the adapter only once even if the callback fires again, and only for a
                // non-empty swfls list.
                if (mAdapter != null) return;
                if (featureData != null && featureData.swfls != null && featureData.swfls.size() > 0) {
                    mAdapter = new CAFDSelectAdapter(featureData.swfls, FACodeCAFDActivity.this);
                    mAdapter.setListener(FACodeCAFDActivity.this);
                    mRecycler.setAdapter(mAdapter);
                    mRecycler.setLayoutManager(new LinearLayoutManager(FACodeCAFDActivity.this));

                    //查询当前已选中的cafd，回显
                    mSelectData = CodingDataManager.getInstance().getSelectedCafd(module);
                    mAdapter.setDefaultSelect(mSelectData);
                }
            }
        });
    }


    public static final String KEY = "KEY";
    @Override
    public void onItemSelected(BMWCodeModel.SWFLDataInfo cafd) {
        this.mSelectData = cafd;
    }
}
