/*
 * Lets the user pick a vehicle in three steps (chassis code as type 1, model name as type 2, model
 * year as type 3) and returns the choice to the caller. Each step's list comes from
 * RestApiAccessor.getCarModelList, built from the selections so far in mCarModelData. updateUI
 * caches the full list for each type, sets the hint and title, and moves mType to the level it
 * shows. The search box filters the current level's cached list locally, and back press walks up
 * the levels from those caches without a new request. mIsNewType tells the text watcher to ignore
 * the field clearing that follows a level change.
 */
package com.car.lanrovia.module.operation.car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.RestApiAccessor;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.module.operation.car.adapter.ChooseChassisCodeAdapter;
import com.lanrovia.interfaces.data.CarModelData;
import com.lanrovia.interfaces.data.GetCarModelListData;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.GetCarModelListResult;
import com.talmedex.base.utils.ToastUtil;

import app.login.model.CarBrandManager;

public class ChooseChassisCodeActivity extends BaseActivity {
    protected TitleBar mTitleBar;
    private RecyclerView mRecyclerView;
    private TextView mCarDataTextView;
    private TextView mStatusNoDataText;
    private ChooseChassisCodeAdapter mChooseChassisCodeAdapter;
    /**
     * Holds the level on screen, except briefly during an item click; only 2 and 3 are tested, and
     * any other value is treated as the chassis-code level.
     */
    private int mType = 1; // 1底盘代号，2车型名称，3年款
    private CarModelData mCarModelData = new CarModelData();
    /**
     * Full, unfiltered lists for each level, kept so search and back navigation can redisplay them
     * without a network call; only updateUI with isAll true replaces them.
     */
    private GetCarModelListResult mGetCarModelYearListResult = new GetCarModelListResult();
    private GetCarModelListResult mGetCarChassisCodeListResult = new GetCarModelListResult();
    private GetCarModelListResult mGetCarPlatFormListResult = new GetCarModelListResult();
    private EditText mEditTextSearch;
    private LinearLayout mSearchLayout;
    /**
     * Set just before a level change clears the search field, so the text watcher skips that one
     * change instead of filtering.
     */
    private boolean mIsNewType = false;

    /**
     * Maps mType to its cached full list; any value other than 2 and 3 falls back to the
     * chassis-code list.
     */
    private GetCarModelListResult getCurrentGetCarModelListResult() {
        if (mType == 2) {
            return mGetCarPlatFormListResult;
        } else if (mType == 3) {
            return mGetCarModelYearListResult;
        } else {
            return mGetCarChassisCodeListResult;
        }
    }

    /**
     * Requests the list for the level in mType, passing the chassis code and platform chosen so
     * far; a failure or unsuccessful response only shows a toast, so the screen stays on the level
     * already displayed.
     */
    private void initData() {
        GetCarModelListData data = new GetCarModelListData();
        data.brand_id = CarBrandManager.getInstance().getBrandId();
        data.type = mType;

        data.car_platform = mCarModelData.mCarPlatform;
        data.chassis_code = mCarModelData.mChassisCode;
        RestApiAccessor.getCarModelList(data, new RestApiAccessor.ResponseCallback<GetCarModelListResult>() {
            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtil.toastText("网络错误，请重试");
            }

            @Override
            public void onSuccess(YSResponse<GetCarModelListResult> response) {
                if (response.isSuccess()) {
                    // Marks a level change so that clearing the search text in updateUI does not
                    // start a filter.
                    mIsNewType = true;
                    updateUI(response.result);
                } else {
                    ToastUtil.toastText("网络错误，请重试");
                }
            }
        });
    }

    /**
     * Back steps up one level (year to model name to chassis code) by redisplaying that level's
     * cached list; only at the chassis-code level does it leave the activity.
     */
    @Override
    public void onBackPressed() {
        if (mType == 2) {
            mType = 1;
            mIsNewType = true;
            updateUI(mGetCarChassisCodeListResult);
        } else if (mType == 3) {
            mType = 2;
            mIsNewType = true;
            updateUI(mGetCarPlatFormListResult);
        } else {
            super.onBackPressed();
        }
    }

    private void initView() {
        mTitleBar = (TitleBar)findViewById(R.id.title_bar);
        mTitleBar.setTitle("底盘代号");
        mRecyclerView = findViewById(R.id.recycler_view);
        mCarDataTextView = findViewById(R.id.tv_car_data);
        mStatusNoDataText = findViewById(R.id.txt_status_no_data);
        mSearchLayout = findViewById(R.id.layout_search);
        mEditTextSearch = findViewById(R.id.etSearch);
    }

    private void registerListener() {
        mTitleBar.setLeftImageListener(v -> onBackPressed());

        mEditTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The first change after a level switch is the programmatic clear, consumed here
                // by resetting the flag.
                if (mIsNewType) {
                    mIsNewType = false;
                } else {
                    // Whitespace-only input counts as empty and restores the full cached list of
                    // the current level.
                    if (!TextUtils.isEmpty(s.toString().trim())) {
                        search(s.toString().trim());
                    } else {
                        updateUI(getCurrentGetCarModelListResult());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Keeps the items of the current level's full list that contain the text, case-sensitively;
     * for example ["L405", "L494"] with "49" leaves ["L494"]. isAll false keeps the filtered
     * result out of the cache, so clearing the search brings every item back.
     */
    private void search(CharSequence text) {
        GetCarModelListResult result = new GetCarModelListResult();
        result.type = mType;
        for (String item : getCurrentGetCarModelListResult().list) {
            if (item.contains(text)) {
                result.list.add(item);
            }
        }
        updateUI(result, false);
    }

    private void setRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mChooseChassisCodeAdapter = new ChooseChassisCodeAdapter();
        mChooseChassisCodeAdapter.setFirstClickListener(new ChooseChassisCodeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // At model-name level the chosen platform is stored and the year list for it is
                // requested.
                if (mType == 2) {
                    mCarModelData.mCarPlatform = mChooseChassisCodeAdapter.getDataList().get(position);
                    // mType holds the next level only while initData builds the request, then goes
                    // back to the level shown; updateUI advances it once the list arrives.
                    int shownType = mType;
                    mType = 3;
                    initData();
                    mType = shownType;
                } else if (mType == 3) {
                    // At year level the selection is complete, and the filled mCarModelData goes
                    // back under USER_CHASSIS_CODE with RESULT_OK.
                    Intent intent = new Intent();
                    mCarModelData.mCaModelYear = mChooseChassisCodeAdapter.getDataList().get(position);
                    intent.putExtra("USER_CHASSIS_CODE", mCarModelData);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // At chassis-code level the chosen code is stored and the model-name list for
                    // it is requested.
                    mCarModelData.mChassisCode = mChooseChassisCodeAdapter.getDataList().get(position);
                    int shownType = mType;
                    mType = 2;
                    initData();
                    mType = shownType;
                }
            }
        });
        mRecyclerView.setAdapter(mChooseChassisCodeAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_chassis_code);
        initView();
        registerListener();
        setRecyclerView();
        // Runs after setRecyclerView because the response writes into the adapter through
        // updateUI.
        initData();
    }

    private void updateUI(GetCarModelListResult result) {
        updateUI(result, true);
    }

    /**
     * isAll true means the result is a full server list for its level and is cached; false means a
     * search result that only changes what is shown. The title update also sets mType from
     * result.type.
     */
    private void updateUI(GetCarModelListResult result, boolean isAll) {
        if (result.type == 2) {
            mEditTextSearch.setHint(R.string.search_car_model_name);
            if (isAll) {
                mGetCarPlatFormListResult = result;
            }
        } else if (result.type == 3) {
            mEditTextSearch.setHint(R.string.search_car_model_year);
            if (isAll) {
                mGetCarModelYearListResult = result;
            }
        } else {
            mEditTextSearch.setHint(R.string.search_chassis_code);
            if (isAll) {
                mGetCarChassisCodeListResult = result;
            }
        }
        updateTitle(result.type);
        mChooseChassisCodeAdapter.updateList(result.list);
        if (result.list == null || result.list.size() == 0) {
            mStatusNoDataText.setVisibility(View.VISIBLE);
        } else {
            mStatusNoDataText.setVisibility(View.GONE);
        }
        // Only a level change clears the search box; during a search the typed text stays.
        if (mIsNewType) {
            mEditTextSearch.setText("");
        }
    }

    /**
     * Sets mType to the shown level and shows the selection path above the list, such as chassis
     * code and platform at year level, with "other" replaced by a display label.
     */
    private void updateTitle(int type) {
        mType = type;
        if (type == 2) {
            mTitleBar.setTitle("车型名称");
            mCarDataTextView.setVisibility(View.VISIBLE);
            mCarDataTextView.setText("已选：" + mCarModelData.mChassisCode.replace("other", "其他"));
        } else if (type == 3) {
            mTitleBar.setTitle("年款");
            String platForm = mCarModelData.mCarPlatform;
            String name = mCarModelData.mChassisCode;
            mCarDataTextView.setVisibility(View.VISIBLE);
            mCarDataTextView.setText(("已选：" + name + " > " + platForm).replace("other", "其他"));
        } else {
            mTitleBar.setTitle("底盘代号");
            mCarDataTextView.setVisibility(View.GONE);
        }
    }
}
