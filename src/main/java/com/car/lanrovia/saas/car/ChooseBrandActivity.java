/*
 * Shows car brands grouped under letter headers, with a letter index bar beside them, and passes
 * back the vehicle choice made on a follow-up screen. Brands are fetched through
 * SaasRestApiAccessor when the brand adapter loads, ordered by first letter in sortBrand, and
 * split into header and brand rows in onLoadBrandData. decorateItemUI then badges the rows, and
 * the headers are scanned to rebuild the letter bar. Tapping a bar letter scrolls the brand list
 * to that header, and when the brand list settles, its first visible row decides which bar letter
 * is expanded. mLastBarPosition, mCurrentPosition and mCurrentBrandLetter are shared by both
 * directions and must stay valid indexes and letters of mBarList.
 */
package com.car.lanrovia.saas.car;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.saas.adapter.SaasAdapter;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.CarInfoListResult;
import com.lanrovia.interfaces.saas.struct.CarInfo;
import com.customchad.library.adapter.base.DataCallback;
import com.customchad.library.adapter.base.OnLoadDataListener;
import com.talmedex.base.utils.FirstLetterUtil;
import com.talmedex.base.utils.HanziToPinyin;
import com.talmedex.base.utils.ToastUtil;

import app.log2.LogUtils;
import app.saas.SaasRestApiAccessor;
import app.workshop.list.BrandLetterItem;
import app.workshop.list.CarInfoItem;
import app.workshop.list.LetterItem;
import ui.status.StatusViewConfigurer;

import carmodel.CarModelData2;

import base.ListItem;

import java.util.ArrayList;
import java.util.List;

public class ChooseBrandActivity extends BaseActivity {

    private TitleBar mTitleBar;
    private RecyclerView mRecyclerViewBrand;
    private RecyclerView mRecyclerViewBar;

    /**
     * Flat rows for the brand list: a BrandLetterItem header before each run of CarInfoItem rows
     * sharing a first letter. It is refilled on each load, and the scroll listener indexes it with
     * adapter positions.
     */
    private List<ListItem> mBrandList = new ArrayList<>();
    /**
     * One LetterItem per header in mBrandList, in the same order, so bar index n maps to the n-th
     * header.
     */
    private List<ListItem> mBarList = new ArrayList<>();

    private SaasAdapter mBrandAdapter;
    private SaasAdapter mBarAdapter;

    /**
     * Set by smoothMoveToPosition when the target lies below the attached rows.
     * smoothScrollToPosition only brings such a row into view, so once scrolling goes idle the
     * listener moves it again to lift it to the top.
     */
    private boolean mShouldScroll;
    private int mToPosition;

    //上一次点中的字母在mBarList中的位置
    private int mLastBarPosition = 0;

    //当前点中的字母在mBarList中的位置
    private int mCurrentPosition = 0;

    /**
     * Changed by scroll-driven bar updates and by brand loads, never by bar clicks.
     */
    private char mCurrentBrandLetter = 'A';

    //绑定车辆页面数据
    private CarModelData2 mCarModelData = new CarModelData2();

    /**
     * initView must run first so the listeners and adapters find their views. The brand adapter's
     * load listener is what starts the brand request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_brand_name);
        initView();
        registerListener();
        setRecyclerView();
    }

    /**
     * Relays the car information returned by ChooseCarInformationActivity, which a brand row
     * starts with request code 1, back to this screen's caller and closes. The request code is not
     * compared, so any OK result carrying the extra is relayed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data.hasExtra("CHOOSE_CAR_INFORMATION")) {
            mCarModelData = (CarModelData2) data.getSerializableExtra("CHOOSE_CAR_INFORMATION");
            Intent intent = new Intent();
            intent.putExtra("CHOOSE_CAR_INFORMATION", mCarModelData);

            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.car_management_title_bind_car);

        mRecyclerViewBrand = findViewById(R.id.rv_content_brand);
        mRecyclerViewBar = findViewById(R.id.rv_bar);
    }

    private void registerListener() {
        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mRecyclerViewBrand.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // First branch: a deferred move recorded by smoothMoveToPosition is completed once
                // scrolling stops. The bar is not updated on that pass.
                if ((mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState)) {
                    mShouldScroll = false;
                    smoothMoveToPosition(mRecyclerViewBrand, mToPosition);
                } else if ((RecyclerView.SCROLL_STATE_IDLE == newState)) {

                    // Adapter position of the topmost attached child. It indexes mBrandList
                    // directly, so adapter rows must match mBrandList one to one.
                    int firstViewPosition = mRecyclerViewBrand.getChildLayoutPosition(mRecyclerViewBrand.getChildAt(0));
                    if (mBrandList == null || mBrandList.size() == 0) {
                        return;
                    }
                    // A header at the top gives its letter directly, while a brand row gives the
                    // upper-cased first letter of its name's full spelling. Only a letter
                    // different from mCurrentBrandLetter starts a search of mBarList, and the
                    // matching index goes to updateBarUIAfterBrandScroll.
                    if (mBrandList.get(firstViewPosition) instanceof BrandLetterItem) {
                        BrandLetterItem item = (BrandLetterItem) mBrandList.get(firstViewPosition);
                        if (item.getLetter() != mCurrentBrandLetter) {
                            for (int i = 0; i < mBarList.size(); i++) {
                                if (((LetterItem) mBarList.get(i)).getLetter() == String.valueOf(item.getLetter()).toUpperCase().toCharArray()[0]) {
                                    updateBarUIAfterBrandScroll(i);
                                    break;
                                }
                            }
                        }
                    } else {
                        CarInfoItem item = (CarInfoItem) mBrandList.get(firstViewPosition);
                        if (FirstLetterUtil.getFullLetter(item.getCarInfo().name).toUpperCase().toCharArray()[0] != mCurrentBrandLetter) {
                            for (int i = 0; i < mBarList.size(); i++) {
                                if (((LetterItem) mBarList.get(i)).getLetter() == FirstLetterUtil.getFullLetter(item.getCarInfo().name).toUpperCase().toCharArray()[0]) {
                                    updateBarUIAfterBrandScroll(i);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * The bar adapter has no refresh or paging and just hands back mBarList. The brand adapter
     * allows pull-to-refresh, with each load calling initBrandData, and shows a status view.
     */
    private void setRecyclerView() {

        //品牌栏
        mBarAdapter = new SaasAdapter();
        mBarAdapter.setEnableRefresh(false);
        mBarAdapter.setEnableLoadMore(false);
        mBarAdapter.setOnLoadDataListener(new OnLoadDataListener<ListItem>() {
            @Override
            public void onLoadData(int page, int pageSize, DataCallback<ListItem> callback) {
                callback.onDataLoaded(mBarList);
            }
        });
        mRecyclerViewBar.setLayoutManager(new LinearLayoutManager(ChooseBrandActivity.this));
        mRecyclerViewBar.setAdapter(mBarAdapter);
        mRecyclerViewBar.setNestedScrollingEnabled(false);
        mRecyclerViewBar.setFocusable(false);

        //品牌列表
        mBrandAdapter = new SaasAdapter();
        StatusViewConfigurer configurer = new StatusViewConfigurer();
        configurer.withContext(this);
        mBrandAdapter.setStatusView(configurer);
        mBrandAdapter.setEnableRefresh(true);
        mBrandAdapter.setEnableLoadMore(false);
        mBrandAdapter.setOnLoadDataListener(new OnLoadDataListener<ListItem>() {
            @Override
            public void onLoadData(int page, int pageSize, DataCallback<ListItem> callback) {
                initBrandData(callback);
            }
        });
        mRecyclerViewBrand.setLayoutManager(new LinearLayoutManager(ChooseBrandActivity.this));
        mRecyclerViewBrand.setAdapter(mBrandAdapter);
        mRecyclerViewBrand.setNestedScrollingEnabled(false);
        mRecyclerViewBrand.setFocusable(false);

    }

    //将目标位置移动到屏幕可见区域
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    /**
     * Looks through every row for a header (type 2006, cast to BrandLetterItem) whose letter
     * equals letter and moves the list to it.
     */
    private void smoothScroll(char letter) {

        for (int i = 0; i < mBrandList.size(); i++) {
            if (mBrandList.get(i).getItemType() == 2006) {
                BrandLetterItem item = (BrandLetterItem) mBrandList.get(i);
                if (item.getLetter() == letter) {
                    smoothMoveToPosition(mRecyclerViewBrand, i);
                }
            }
        }
    }

    /**
     * Collapses the previously expanded bar entry and expands the one at position, refreshing both
     * rows. It then stores position as the last one and its letter as the current brand letter, so
     * later idle scrolls on the same letter do nothing.
     */
    private void updateBarUIAfterBrandScroll(int position) {
        ((LetterItem) mBarList.get(mLastBarPosition)).expanded = false;
        mBarAdapter.setData(mLastBarPosition, mBarList.get(mLastBarPosition));

        mCurrentPosition = position;
        ((LetterItem) mBarList.get(mCurrentPosition)).expanded = true;
        mBarAdapter.setData(mCurrentPosition, mBarList.get(mCurrentPosition));

        mLastBarPosition = mCurrentPosition;
        mCurrentBrandLetter = ((LetterItem) mBarList.get(position)).getLetter();
    }

    /**
     * Same highlight move as updateBarUIAfterBrandScroll, but it uses the mCurrentPosition that
     * the bar click handler has just set.
     */
    private void updateBarUIAfterLoadBrand() {
        ((LetterItem) mBarList.get(mLastBarPosition)).expanded = false;
        mBarAdapter.setData(mLastBarPosition, mBarList.get(mLastBarPosition));

        ((LetterItem) mBarList.get(mCurrentPosition)).expanded = true;
        mBarAdapter.setData(mCurrentPosition, mBarList.get(mCurrentPosition));

        mLastBarPosition = mCurrentPosition;
    }

    private void initBrandData(DataCallback<ListItem> callback) {

        // On success the brand rows are built and handed to callback before the bar is rebuilt,
        // because updateBarDataAfterLoadBrand reads mBrandList. A success flag with a null result
        // goes to onError with the response code, which fails the load and shows the message as a
        // toast.
        SaasRestApiAccessor.getCarBrands(new SaasRestApiAccessor.ResponseCallback<CarInfoListResult>() {
            @Override
            public void onResponse(SsResponse<CarInfoListResult> resp) {
                if (resp.isSuccess() && resp.result != null) {
                    onLoadBrandData(sortBrand(resp.result.list), callback);
                    updateBarDataAfterLoadBrand();
                } else {
                    onError(resp.errcode, "数据为空");
                }
            }

            @Override
            public void onError(int errcode, String errmsg) {
                callback.onLoadFailed();
                ToastUtil.toastText(errmsg);
            }

            @Override
            public boolean isValid() {
                return false;
            }
        });
    }

    //排序
    public List<CarInfo> sortBrand(List<CarInfo> appliedCertificateList) {
        List<CarInfo> sortList = new ArrayList<>();
        for (int i = 0; i < FirstLetterUtil.letterArray.length; i++) {
            for (int j = 0; j < appliedCertificateList.size(); j++) {
                try {
                    String ch;
                    // A one-character name is tested and converted whole, while longer names use
                    // only their first character. A Latin letter is kept as is, and otherwise the
                    // first letter of the character's pinyin is used.
                    if (appliedCertificateList.get(j).name.length() == 1) {
                        if (appliedCertificateList.get(j).name.matches("[a-zA-Z]+")) {
                            ch = appliedCertificateList.get(j).name.substring(0, 1);
                        } else {
                            ch = HanziToPinyin.getPinyin(appliedCertificateList.get(j).name).substring(0, 1);
                        }
                    } else {
                        if (appliedCertificateList.get(j).name.substring(0, 1).matches("[a-zA-Z]+")) {
                            ch = appliedCertificateList.get(j).name.substring(0, 1).substring(0, 1);
                        } else {
                            ch = HanziToPinyin.getPinyin(appliedCertificateList.get(j).name.substring(0, 1)).substring(0, 1);
                        }
                    }
                    if (ch.equalsIgnoreCase(FirstLetterUtil.letterArray[i])) {
                        sortList.add(appliedCertificateList.get(j));
                    }
                } catch (Exception e) {
                    LogUtils.error("Error", e);
                }
            }
        }
        return sortList;
    }


    /**
     * Walks the sorted brands and inserts a BrandLetterItem whenever the upper-cased first letter
     * changes. The '_' start value forces a header before the first brand. For example, initials
     * A, B, B give header A, brand, header B, brand, brand.
     */
    private void onLoadBrandData(List<CarInfo> list, DataCallback<ListItem> callback) {
        List<ListItem> dataList = new ArrayList<>();
        char letter = '_';
        for (CarInfo info : list) {
            char firstLetter = FirstLetterUtil.getFullLetter(info.name).toUpperCase().toCharArray()[0];
            if (firstLetter != letter) {
                dataList.add(new BrandLetterItem(firstLetter));
                letter = firstLetter;
            }
            // Clicking a brand stores its id and name in the shared mCarModelData and opens the
            // next screen for a result.
            dataList.add(new CarInfoItem(info).setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击品牌之后传值，跳转到新页面
                    mCarModelData.brandId = info.id;
                    mCarModelData.brandName = info.name;
                    Intent intent = new Intent(ChooseBrandActivity.this,ChooseCarInformationActivity.class);
                    intent.putExtra("CHOOSE_CAR_INFORMATION_DATA",mCarModelData);
                    startActivityForResult(intent, 1);
                }
            }));
        }

        // The same list instance is kept and refilled, because the scroll listener and
        // smoothScroll read mBrandList by position.
        mBrandList.clear();
        mBrandList.addAll(decorateItemUI(dataList));
        callback.onDataLoaded(mBrandList);
    }

    /**
     * Each bar entry keeps its own index and letter. The click sets mCurrentPosition before
     * scrolling, so updateBarUIAfterLoadBrand moves the highlight to this entry.
     */
    private LetterItem packBarDataAfterLoadBrand(final char letter, final int position) {
        return new LetterItem(letter).setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentPosition = position;
                smoothScroll(letter);
                updateBarUIAfterLoadBrand();
            }
        });
    }

    private void updateBarDataAfterLoadBrand() {
        // Both bar indices are reset to 0 before the rebuild, so a stale mLastBarPosition cannot
        // point past a shorter new bar list.
        mCurrentPosition = 0;
        mLastBarPosition = 0;
        mBarList.clear();
        for (ListItem item : mBrandList) {
            if (item instanceof BrandLetterItem) {
                // mBarList.size() at the moment of adding gives each entry its own index: 0, 1, 2
                // and so on.
                mBarList.add(packBarDataAfterLoadBrand(((BrandLetterItem) item).getLetter(), mBarList.size()));
            }
        }

        if (mBarAdapter != null) {
            mBarAdapter.setNewData(mBarList);
        }

        // Expands the first letter and makes it the current brand letter, which matches the top of
        // a freshly loaded list. An empty brand list leaves the bar empty.
        if (mBarList.size() > 0) {
            LetterItem item = (LetterItem) mBarList.get(0);
            item.expanded = true;
            mCurrentBrandLetter = item.getLetter();
            mBarList.set(0, item);
            mBarAdapter.setData(0, item);
        }
    }


    /**
     * Sets badgeCount on brand rows (type 2004) from their neighbours, where headers are type
     * 2006. A brand that starts a group and is followed by another brand gets 1, a brand between
     * two brands gets 3, and the last of several brands before a header gets 2. For example,
     * header, X, Y, Z, header, W gives X=1, Y=3, Z=2 and leaves W unset. Rows are changed in
     * place.
     */
    private List<ListItem> decorateItemUI(List<ListItem> listItems) {
        List<ListItem> list = listItems;
        // With fewer than two rows, no row has both neighbours, and the last-row check below would
        // read index -1.
        if (list.size() < 2) {
            return list;
        }

        for (int i = 1; i < list.size() - 1; i++) {
            if (list.get(i).getItemType() == 2004) {

                if (list.get(i - 1).getItemType() == 2004 && list.get(i).getItemType() == 2004 && list.get(i + 1).getItemType() == 2004) {
                    CarInfoItem previousItem;
                    previousItem = (CarInfoItem) list.get(i);
                    previousItem.badgeCount = 3;
                    list.set(i, previousItem);
                } else if (list.get(i - 1).getItemType() == 2004 && list.get(i).getItemType() == 2004 && list.get(i + 1).getItemType() == 2006) {
                    CarInfoItem previousItem;
                    previousItem = (CarInfoItem) list.get(i);
                    previousItem.badgeCount = 2;
                    list.set(i, previousItem);
                } else if (list.get(i - 1).getItemType() == 2006 && list.get(i).getItemType() == 2004 && list.get(i + 1).getItemType() == 2004) {
                    CarInfoItem previousItem;
                    previousItem = (CarInfoItem) list.get(i);
                    previousItem.badgeCount = 1;
                    list.set(i, previousItem);
                }
            }
        }

        // The loop stops before the last row because it needs a following neighbour, so the last
        // row gets 2 here when a brand precedes it.
        if (list.get(list.size() - 1).getItemType() == 2004 && list.get(list.size() - 2).getItemType() == 2004) {
            CarInfoItem previousItem;
            previousItem = (CarInfoItem) list.get(list.size() - 1);
            previousItem.badgeCount = 2;
            list.set(list.size() - 1, previousItem);
        }

        return list;
    }

}
