/*
 * Shows fault codes as a list grouped under module headings, and uploads the same content as a
 * diagnosis report. onCreate takes a one-shot fault response from SettingsHolder and clears it
 * there. When that response is null, both the list loader and the upload fall back to
 * SettingsHolder's entry list. The tips view clears faults through TelviTixManager and closes the
 * screen on success. An OBD_DISCONNECT bus event also closes it.
 */
package com.car.lanrovia.module.main;

import faultcode.FaultCode;
import faultcode.FaultCodeGroup;
import app.proto.FaultCodeListResponse;

import app.analytics.DataReportManager;

import app.telvitix.TelviTixManager;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.RestApiAccessor;

import callback.OperationCallback;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.ItemDecoration;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.module.main.adapter.DiagnosisAdapter;
import com.lanrovia.interfaces.data.OperationData;
import com.lanrovia.interfaces.data.UploadFaultDiagnosisReportData;
import com.lanrovia.interfaces.data.UploadPublicFaultDiagnosisReportData;
import com.lanrovia.interfaces.info.DiagnosisReportDetailsInfo;
import com.lanrovia.interfaces.info.DiagnosisReportInfo;
import com.customchad.library.adapter.base.DataCallback;
import com.customchad.library.adapter.base.OnLoadDataListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.base.util.ClickUtils;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import app.log2.LogUtils;

import app.data.DefaultHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import diagnosisdata.FaultDiagnosisData;
import diagnosisdata.FaultDiagnosisTitleData;

import base.ListItem;

import app.state.SettingsHolder;

import ui.status.StatusViewConfigurer;

import app.dialog3.CodeDialogManager;

public class FaultDiagnosisActivity extends BaseActivity {

    private static final String TAG = "FaultDiagnosisActivity";
    private OperationData mOperationData;

    private TitleBar mTitleBar;

    private RecyclerView mRecyclerView;

    private DiagnosisAdapter mAdapter;

    /**
     * Faults keyed by the "system module" name, filled by the list loader. A later group with the
     * same key replaces the earlier group's faults.
     */
    protected Map<String, List<FaultCode>> mFaultodeMap = new HashMap<>();

    private TextView mTips;

    // 数据报告
    private UploadFaultDiagnosisReportData mUploadFaultDiagnosisReportData = new UploadFaultDiagnosisReportData();

    /**
     * Used instead of the regular report when the operation is public testing. Each call fills and
     * uploads only one of the two reports.
     */
    private UploadPublicFaultDiagnosisReportData mUploadPublicFaultDiagnosisReportData = new UploadPublicFaultDiagnosisReportData();

    /**
     * Runs only when the intent carries RECORDS_ID, and stores that id in the public-testing or
     * regular report. Each module becomes one DiagnosisReportInfo. Each code becomes one details
     * entry appended to the most recently added module.
     */
    private void upLoadReportData(FaultCodeListResponse response) {
        if (!getIntent().hasExtra("RECORDS_ID")){
            return;
        }

        if (mOperationData.isPublicTesting()){
            mUploadPublicFaultDiagnosisReportData.public_testing_func_records_id = getIntent().getStringExtra("RECORDS_ID");
        }else{
            mUploadFaultDiagnosisReportData.diag_records_id = getIntent().getStringExtra("RECORDS_ID");
        }

        // 重新分组
        List<SettingsHolder.Entry> list = null;
        // Groups are rekeyed as "system module", so two groups with the same system and module
        // keep only the later group's faults. HashMap order is unspecified, so the report's module
        // order need not follow the response.
        Map<String, List<FaultCode>> tempFaultCodeMap = new HashMap<>();

        if (response != null) {

            for (FaultCodeGroup group : response.getGroups()) {
                String moduleName = group.getSystem() + " " + group.getModule();
                tempFaultCodeMap.put(moduleName, group.getFaults());
            }

            Iterator faultCodeGroup = tempFaultCodeMap.entrySet().iterator();
            while (true) {
                if (!faultCodeGroup.hasNext()) {
                    break;
                }

                Map.Entry faultEntry = (Map.Entry) faultCodeGroup.next();

                // A module's report entry is added together with its first code. A group with an
                // empty fault list therefore adds no module, and every later detail lands on the
                // entry just added for this module.
                for (int j = 0; j < ((List<FaultCode>)(faultEntry.getValue())).size(); j++) {
                   FaultCode dtc = ((List<FaultCode>)faultEntry.getValue()).get(j);
                   long code = dtc.getCode();
                   String text = "";
                   // Descriptions are joined with ";\r\n", so "A" and "B" give "A;\r\nB". A code
                   // with no descriptions gets empty text.
                   for (int k = 0; k < dtc.size(); k++) {
                       text += dtc.get(k).getDescription();
                       if (k !=  dtc.size() - 1) {
                           text += ";\r\n";
                       }
                   }

                   if (j == 0) {
                       if (mOperationData.isPublicTesting()){
                           mUploadPublicFaultDiagnosisReportData.diagnosis_report.add(new DiagnosisReportInfo().setModuleName((String) faultEntry.getKey()));
                       }else{
                           mUploadFaultDiagnosisReportData.diagnosis_report.add(new DiagnosisReportInfo().setModuleName((String) faultEntry.getKey()));
                       }
                   }

                   if (mOperationData.isPublicTesting()) {
                       // The error code is the numeric code in lowercase hex; 255, for example,
                       // becomes "ff".
                       mUploadPublicFaultDiagnosisReportData.diagnosis_report.get(mUploadPublicFaultDiagnosisReportData.diagnosis_report.size() - 1)
                               .addDetails(new DiagnosisReportDetailsInfo().setErrorCode(Long.toHexString(code)).setDescription(text));
                   }else{
                       mUploadFaultDiagnosisReportData.diagnosis_report.get(mUploadFaultDiagnosisReportData.diagnosis_report.size() - 1)
                               .addDetails(new DiagnosisReportDetailsInfo().setErrorCode(Long.toHexString(code)).setDescription(text));
                   }
                }
            }
        }

        else {
            // Without a response, the report comes from SettingsHolder's entries, which are read
            // here but not cleared. A new module starts whenever an entry's name differs from the
            // previous entry's name. Entries of one module that are split by another name
            // therefore produce two module entries.
            String moduleName = "";
            list = SettingsHolder.getInstance().getEntries();
            if (list != null) {
                for (SettingsHolder.Entry entry : list) {
                    if (!TextUtils.equals(entry.name, moduleName)) {
                        moduleName = entry.name;
                        if (mOperationData.isPublicTesting()){
                            mUploadPublicFaultDiagnosisReportData.diagnosis_report.add(new DiagnosisReportInfo().setModuleName(moduleName));
                        }else{
                            mUploadFaultDiagnosisReportData.diagnosis_report.add(new DiagnosisReportInfo().setModuleName(moduleName));
                        }
                    }

                    // The entry's path serves as the error code and its label as the description,
                    // unconverted.
                    if (mOperationData.isPublicTesting()){
                        mUploadPublicFaultDiagnosisReportData.diagnosis_report.get(mUploadPublicFaultDiagnosisReportData.diagnosis_report.size() - 1)
                                .addDetails(new DiagnosisReportDetailsInfo().setErrorCode(entry.path).setDescription(entry.label));
                    }else{
                        mUploadFaultDiagnosisReportData.diagnosis_report.get(mUploadFaultDiagnosisReportData.diagnosis_report.size() - 1)
                                .addDetails(new DiagnosisReportDetailsInfo().setErrorCode(entry.path).setDescription(entry.label));
                    }
                }
            }
        }

        LogUtils.info(TAG, "上传故障诊断报告:" + (mOperationData.isPublicTesting() ? mUploadPublicFaultDiagnosisReportData.toString() : mUploadFaultDiagnosisReportData.toString()));

        // The upload goes through RestApiAccessor, and no result is handled here.
        if (mOperationData.isPublicTesting()){
            RestApiAccessor.uploadPublicFaultDiagnosisReport(mUploadPublicFaultDiagnosisReportData);
        }else{
            RestApiAccessor.uploadFaultDiagnosisReport(mUploadFaultDiagnosisReportData);
        }
    }

    /**
     * Sets up the title bar, the clear-faults action and the list, then registers for bus events
     * and uploads the report. The list and the upload both use the single response taken from
     * SettingsHolder.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fault_diagnosis);
        setAPIEndNotifyEnable(true);
        if (getIntent().hasExtra("KEY_OPERATION_DATA")){
            mOperationData = (OperationData) getIntent().getSerializableExtra("KEY_OPERATION_DATA");
        }
        // The response is read and then cleared in SettingsHolder, so it is taken once. The local
        // variable keeps it for the list loader and the upload.
        FaultCodeListResponse response = SettingsHolder.getInstance().getSettings();
        SettingsHolder.getInstance().setSettings(null);
        mRecyclerView = findViewById(R.id.recycle_view);
        mTips = findViewById(R.id.tips);

        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.fault_diagnosis_title);
        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that follows the previous one too quickly is dropped, so the clear
                // request is not sent twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                DataReportManager.getInstance().newEvent().report(1309);

                TelviTixManager.getInstance().clearFaults(new OperationCallback() {
                    @Override
                    public void onResult(final boolean success, Object... objects) {
                        // The dialog reports success or failure. Its callback closes the screen
                        // only after a successful clear, so on failure the list stays in view.
                        CodeDialogManager.getInstance().showCodeDialog(getString(R.string.ask_clear_failed_success), success, new Runnable() {
                            @Override
                            public void run() {
                                if (success) {
                                    FaultDiagnosisActivity.this.finish();
                                }
                            }
                        });
                    }
                });
            }
        });

        mAdapter = new DiagnosisAdapter();

        // Configures the no-data text, size, color and image that the adapter uses for its status
        // view.
        StatusViewConfigurer statusView = new StatusViewConfigurer();
        statusView.withContext(this);
        statusView.setNoDataTextRes(R.string.not_found_data);
        statusView.setNoDataTextSize(16.0F);
        Resources resources;
        int colorRes;
        // Only the no-data text color differs between night and day mode; both branches read from
        // the same Resources.
        if (NightModeConfig.isNightMode) {
            resources = getResources();
            colorRes = R.color.color_0C0C0D;
        } else {
            resources = getResources();
            colorRes = R.color.color_B5B5B5;
        }
        statusView.setNoDataTextColor(resources.getColor(colorRes));
        statusView.setNoDataImage(R.drawable.default_no_data);
        mAdapter.setStatusView(statusView);
        // With refresh and load-more off, the whole list comes from onLoadData, and currentPage
        // and pageSize go unused.
        mAdapter.setEnableRefresh(false);
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadDataListener(new OnLoadDataListener<ListItem>() {
            @Override
            public void onLoadData(int currentPage, int pageSize, final DataCallback<ListItem> callback) {
                // Rows come from the response captured in onCreate, regrouped into mFaultodeMap by
                // "system module". The module order follows HashMap iteration, not the response.
                if (response != null) {
                    List<ListItem> data = new ArrayList<>();
                    List<ListItem> temp = new ArrayList<>();
                    for (FaultCodeGroup group : response.getGroups()) {
                        String moduleName = group.getSystem() + " " + group.getModule();
                        mFaultodeMap.put(moduleName, group.getFaults());
                    }
                    for (Map.Entry<String, List<FaultCode>> entry : mFaultodeMap.entrySet()) {
                        boolean dataTitled = false;
                        boolean tempTitled = false;
                        for (int j = 0; j < entry.getValue().size(); j++) {
                            FaultCode dtc = entry.getValue().get(j);
                            long code = dtc.getCode();
                            String text = "";
                            // Text is built with the same joining as in the report. It stays empty
                            // when a code has no descriptions or all of them are empty, and that
                            // sends the code to temp below.
                            for (int k = 0; k < dtc.size(); k++) {
                                text += dtc.get(k).getDescription();
                                if (k !=  dtc.size() - 1) {
                                    text += ";\r\n";
                                }
                            }

                            // Codes without a description are listed after the described ones
                            if (TextUtils.isEmpty(text)){
                                // Each list gets the module's heading with the module's first
                                // code in that list.
                                if (!tempTitled) {
                                    tempTitled = true;
                                    temp.add(new FaultDiagnosisTitleData().setModuleName(entry.getKey()));
                                }
                                // The row title is fault_code_format filled with the hex code, so
                                // 255 fills in as "ff".
                                temp.add(new FaultDiagnosisData().setTitle(getString(R.string.fault_code_format, Long.toHexString(code))).setDescription(text));
                            }else{
                                if (!dataTitled) {
                                    dataTitled = true;
                                    data.add(new FaultDiagnosisTitleData().setModuleName(entry.getKey()));
                                }
                                data.add(new FaultDiagnosisData().setTitle(getString(R.string.fault_code_format, Long.toHexString(code))).setDescription(text));
                            }
                        }
                    }

                    // data and temp stay separate until this point, so each module can head both
                    // lists without the headings mixing.
                    data.addAll(temp);

                    // With no rows, the clear-faults view is hidden. INVISIBLE keeps its space in
                    // the layout.
                    if (data.isEmpty()){
                        mTips.setVisibility(View.INVISIBLE);
                    }

                    callback.onDataLoaded(data);
                }

                else {
                    // Without a response, the entries are read and then cleared in SettingsHolder,
                    // so this list is taken once. The report upload reads the same entries without
                    // clearing them.
                    String moduleName = "";
                    List<SettingsHolder.Entry> list = SettingsHolder.getInstance().getEntries();
                    SettingsHolder.getInstance().setEntries(null);
                    // A null entry list loads an empty row list and hides the clear-faults view.
                    if (list == null) {
                        callback.onDataLoaded(new ArrayList<ListItem>());
                        mTips.setVisibility(View.INVISIBLE);
                    } else {
                        List<ListItem> data = new ArrayList<>();
                        for (SettingsHolder.Entry entry : list) {
                            // A heading is added each time the entry name changes, so entries must
                            // arrive grouped by name to get one heading per module.
                            if (!TextUtils.equals(entry.name, moduleName)) {
                                moduleName = entry.name;
                                data.add(new FaultDiagnosisTitleData().setModuleName(moduleName));
                            }
                            // Here the title is filled with the entry's path as given, with no hex
                            // conversion.
                            data.add(new FaultDiagnosisData().setTitle(getString(R.string.fault_code_format, entry.path)).setDescription(entry.label));
                        }

                        if (data.isEmpty()){
                            mTips.setVisibility(View.INVISIBLE);
                        }

                        callback.onDataLoaded(data);
                    }
                }


            }
        });

        mRecyclerView.addItemDecoration(new ItemDecoration());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(FaultDiagnosisActivity.this));
        mRecyclerView.setAdapter(mAdapter);
        // Registration is paired with the unregister in onDestroy, so the OBD_DISCONNECT handler
        // only runs while the activity is alive.
        RxBus.get().register(this);
        // 上传诊断报告
        upLoadReportData(response);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching an activity that is
        // being torn down.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * Closes the screen when the bus posts OBD_DISCONNECT, delivered on the main thread. The
     * DefaultHolder payload is not read.
     */
    @Subscribe(
            tags = {
                    @Tag("OBD_DISCONNECT")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onRxbusOBDDisconnectEvent(DefaultHolder defHolder) {
        finish();
    }
}
