/*
 * Runs a screen that lists diagnosis packages, downloads each one from cloud storage, checks its
 * MD5, then unzips and installs it for its vehicle. Two FIFO queues carry the work. mUpdateQueue
 * feeds downloads through mCurrentElement and updateInternal, which first fetches a temporary
 * token when none is stored or the stored one has expired. mZipQueue feeds unzips through
 * mCurrentUnzipElement and unzipInternal. The flags mIsDownloading and mIsUnzip stop new work from
 * starting while a stage is busy, and the two tryNext methods hand control back and forth until
 * both queues drain. When they do, checkDiagListDownloadState sets the bulk button through
 * downloadAllState.
 */
package cn.selranix.youshengpad2.module.update

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider

import cn.selranix.youshengpad2.common.config.Constants
import cn.selranix.youshengpad2.common.view.disableView
import cn.selranix.youshengpad2.common.view.enableView
import cn.selranix.youshengpad2.common.view.setThrottledClickListener
import cn.selranix.youshengpad2.common.view.showView
import cn.selranix.youshengpad2.config.ConfigLoader
import cn.selranix.youshengpad2.config.diagpack.SingleVehicle
import cn.selranix.youshengpad2.module.event.ServiceDownloadCompleteEvent
import cn.selranix.youshengpad2.module.network.CosServiceManager
import cn.selranix.youshengpad2.module.update.utils.DownloadUtil
import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.button.UIButtonBean

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ThreadUtils
import com.car.lanrovia.R
import com.car.lanrovia.base.BaseActivity
import com.car.lanrovia.databinding.ActivityDiagUpdateCentertBinding
import com.car.lanrovia.utils.DialogUtils
import com.hwangjr.rxbus.RxBus
import com.tencent.cos.xml.transfer.TransferState
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.base.utils.FastClickUtils

import app.log2.LogUtils
import app.download2.FileMd5
import app.storage.PadMMKVManager
import app.data.DefaultHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import java.io.File
import java.io.Serializable
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Wires its views, listeners and data in onCreate. Both the back key and the title-bar back arrow
 * go through onBack, so leaving the screen always follows the same download and unzip rules.
 */
class DiagUpdateCenterActivity : BaseActivity() {
    companion object {
        const val TAG = "DiagUpdateCenterActivity"
    }

    /**
     * Request id of the last temporary token received. The token's expiry time is stored in
     * PadMMKVManager under this id. While the id is null, updateInternal always requests a new
     * token before it downloads.
     */
    private var cosDownloadRequestId: String? = null
    /**
     * Built lazily from this activity's inflater. onCreate passes its root to setContentView
     * before any other view is touched.
     */
    private val binding by lazy { ActivityDiagUpdateCentertBinding.inflate(LayoutInflater.from(this)) }

    /**
     * 下载安装进度适配器
     */
    val mAdapter by lazy { DiagnosisPackageAdapter(this) }
    /**
     * Supplies the package list and the temporary download tokens through LiveData, which the
     * observers set up in initListener react to.
     */
    private val mDiagPackageViewModel by lazy { ViewModelProvider(this)[DiagnosisPackageViewModel::class.java] }
    /**
     * Replaced with a new instance each time a non-null token arrives. Its taskState is what the
     * click handlers read to decide between pausing, resuming and queuing.
     */
    private var cosServiceManager: CosServiceManager? = null
    /**
     * Set in initData before the first refresh. Every temporary file, finished file and install
     * path is built under this folder, and reading it earlier throws because it is lateinit.
     */
    lateinit var mCachePath: String

    /**
     * The download element that is running or paused. A paused transfer keeps it non-null so a
     * later click can resume that same transfer. The notify methods clear it, and
     * tryNextDownloadTask replaces it with the next queued element.
     */
    var mCurrentElement: QueueElement? = null

    /**
     * Set to true by downloadFile and by an in-place resume. Cleared when the download queue
     * drains in tryNextDownloadTask, or by a bulk pause. It stops a refresh, a new unzip and plain
     * back navigation while it is true.
     */
    private var mIsDownloading = false
    /**
     * A concurrent queue, so the loops in clickAdapterItem that remove an element while iterating
     * do not throw ConcurrentModificationException; its iterators are weakly consistent.
     */
    private val mUpdateQueue: Queue<QueueElement> = ConcurrentLinkedQueue()

    /**
     * The element being unzipped, kept apart from mCurrentElement so a download and an install can
     * be tracked separately.
     */
    private var mCurrentUnzipElement: QueueElement? = null
    /**
     * Set to true by unzipPackage. Cleared only by tryNextUnzipTask once mZipQueue is empty. While
     * it is true, back navigation is refused and per-item downloads are queued without starting.
     */
    var mIsUnzip = false
    private val mZipQueue: Queue<QueueElement> = ConcurrentLinkedQueue()

    /**
     * Rebuilt by the bulk download and by the service takeover in getAllData. Its size also
     * decides, after the cache scan, whether the bulk button offers installation.
     */
    private var updateList: MutableList<UpdateAppInfo> = mutableListOf()
    /**
     * The cache scan in getAllData appends to this list without clearing it. The bulk install
     * clears it before refilling it.
     */
    private var zipList: MutableList<UpdateAppInfo> = mutableListOf()
    /**
     * Only changeUpdateAllBtnStatus turns this value into the bulk button's text and enabled
     * state. It must be followed by that call for the screen to update.
     */
    private var downloadAllState = DownloadAllState.DOWNLOAD_ALL

    /**
     * Pairs one package's info with the callback to notify. currentInstallingFile is set only once
     * the finished zip is known to exist; reading it before then throws. The success handlers
     * delete that file after installing.
     */
    class QueueElement {
        lateinit var updateCallback: UpdateCallback
        lateinit var updateAppInfo: UpdateAppInfo
        lateinit var currentInstallingFile: File
    }

    /**
     * Download progress and its result reach onProgressUpdate, onDownloadSuccess and
     * onDownloadFail. The install result reaches onInstallSuccess or onInstallFail.
     */
    interface UpdateCallback {
        fun onDownloadFail()
        fun onDownloadSuccess()
        fun onProgressUpdate(progress: Int)
        fun onInstallFail()
        fun onInstallSuccess()
    }

    /**
     * initListener runs before initData, so the observers are in place when refreshData asks for
     * the list. initData must also set mCachePath before getAllData scans that folder.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        initListener()
        initData()
    }

    private fun initView() {
        binding.titleBar.setTitle(R.string.apk_update_center)
        binding.recyclerView.adapter = mAdapter
    }

    private fun initListener() {
        // The title-bar back arrow follows the same rules as the hardware back key.
        binding.titleBar.setLeftImageListener { onBack() }
        // Refresh is ignored during a download, because refreshData clears the rows that the
        // queued elements still look up by id.
        binding.updateRefresh.setThrottledClickListener {
            if (!mIsDownloading) {
                refreshData()
            }
        }
        binding.allUpdateBtn.setThrottledClickListener {
            clickToUpdateAll()
        }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit rebuilds the filtered rows. Positions stored in UpdateAppInfo refer to
            // the filtered list at the time they were saved, so the later callbacks find rows by
            // id instead.
            override fun afterTextChanged(s: Editable?) {
                mAdapter.filterString = s.toString()
                mAdapter.changeData()
            }
        })

        // Each new list replaces all rows. A null list leaves the rows empty, so getAllData
        // disables the bulk button.
        mDiagPackageViewModel.dataList.observe(this) {
            DialogUtils.hideProgress()
            mAdapter.mDiagData.clear()
            it?.let { it1 -> mAdapter.mDiagData.addAll(it1) }
            getAllData()
        }

        // A non-null token builds a fresh manager, records its expiry for updateInternal, then
        // starts the pending element's download. A null token abandons the queued work and resets
        // the rows and the bulk button.
        mDiagPackageViewModel.tmpCloudTokenLiveData.observe(this) {
            if (it != null) {
                cosServiceManager = CosServiceManager()
                cosServiceManager?.initCosService(
                    baseContext,
                    it.credentials?.tmpSecretId,
                    it.credentials?.tmpSecretKey,
                    it.credentials?.sessionToken,
                    it.startTime,
                    it.expiredTime,
                    it.bucket_name,
                    it.region_name
                )
                cosDownloadRequestId = it.requestId
                // The expiry is stored under the request id, so updateInternal can later compare
                // it with the current time in epoch seconds.
                PadMMKVManager.putRequestValue(it.requestId, it.expiredTime)
                // The remote key is "<folderPath>/<fileName>" and the local name is
                // "<fileMd5>.tmp". For example, folderPath "a/b" with fileName "p.zip" gives the
                // key "a/b/p.zip".
                mCurrentElement?.let { mCurrentElement ->
                    val tmpFileName = "${mCurrentElement.updateAppInfo.fileMd5}.tmp"
                    val cosKey = "${mCurrentElement.updateAppInfo.folderPath}/${mCurrentElement.updateAppInfo.fileName}"
                    downloadFile(cosKey, mCachePath, tmpFileName)
                }
            } else {
                ToastUtils.showShort("获取下载token失败！")
                // mCurrentElement is left in place; only the waiting elements are dropped.
                mUpdateQueue.clear()
                mAdapter.enableAll()
                downloadAllState = DownloadAllState.DOWNLOAD_ALL
                changeUpdateAllBtnStatus()
                mAdapter.notifyItemChangedWithUIThread()
            }
        }

        mAdapter.showExplainListener = {
            DialogUtils.showTitledMessage(this@DiagUpdateCenterActivity, "更新说明", it)
        }

        // With no network a dialog opens. On mobile data the user is asked first, and in
        // commendUseWifiDialog the "取消" button is the one that goes on with the download.
        mAdapter.downloadListener = { packageType, position ->
            if (!NetworkUtils.isConnected()) {
                netWorkErrorTipDialog()
            } else {
                if (!NetworkUtils.isWifiConnected()) {
                    commendUseWifiDialog {
                        clickAdapterItem(packageType, position)
                    }
                } else {
                    clickAdapterItem(packageType, position)
                }
            }
        }
    }

    private fun initData() {
        // Resolves to "<filesDir>/download". The folder is created if it is missing before the
        // first refresh, so the cache scan and the downloads have a place to read and write.
        mCachePath = ApplicationUtils.instance.application.filesDir.absolutePath + File.separator + "download"
        FileUtils.createOrExistsDir(mCachePath)
        refreshData()
    }

    /**
     * One listener serves every download. It depends on mCurrentElement being the element whose
     * file is transferring.
     */
    private val downloadDiagListener = object : DownloadUtil.OnDownloadListener {
        override fun onDownloadSuccess(file: File) {
            LogUtils.info(TAG, "DiagPackage onDownloadSuccess")
            // The check passes when the expected fileMd5 string contains the computed lowercase
            // digest. A null or empty digest counts as a failed check.
            val fileMd5: String? = FileMd5.fileMd5(file.path)?.lowercase()
            LogUtils.info(TAG, "file actualMd5:$fileMd5")
            LogUtils.info(TAG, "CurrentElement actualMd5:${mCurrentElement!!.updateAppInfo.fileMd5}")
            if (!fileMd5.isNullOrEmpty() && mCurrentElement!!.updateAppInfo.fileMd5.contains(fileMd5)) {
                // Renames the ".tmp" file to "<fileMd5>_<fileName>", the name that unzipList,
                // goUpdateList and the cache scan in getAllData look for.
                FileUtils.rename(
                    file,
                    "${mCurrentElement!!.updateAppInfo.fileMd5}_${mCurrentElement!!.updateAppInfo.fileName}"
                )
                mCurrentElement!!.updateCallback.onDownloadSuccess()
            } else {
                // A mismatch goes through notifyCheckPackageFail. That method reports the download
                // as failed and shows the re-download dialog only when nothing else is queued.
                notifyCheckPackageFail()
            }
        }

        override fun onDownloadFailed(e: Exception) {
            LogUtils.warn(TAG, "DiagPackage onDownloadFailed $e")
            // notifyDownloadFail cancels the transfer, reports the failure and moves on to the
            // next queued element.
            notifyDownloadFail()
        }

        override fun onDownloading(progress: Int) {
            mCurrentElement!!.updateCallback.onProgressUpdate(progress)
        }

        override fun onDownloadStateChanged(state: TransferState?) {

        }
    }

    /**
     * The position indexes mDiagDataFilter. Each state branch either handles the click and
     * returns, or falls through to the shared tail, which queues a fresh download for the row. The
     * fall-through cases are a paused row that can't be resumed in place, an UPDATING row with no
     * transfer in progress, a WAITING_UNZIP row not found in mZipQueue, and UN_UPDATE and
     * UPDATE_FAIL rows.
     */
    private fun clickAdapterItem(packageType: PackageType, position: Int) {
        when (packageType) {
            PackageType.DIAG -> {
                // The fast-click guard applies only to DIAG packages; other types do nothing here.
                if (FastClickUtils.isFastClick()) return
                val item = mAdapter.mDiagDataFilter[position]
                when (item.updateState) {
                    // When the row is the current element, its transfer is PAUSED and no unzip is
                    // running, the same transfer resumes and the method returns. Otherwise the row
                    // is marked waiting and falls through to a new download.
                    UpdateState.PAUSE_UPDATING -> {
                        LogUtils.info(TAG, "position:${position}:点击恢复下载")
                        item.updateState = UpdateState.UPDATING
                        if (mCurrentElement != null) {
                            if (mCurrentElement?.updateAppInfo?.fileMd5 == item.file_md5) {
                                if (cosServiceManager?.taskState == TransferState.PAUSED && !mIsUnzip) {
                                    cosServiceManager?.resumeDownload()
                                    mIsDownloading = true
                                    downloadAllState = DownloadAllState.PAUSE_ALL
                                    changeUpdateAllBtnStatus()
                                    return
                                }
                            }
                        }
                        item.updateState = UpdateState.WAITING_UPDATING
                    }

                    // With other downloads queued, the current element is paused and offered back
                    // at the tail, and the next one starts. For example, current A with queue [B]
                    // becomes [B, A], then B is polled and [A] is left. With nothing queued, the
                    // row is paused and kept as mCurrentElement so it can resume later.
                    UpdateState.UPDATING -> {
                        LogUtils.info(TAG, "position:${position}:点击暂停下载")
                        if (cosServiceManager?.taskState == TransferState.IN_PROGRESS) {
                            if (mUpdateQueue.size > 0) {
                                item.updateState = UpdateState.WAITING_UPDATING
                                cosServiceManager?.pauseDownload()
                                mUpdateQueue.offer(mCurrentElement)
                                mAdapter.notifyItemChangedWithUIThread()
                                tryNextDownloadTask()
                            } else {
                                item.updateState = UpdateState.PAUSE_UPDATING
                                cosServiceManager?.pauseDownload()
                                downloadAllState = DownloadAllState.DOWNLOAD_ALL
                                changeUpdateAllBtnStatus()
                                mAdapter.notifyItemChangedWithUIThread()
                                tryNextDownloadTask()
                            }
                            return
                        }
                    }

                    // Only the first queued element with a matching MD5 is removed. The method
                    // returns even when no match is found, so the row simply goes back to
                    // UN_UPDATE.
                    UpdateState.WAITING_UPDATING -> {
                        item.updateState = UpdateState.UN_UPDATE
                        for (i in mUpdateQueue) {
                            if (i.updateAppInfo.fileMd5 == item.file_md5) {
                                if (mUpdateQueue.contains(i)) {
                                    mUpdateQueue.remove(i)
                                    mAdapter.notifyItemChangedWithUIThread()
                                    break
                                }
                            }
                        }
                        return
                    }

                    // Builds a single-item list and sends it through unzipList. A missing vehicle
                    // returns with the row still marked WAITING_UNZIP.
                    UpdateState.CAN_UNZIP, UpdateState.UNZIP_FAIL -> {
                        LogUtils.info(TAG, "position:${position}:点击解压安装")
                        item.updateState = UpdateState.WAITING_UNZIP
                        val updateAppInfo = UpdateAppInfo()
                        val vehicleWithModuleCode = ConfigLoader.getSingleVehicleWithModuleCode(item.module_code)
                        if (vehicleWithModuleCode == null) {
                            LogUtils.warn(TAG, "vehicle is null")
                            return
                        }
                        updateAppInfo.fileBucketName = item.file_bucket_name
                        updateAppInfo.fileName = item.file_name
                        updateAppInfo.folderPath = item.folder_path
                        updateAppInfo.fileMd5 = item.file_md5
                        updateAppInfo.moduleCode = item.module_code
                        updateAppInfo.packageType = packageType
                        updateAppInfo.position = position
                        updateAppInfo.id = item.id
                        val list = mutableListOf(updateAppInfo)
                        mAdapter.notifyItemChangedWithUIThread()
                        unzipList(list, ClickAdapterItemEmptyCallback())
                        return
                    }

                    // Removing the matching element puts the row back to CAN_UNZIP. When no match
                    // is found, execution falls through to the shared download tail.
                    UpdateState.WAITING_UNZIP -> {
                        LogUtils.info(TAG, "position:${position}:点击取消等待解压安装")
                        for (i in mZipQueue) {
                            if (i.updateAppInfo.fileMd5 == item.file_md5) {
                                if (mZipQueue.contains(i)) {
                                    mZipQueue.remove(i)
                                    item.updateState = UpdateState.CAN_UNZIP
                                    mAdapter.notifyItemChangedWithUIThread()
                                    return
                                }
                            }
                        }
                    }

                    UpdateState.UN_UPDATE -> {
                        // UPDATING is shown only when no transfer is IN_PROGRESS and no unzip is
                        // running. Whether the download really starts is decided in
                        // updateDiagFile.
                        item.updateState = if (!(cosServiceManager?.taskState == TransferState.IN_PROGRESS) && !mIsUnzip) {
                            UpdateState.UPDATING
                        } else {
                            UpdateState.WAITING_UPDATING
                        }
                    }

                    UpdateState.UPDATE_FAIL -> {
                        item.updateState = if (!(cosServiceManager?.taskState == TransferState.IN_PROGRESS) && !mIsUnzip) {
                            UpdateState.UPDATING
                        } else {
                            UpdateState.WAITING_UPDATING
                        }
                    }

                    else -> {

                    }
                }
                // The shared tail needs the row's module code to map to a vehicle. Without one it
                // logs and queues nothing.
                val updateAppInfo = UpdateAppInfo()
                val vehicle = ConfigLoader.getSingleVehicleWithModuleCode(item.module_code)
                if (vehicle == null) {
                    LogUtils.warn(TAG, "vehicle is null")
                    return
                }

                updateAppInfo.fileBucketName = item.file_bucket_name
                updateAppInfo.fileName = item.file_name
                updateAppInfo.folderPath = item.folder_path
                updateAppInfo.fileMd5 = item.file_md5
                updateAppInfo.moduleCode = item.module_code
                updateAppInfo.packageType = packageType
                updateAppInfo.position = position
                updateAppInfo.id = item.id
                // Refresh stays disabled until tryNextDownloadTask finds the download queue empty.
                binding.updateRefresh.isEnabled = false
                mAdapter.notifyItemChangedWithUIThread()
                updateDiagFile(updateAppInfo, ClickAdapterItemCallback(item, this@DiagUpdateCenterActivity, updateAppInfo, vehicle))
            }

            else -> {

            }
        }
    }

    /**
     * The list travels as a Serializable extra together with an update-center flag. On API 26 and
     * above the service has to be started with startForegroundService.
     */
    private fun startDownloadService(context: Context, appInfoList: List<UpdateAppInfo>) {
        val serviceIntent = Intent(context, DownloadService::class.java).apply {
            putExtra("download_list", appInfoList as Serializable) // 传递下载列表
            putExtra("download_update_center", true) // 传递标识
        }
        // 启动前台服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(serviceIntent)
        } else {
            context.startService(serviceIntent)
        }
    }

    /**
     * The "确定" button moves the current element, listed first, and every queued element into
     * DownloadService. It then cancels the local transfer and leaves the screen.
     */
    private fun exitOnDownloadingTip() {
        DialogUtils.showMessageDialog(
            this,
            "提示",
            "",
            "离开当前页面，将会继续在后台下载",
            "取消",
            "确定"
        ) { dialog, isNegativeButton ->
            if (isNegativeButton) {
                dialog.dismiss()
            } else {
                val list = mutableListOf<UpdateAppInfo>()
                mCurrentElement?.let {
                    list.add(it.updateAppInfo)
                }
                for (i in mUpdateQueue) {
                    list.add(i.updateAppInfo)
                }
                cosServiceManager?.cancelDownload()
                startDownloadService(this@DiagUpdateCenterActivity, list)
                dialog.dismiss()
                onBackPressed()
            }
        }
    }

    /**
     * Acts on downloadAllState, which is the label the bulk button shows at that moment.
     */
    private fun clickToUpdateAll() {
        when (downloadAllState) {
            // Walks the filtered rows. A paused row that is the current element resumes in place.
            // Other paused rows and UN_UPDATE rows become WAITING_UPDATING and are queued in list
            // order, with their filtered index saved as the position. A row with no vehicle ends
            // the whole method at once.
            DownloadAllState.DOWNLOAD_ALL -> {
                LogUtils.info(TAG, "点击全部下载")
                binding.updateRefresh.isEnabled = false
                updateList = mutableListOf()
                for (i in 0 until mAdapter.mDiagDataFilter.size) {
                    val data = mAdapter.mDiagDataFilter[i]
                    if (data.updateState == UpdateState.PAUSE_UPDATING) {
                        if (mCurrentElement != null) {
                            if (mCurrentElement?.updateAppInfo?.fileMd5 == data.file_md5) {
                                if (cosServiceManager?.taskState == TransferState.PAUSED) {
                                    cosServiceManager?.resumeDownload()
                                    mIsDownloading = true
                                    data.updateState = UpdateState.UPDATING
                                    continue
                                }
                            }
                        }
                        data.updateState = UpdateState.WAITING_UPDATING
                        val updateAppInfo = UpdateAppInfo()
                        val vehicle = ConfigLoader.getSingleVehicleWithModuleCode(data.module_code)
                        if (vehicle == null) {
                            LogUtils.warn(TAG, "vehicle is null")
                            return
                        }
                        updateAppInfo.fileBucketName = data.file_bucket_name
                        updateAppInfo.fileName = data.file_name
                        updateAppInfo.folderPath = data.folder_path
                        updateAppInfo.fileMd5 = data.file_md5
                        updateAppInfo.packageType = PackageType.DIAG
                        updateAppInfo.position = i
                        updateAppInfo.moduleCode = data.module_code
                        updateAppInfo.id = data.id
                        updateList.add(updateAppInfo)
                    }
                    if (data.updateState == UpdateState.UN_UPDATE) {
                        data.updateState = UpdateState.WAITING_UPDATING
                        val updateAppInfo = UpdateAppInfo()
                        val vehicle = ConfigLoader.getSingleVehicleWithModuleCode(data.module_code)
                        if (vehicle == null) {
                            LogUtils.warn(TAG, "vehicle is null")
                            return
                        }
                        updateAppInfo.fileBucketName = data.file_bucket_name
                        updateAppInfo.fileName = data.file_name
                        updateAppInfo.folderPath = data.folder_path
                        updateAppInfo.fileMd5 = data.file_md5
                        updateAppInfo.packageType = PackageType.DIAG
                        updateAppInfo.position = i
                        updateAppInfo.moduleCode = data.module_code
                        updateAppInfo.id = data.id
                        updateList.add(updateAppInfo)
                    }
                }
                // The button switches to pause when anything was queued or a paused transfer was
                // resumed.
                if (updateList.size > 0 || mIsDownloading) {
                    downloadAllState = DownloadAllState.PAUSE_ALL
                    changeUpdateAllBtnStatus()
                }
                if (updateList.size > 0) {
                    goUpdateList()
                }
                return
            }

            // Works only while downloading. UPDATING rows become PAUSE_UPDATING and waiting rows
            // go back to UN_UPDATE. The queue is emptied and the transfer paused, but
            // mCurrentElement is kept so a later click can resume it.
            DownloadAllState.PAUSE_ALL -> {
                LogUtils.info(TAG, "点击全部暂停")
                if (!mIsDownloading) return
                for (item in mAdapter.mDiagDataFilter) {
                    LogUtils.info(TAG, "mAdapter.mDiagData.updateState:${item.updateState}")
                    if (item.updateState == UpdateState.UPDATING) {
                        item.updateState = UpdateState.PAUSE_UPDATING
                    } else if (item.updateState == UpdateState.WAITING_UPDATING) {
                        item.updateState = UpdateState.UN_UPDATE
                    }
                }
                mUpdateQueue.clear()
                downloadAllState = DownloadAllState.DOWNLOAD_ALL
                changeUpdateAllBtnStatus()
                cosServiceManager?.pauseDownload()
                mIsDownloading = false
                mAdapter.notifyItemChangedWithUIThread()
                return
            }

            // Only CAN_UNZIP rows are picked up; UNZIP_FAIL rows are not. The first row is shown
            // as UNZIPING when no unzip is running, and the rest as WAITING_UNZIP.
            DownloadAllState.INSTALL_ALL -> {
                LogUtils.info(TAG, "点击全部解压")
                binding.updateRefresh.isEnabled = false
                zipList.clear()
                for (i in 0 until mAdapter.mDiagDataFilter.size) {
                    val data = mAdapter.mDiagDataFilter[i]
                    if (data.updateState == UpdateState.CAN_UNZIP) {
                        data.updateState = if (zipList.size == 0 && !mIsUnzip) UpdateState.UNZIPING else UpdateState.WAITING_UNZIP
                        val updateAppInfo = UpdateAppInfo()
                        val vehicle = ConfigLoader.getSingleVehicleWithModuleCode(data.module_code)
                        if (vehicle == null) {
                            LogUtils.warn(TAG, "vehicle is null")
                            return
                        }
                        updateAppInfo.fileBucketName = data.file_bucket_name
                        updateAppInfo.fileName = data.file_name
                        updateAppInfo.folderPath = data.folder_path
                        updateAppInfo.fileMd5 = data.file_md5
                        updateAppInfo.packageType = PackageType.DIAG
                        updateAppInfo.position = i
                        updateAppInfo.moduleCode = data.module_code
                        updateAppInfo.id = data.id
                        zipList.add(updateAppInfo)
                    }
                }
                if (zipList.size > 0) {
                    downloadAllState = DownloadAllState.INSTALLING
                    changeUpdateAllBtnStatus()
                    goUnZipList()
                }
            }

            else -> {

            }
        }
    }

    private fun goUnZipList() {
        // Uses the shared zipList, so the elements it queues are whatever the bulk install or the
        // cache scan last put there.
        unzipList(zipList, GoUnZipListEmptyCallback())
    }

    private fun goUpdateList() {
        // One callback object is shared by every element in updateList, so each method acts on
        // mCurrentElement rather than on a particular element.
        updateAll(updateList, object : UpdateCallback {
            override fun onProgressUpdate(progress: Int) {
                if (mCurrentElement == null || mCurrentElement!!.updateAppInfo == null) return
                // Progress is stored on the row found by id in the full list, then redrawn by its
                // index in the filtered list. When the row is filtered out the index is -1 and no
                // redraw happens.
                val diagnosisPackageBean = mAdapter.mDiagData.find { diagnosisPackageBean ->
                    diagnosisPackageBean.id == mCurrentElement!!.updateAppInfo.id
                }
                diagnosisPackageBean?.updateProcess = progress
                val index = mAdapter.mDiagDataFilter.indexOfFirst { diagnosisPackageBean ->
                    diagnosisPackageBean.id == mCurrentElement?.updateAppInfo?.id
                }
                if (index >= 0) {
                    val packageType = mCurrentElement!!.updateAppInfo.packageType
                    mAdapter.notifyItemChangedWithUIThread(packageType, index)
                }
            }

            override fun onInstallFail() {
                LogUtils.info(TAG, "updateAll UpdateCallback onInstallFail")
                if (mCurrentElement == null || mCurrentElement!!.updateAppInfo == null) return
                // An install failure during a bulk update puts the row back to UN_UPDATE so it can
                // be downloaded again.
                val diagnosisPackageBean = mAdapter.mDiagData.find {
                    it.id == mCurrentElement!!.updateAppInfo.id
                }
                diagnosisPackageBean?.updateState = UpdateState.UN_UPDATE
                mAdapter.notifyItemChangedWithUIThread()
            }

            override fun onInstallSuccess() {

            }

            override fun onDownloadFail() {
                LogUtils.info(TAG, "updateAll UpdateCallback onDownloadFail")
                if (mCurrentElement == null || mCurrentElement!!.updateAppInfo == null) return
                val diagnosisPackageBean = mAdapter.mDiagData.find {
                    it.id == mCurrentElement!!.updateAppInfo.id
                }
                // The row changes to UPDATE_FAIL, which clickAdapterItem treats like UN_UPDATE on
                // the next click.
                diagnosisPackageBean?.updateState = UpdateState.UPDATE_FAIL
                mAdapter.notifyItemChangedWithUIThread()
                ToastUtils.showShort("下载失败！")
            }

            // A verified download is installed straight away, without going through mZipQueue. Its
            // progress is reset and the row shows UNZIPING. When the renamed file is missing,
            // notifyInstallFail reports the failure and moves to the next download. When the
            // vehicle is null, nothing is unzipped.
            override fun onDownloadSuccess() {
                if (mCurrentElement != null) {
                    val diagnosisPackageBean = mAdapter.mDiagData.find {
                        it.id == mCurrentElement!!.updateAppInfo.id
                    }
                    diagnosisPackageBean?.updateProcess = 0
                    val diagnosisPackageBean1 = mAdapter.mDiagData.find {
                        it.id == mCurrentElement!!.updateAppInfo.id
                    }
                    diagnosisPackageBean1?.updateState = UpdateState.UNZIPING
                    mAdapter.notifyItemChangedWithUIThread()

                    val vehicle = ConfigLoader.getSingleVehicleWithModuleCode(mCurrentElement!!.updateAppInfo.moduleCode)
                    val file = FileUtils.getFileByPath("$mCachePath${File.separator}${mCurrentElement!!.updateAppInfo.fileMd5}_${mCurrentElement!!.updateAppInfo.fileName}")
                    if (!FileUtils.isFileExists(file)) {
                        notifyInstallFail()
                        return
                    }
                    mCurrentElement!!.currentInstallingFile = file
                    if (vehicle != null) {
                        unzipPackage(
                            vehicle,
                            file,
                            GoUpdateListUnzipCallback(this@DiagUpdateCenterActivity)
                        )
                    }
                }
            }
        })
    }

    /**
     * The header shows the total number of rows. An empty list disables the bulk button and skips
     * everything else, including the cache scan.
     */
    private fun getAllData() {
        binding.updateContent.text = ApplicationUtils.instance.application.resources
            .getString(R.string.string_update_content, mAdapter.mDiagData.size)
        if (mAdapter.mDiagData.isEmpty()) {
            noData()
            return
        }
        binding.allUpdateBtn.enableView()
        binding.allUpdateBtn.alpha = 1.0f
        downloadAllState = DownloadAllState.DOWNLOAD_ALL
        changeUpdateAllBtnStatus()
        binding.recyclerView.showView()
        mAdapter.enableAll()
        mAdapter.changeData()

        var takeoverJob: Job? = null
        // When DownloadService is still running, this screen takes over its queue. It posts
        // ServiceDownloadCompleteEvent(false) on the "DiagDownloadStatus" tag, then rebuilds
        // updateList from Constants.downloadServiceQueue.
        if (ServiceUtils.isServiceRunning(DownloadService::class.java)) {
            LogUtils.info(TAG, "downloadServiceIsRunning")
            if (applicationContext != null) {
                RxBus.get().post("DiagDownloadStatus", ServiceDownloadCompleteEvent(false))
                if (Constants.downloadServiceQueue != null && Constants.downloadServiceQueue.size > 0) {
                    LogUtils.info(
                        TAG,
                        "Constants.downloadServiceQueue.size:${Constants.downloadServiceQueue.size}"
                    )
                    // Every filtered row whose MD5 matches a service element is marked waiting and
                    // queued. A row with no vehicle is skipped with continue rather than ending
                    // the loop. When anything matched, the bulk button and the downloads are
                    // started on the UI thread.
                    takeoverJob = CoroutineScope(Dispatchers.IO).launch {
                        updateList = mutableListOf()
                        for (i in 0 until mAdapter.mDiagDataFilter.size) {
                            val data = mAdapter.mDiagDataFilter[i]
                            for (j in Constants.downloadServiceQueue) {
                                if (data.file_md5 == j.updateAppInfo.fileMd5) {
                                    LogUtils.info(
                                        TAG,
                                        "updateAppInfo.fileMd5:${j.updateAppInfo.fileMd5}"
                                    )
                                    data.updateState = UpdateState.WAITING_UPDATING
                                    val updateAppInfo = UpdateAppInfo()
                                    val vehicle =
                                        ConfigLoader.getSingleVehicleWithModuleCode(data.module_code)
                                    if (vehicle == null) {
                                        LogUtils.warn(TAG, "vehicle is null")
                                        continue
                                    }
                                    updateAppInfo.fileBucketName = data.file_bucket_name
                                    updateAppInfo.fileName = data.file_name
                                    updateAppInfo.folderPath = data.folder_path
                                    updateAppInfo.fileMd5 = data.file_md5
                                    updateAppInfo.packageType = PackageType.DIAG
                                    updateAppInfo.position = i
                                    updateAppInfo.id = data.id
                                    updateAppInfo.moduleCode = data.module_code
                                    updateList.add(updateAppInfo)
                                }
                            }
                        }
                        if (updateList.size > 0) {
                            ThreadUtils.runOnUiThread {
                                downloadAllState = DownloadAllState.PAUSE_ALL
                                changeUpdateAllBtnStatus()
                                LogUtils.info(TAG, "stop downloadService,前台开始下载")
                                goUpdateList()
                            }
                        }
                    }
                }
            }
        }

        // Waits for the takeover job so that updateList is final before choosing the button state.
        // Each cached file's MD5 is the part of its name before "." for ".tmp" files, or before
        // "_" otherwise. For example, "abc.tmp" and "abc_p.zip" both give "abc".
        CoroutineScope(Dispatchers.IO).launch {
            takeoverJob?.join()
            val cacheFiles = FileUtils.listFilesInDir(mCachePath)
            LogUtils.info(TAG, "本地下载文件cacheFiles：${cacheFiles.size}")
            for (file in cacheFiles) {
                var isCache = false
                val fileMd5 = if (file.name.contains(".tmp")) {
                    file.name.split(".")[0]
                } else {
                    file.name.split("_")[0]
                }
                for (i in 0 until mAdapter.mDiagData.size) {
                    val data = mAdapter.mDiagData[i]
                    if (data.file_md5 == fileMd5) {
                        if (file.name.contains(".tmp")) {
                            // A partial file restores its progress as downloaded bytes times 100
                            // divided by file_size. For example, 30 MB of a 120 MB package gives
                            // 25.
                            data.updateProcess = (file.length() * 100 / data.file_size).toInt()
                        } else {
                            // A finished file makes the row installable and adds it to zipList. A
                            // missing vehicle ends the search for that file only, and the file is
                            // still counted as cached.
                            data.updateState = UpdateState.CAN_UNZIP
                            val updateAppInfo = UpdateAppInfo()
                            val vehicle = ConfigLoader.getSingleVehicleWithModuleCode(data.module_code)
                            if (vehicle == null) {
                                LogUtils.warn(TAG, "vehicle is null")
                                break
                            }
                            updateAppInfo.fileBucketName = data.file_bucket_name
                            updateAppInfo.fileName = data.file_name
                            updateAppInfo.folderPath = data.folder_path
                            updateAppInfo.fileMd5 = data.file_md5
                            updateAppInfo.packageType = PackageType.DIAG
                            updateAppInfo.position = i
                            updateAppInfo.id = data.id
                            updateAppInfo.moduleCode = data.module_code
                            zipList.add(updateAppInfo)
                        }
                        isCache = true
                        break
                    }
                }
                if (!isCache) {
                    // Files that match no row are deleted, so the cache folder only keeps packages
                    // that are still listed.
                    FileUtils.delete(file)
                }
            }
            ThreadUtils.runOnUiThread {
                // The bulk button offers installation only when something can be installed and the
                // takeover queued no downloads.
                if (zipList.size > 0 && updateList.size == 0) {
                    downloadAllState = DownloadAllState.INSTALL_ALL
                    changeUpdateAllBtnStatus()
                }
            }
        }
    }

    private fun noData() {
        binding.allUpdateBtn.alpha = 0.4f
        binding.allUpdateBtn.disableView()
    }

    /**
     * The result comes back through the dataList observer, which hides the progress dialog and
     * runs getAllData.
     */
    private fun refreshData() {
        DialogUtils.showProgressCancelable(this@DiagUpdateCenterActivity, true)
        mAdapter.mDiagData.clear()
        mAdapter.notifyItemChangedWithUIThread()
        mDiagPackageViewModel.getPackageList()
    }

    private fun testBottomData() {
        val oldDataList = mutableListOf<UIButtonBean>()
        // 底部按钮处理：使用AI扫描 - 智能擦除DTC - DTC上报
        val btn1 = UIButtonBean()
        btn1.id = 0L
        btn1.title = UIConfig.STD_TEXT_BTN_AI_SCAN
        btn1.enable = true
        btn1.progress = 40
        oldDataList.add(btn1)

        val btn2 = UIButtonBean()
        btn2.id = 5L
        btn2.title = UIConfig.STD_TEXT_BUTTON_SMART_ERASE_DTC
        btn2.enable = false
        oldDataList.add(btn2)

        val btn3 = UIButtonBean()
        btn3.id = 4L
        btn3.title = UIConfig.STD_TEXT_BTN_DTC_REPORT
        btn3.enable = false
        oldDataList.add(btn3)

    }

    /**
     * Queues every item with the shared callback and starts work only when nothing is downloading;
     * this check ignores mIsUnzip. When an element is still current, it must be PAUSED for the
     * next queued element to take its place. Any other state reports it through
     * notifyDownloadFail, which also advances the queue.
     */
    private fun updateAll(appInfoList: List<UpdateAppInfo>, updateCallback: UpdateCallback) {
        for (info in appInfoList) {
            val queueElement = QueueElement()
            queueElement.updateCallback = updateCallback
            queueElement.updateAppInfo = info
            mUpdateQueue.offer(queueElement)
        }
        if (!mIsDownloading) {
            mCurrentElement = if (mCurrentElement == null) {
                mUpdateQueue.poll()
            } else {
                if (cosServiceManager?.taskState != TransferState.PAUSED) {
                    notifyDownloadFail()
                    return
                }
                mUpdateQueue.poll()
            }
            updateInternal()
        }
    }

    /**
     * Queues one item. When a download or an unzip is running, the item waits until
     * tryNextDownloadTask, or tryNextUnzipTask once it drains, polls it.
     */
    private fun updateDiagFile(info: UpdateAppInfo, callback: UpdateCallback) {
        val element = QueueElement()
        element.updateCallback = callback
        element.updateAppInfo = info
        mUpdateQueue.offer(element)
        if (!mIsDownloading && !mIsUnzip) {
            mCurrentElement = if (mCurrentElement == null) {
                mUpdateQueue.poll()
            } else {
                if (cosServiceManager?.taskState != TransferState.PAUSED) {
                    notifyDownloadFail()
                    return
                }
                mUpdateQueue.poll()
            }
            updateInternal()
        }
    }

    /**
     * Acts only on DIAG packages. It shows the pause label, marks the current row UPDATING and
     * sets mIsDownloading, then starts the transfer into cachePath/tmpFileName with the shared
     * listener.
     */
    private fun downloadFile(cosKey: String, cachePath: String, tmpFileName: String) {
        LogUtils.info(TAG, "CosServiceManager downloadFile")
        LogUtils.info(TAG, "Apk CachePath:$mCachePath")
        if (mCurrentElement!!.updateAppInfo.packageType == PackageType.DIAG) {
            downloadAllState = DownloadAllState.PAUSE_ALL
            changeUpdateAllBtnStatus()
            val diagnosisPackageBean = mAdapter.mDiagData.find {
                it.id == mCurrentElement!!.updateAppInfo.id
            }
            diagnosisPackageBean?.updateState = UpdateState.UPDATING
            mAdapter.notifyItemChangedWithUIThread()
            mIsDownloading = true
            cosServiceManager?.downloadFile(cosKey, cachePath, tmpFileName, downloadDiagListener)
        }
    }

    /**
     * The current epoch seconds are compared with the stored expiry. For example, a stored 1000
     * and a current 1001 mean a new token is fetched, and its observer starts the download.
     * Otherwise the stored token is reused and the download starts here.
     */
    private fun updateInternal() {
        if (cosDownloadRequestId != null) {
            val requestIdTime = (System.currentTimeMillis() / 1000)
            if (requestIdTime > PadMMKVManager.getRequestValue(cosDownloadRequestId!!)) {
                LogUtils.info(TAG, "COSTmpToken Expired to getCosTmpCloudToken")
                mDiagPackageViewModel.getCosTmpCloudToken(mCurrentElement!!.updateAppInfo.fileBucketName)
            } else {
                val tmpFileName = "${mCurrentElement!!.updateAppInfo.fileMd5}.tmp"
                val cosKey = "${mCurrentElement!!.updateAppInfo.folderPath}/${mCurrentElement!!.updateAppInfo.fileName}"
                downloadFile(cosKey, mCachePath, tmpFileName)
            }
        } else {
            LogUtils.info(TAG, "cosDownloadRequestId is null to getCosTmpCloudToken")
            mDiagPackageViewModel.getCosTmpCloudToken(mCurrentElement!!.updateAppInfo.fileBucketName)
        }
    }

    /**
     * 解压安装功能包列表
     */
    private fun unzipList(appInfoList: List<UpdateAppInfo>, updateCallback: UpdateCallback) {
        // Elements whose "<fileMd5>_<fileName>" file is missing are skipped without a callback. An
        // unzip starts only when no download and no unzip is running. A leftover
        // mCurrentUnzipElement is failed through notifyUnzipFail, which then advances the queue.
        LogUtils.info(TAG, "unzipList")
        for (info in appInfoList) {
            val queueElement = QueueElement()
            queueElement.updateCallback = updateCallback
            queueElement.updateAppInfo = info
            val file = FileUtils.getFileByPath("$mCachePath${File.separator}${info.fileMd5}_${info.fileName}")
            if (!FileUtils.isFileExists(file)) continue
            queueElement.currentInstallingFile = file
            mZipQueue.offer(queueElement)
        }
        if (!mIsUnzip && !mIsDownloading) {
            mCurrentUnzipElement = if (mCurrentUnzipElement == null) {
                mZipQueue.poll()
            } else {
                notifyUnzipFail()
                return
            }
            if (mCurrentUnzipElement != null) {
                unzipInternal()
            }
        }
    }

    /**
     * 解压安装功能包
     */
    fun unzipPackage(
        vehicleWithModuleCode: SingleVehicle,
        zipFile: File,
        callback: (index: Int, count: Int, Boolean?) -> Unit
    ) {
        // A missing zip calls back at once with count 0 and false, which unzipInternal treats as a
        // finished failure. Otherwise mIsUnzip is set before the package-level unzipPackage
        // function runs on Dispatchers.IO.
        if (!FileUtils.isFileExists(zipFile)) {
            callback.invoke(0, 0, false)
            return
        }
        mIsUnzip = true
        CoroutineScope(Dispatchers.IO).launch {
            cn.selranix.youshengpad2.module.update.unzipPackage(zipFile, vehicleWithModuleCode, callback)
        }
    }

    /**
     * Marks the row UNZIPING with progress 0 and disables the bulk button. The callback protocol
     * reads count 0 with a non-null result as finished; any other call is progress. When the
     * vehicle is null, no unzip is started.
     */
    private fun unzipInternal() {
        LogUtils.info(TAG, "unzipInternal")
        if (mCurrentUnzipElement!!.updateAppInfo.packageType == PackageType.DIAG) {
            val diagnosisPackageBean = mAdapter.mDiagData.find {
                it.id == mCurrentUnzipElement!!.updateAppInfo.id
            }
            diagnosisPackageBean?.updateState = UpdateState.UNZIPING
            val diagnosisPackageBean1 = mAdapter.mDiagData.find {
                it.id == mCurrentUnzipElement!!.updateAppInfo.id
            }
            diagnosisPackageBean1?.updateProcess = 0
            downloadAllState = DownloadAllState.INSTALLING
            changeUpdateAllBtnStatus()
        }
        mAdapter.notifyItemChangedWithUIThread()
        val vehicle = ConfigLoader.getSingleVehicleWithModuleCode(mCurrentUnzipElement!!.updateAppInfo.moduleCode)
        if (vehicle != null) {
            unzipPackage(
                vehicle,
                mCurrentUnzipElement!!.currentInstallingFile
            ) { index, count, isSuccess: Boolean? ->
                LogUtils.info(TAG, "unzipPackage index:$index,count:$count")
                if (count == 0 && isSuccess != null) {
                    if (isSuccess == true) {
                        if (mCurrentUnzipElement != null && mCurrentUnzipElement!!.updateAppInfo != null) {
                            // On success, the package update is announced on the "DiagPackUpdate"
                            // tag and the row is marked UPDATE_SUCCESS. Refresh is re-enabled
                            // through runOnUiThread, because this callback is handed to code
                            // running on Dispatchers.IO.
                            RxBus.get().post("DiagPackUpdate", DefaultHolder.instance)
                            runOnUiThread {
                                binding.updateRefresh.isEnabled = true
                            }
                            val diagnosisPackageBean = mAdapter.mDiagData.find {
                                it.id == mCurrentUnzipElement!!.updateAppInfo.id
                            }
                            diagnosisPackageBean?.updateState = UpdateState.UPDATE_SUCCESS
                            mAdapter.notifyItemChangedWithUIThread()
                        }
                        notifyUnzipSuccess()
                    } else {
                        if (mCurrentUnzipElement != null && mCurrentUnzipElement!!.updateAppInfo != null) {
                            runOnUiThread {
                                binding.updateRefresh.isEnabled = true
                            }
                            val diagnosisPackageBean = mAdapter.mDiagData.find {
                                it.id == mCurrentUnzipElement!!.updateAppInfo.id
                            }
                            diagnosisPackageBean?.updateState = UpdateState.UNZIP_FAIL
                            mAdapter.notifyItemChangedWithUIThread()
                        }
                        notifyUnzipFail()
                    }
                } else {
                    // Progress is index times 100 divided by count. For example, entry 3 of 12
                    // gives 25.
                    val pro = (index * 100) / count
                    LogUtils.info(TAG, "解压进度：${pro}")
                    if (mCurrentUnzipElement != null && mCurrentUnzipElement!!.updateAppInfo != null) {
                        val diagnosisPackageBean = mAdapter.mDiagData.find {
                            it.id == mCurrentUnzipElement!!.updateAppInfo.id
                        }
                        diagnosisPackageBean?.updateProcess = pro
                    }
                }

                // After every callback the row is redrawn at its index in the filtered list, if it
                // is shown there.
                if (mCurrentUnzipElement != null && mCurrentUnzipElement!!.updateAppInfo != null) {
                    val position = mAdapter.mDiagDataFilter.indexOfFirst { diagnosisPackageBean ->
                        diagnosisPackageBean.id == mCurrentUnzipElement?.updateAppInfo?.id
                    }
                    if (position >= 0) {
                        val packageType = mCurrentUnzipElement!!.updateAppInfo.packageType
                        mAdapter.notifyItemChangedWithUIThread(packageType, position)
                    }
                }
            }
        }
    }

    /**
     * Reports the failure on the current download element, clears it and advances the download
     * queue.
     */
    fun notifyInstallFail() {
        if (mCurrentElement != null) {
            mCurrentElement!!.updateCallback.onInstallFail()
        }
        mCurrentElement = null
        tryNextDownloadTask()
    }

    /**
     * Deletes the installed zip after notifying, so the cache scan will not offer it again.
     */
    fun notifyInstallSuccess() {
        if (mCurrentElement != null) {
            mCurrentElement!!.updateCallback.onInstallSuccess()
            mCurrentElement!!.currentInstallingFile.delete()
        }
        mCurrentElement = null
        tryNextDownloadTask()
    }

    /**
     * The transfer is cancelled before the next element starts, so the two downloads never
     * overlap.
     */
    fun notifyDownloadFail() {
        LogUtils.info(TAG, "notifyDownloadFail")
        if (mCurrentElement != null) {
            mCurrentElement!!.updateCallback.onDownloadFail()
        }
        mCurrentElement = null
        cosServiceManager?.cancelDownload()
        tryNextDownloadTask()
    }

    /**
     * The re-download dialog appears only when no other download is queued, so a batch shows it at
     * most once, for its last element.
     */
    fun notifyCheckPackageFail() {
        LogUtils.info(TAG, "checkPackageFail")
        if (mCurrentElement != null) {
            mCurrentElement!!.updateCallback.onDownloadFail()
        }
        mCurrentElement = null
        if (mUpdateQueue.size == 0) {
            runOnUiThread {
                updateFileCheckErrorDialog()
            }
        }
        tryNextDownloadTask()
    }

    private fun updateFileCheckErrorDialog() {
        DialogUtils.showCustomButtonDialog(
            "更新文件异常，请重新下载",
            "知道了"
        ) { dialog: AlertDialog, isPositive: Boolean -> dialog.dismiss() }
    }

    /**
     * Starts the next queued download. When the queue is empty it clears mIsDownloading and
     * re-enables refresh, then starts any waiting unzips or recomputes the bulk button.
     * mCurrentElement is not cleared on this path.
     */
    private fun tryNextDownloadTask() {
        LogUtils.info(TAG, "tryNextTask mUpdateQueue.size：${mUpdateQueue.size}")
        if (mUpdateQueue.size > 0) {
            mCurrentElement = mUpdateQueue.poll()
            updateInternal()
        } else {
            mIsDownloading = false
            runOnUiThread {
                binding.updateRefresh.isEnabled = true
            }
            if (mZipQueue.size > 0) {
                tryNextUnzipTask()
            } else {
                checkDiagListDownloadState()
            }
        }
    }

    /**
     * The mirror of tryNextDownloadTask for unzips, and the only place that clears mIsUnzip. When
     * the unzip queue is empty, any queued downloads resume.
     */
    private fun tryNextUnzipTask() {
        LogUtils.info(TAG, "tryNextUnzipTask mZipQueue.size：${mZipQueue.size}")
        if (mZipQueue.size > 0) {
            mCurrentUnzipElement = mZipQueue.poll()
            unzipInternal()
        } else {
            mIsUnzip = false
            if (mUpdateQueue.size > 0) {
                tryNextDownloadTask()
            } else {
                checkDiagListDownloadState()
            }
        }
    }

    /**
     * 解压安装回调
     */
    private fun notifyUnzipSuccess() {
        LogUtils.info(TAG, "notifyUnzipSuccess")
        if (mCurrentUnzipElement != null) {
            mCurrentUnzipElement!!.updateCallback.onInstallSuccess()
            mCurrentUnzipElement!!.currentInstallingFile.delete()
        }
        mCurrentUnzipElement = null
        tryNextUnzipTask()
    }

    /**
     * The zip is kept on failure, so the row can be installed again from UNZIP_FAIL.
     */
    private fun notifyUnzipFail() {
        LogUtils.info(TAG, "notifyUnzipFail")
        if (mCurrentUnzipElement != null) {
            mCurrentUnzipElement!!.updateCallback.onInstallFail()
        }
        mCurrentUnzipElement = null
        tryNextUnzipTask()
    }

    /**
     * isAllUpdateSuccess becomes true as soon as any filtered row is not UPDATE_SUCCESS. So
     * UPDATE_COMPLETE is chosen only when every row succeeded, which includes an empty filtered
     * list. Otherwise installable or failed-unzip rows give INSTALL_ALL, and anything else gives
     * DOWNLOAD_ALL.
     */
    private fun checkDiagListDownloadState() {
        LogUtils.info(TAG, "checkDiagListDownloadState")
        var isAllUpdateSuccess = false
        var canUnzip = false
        for (i in 0 until mAdapter.mDiagDataFilter.size) {
            val data = mAdapter.mDiagDataFilter[i]
            if (data.updateState != UpdateState.UPDATE_SUCCESS) {
                isAllUpdateSuccess = true
            }
            if (data.updateState == UpdateState.CAN_UNZIP || data.updateState == UpdateState.UNZIP_FAIL) {
                canUnzip = true
            }
        }
        if (isAllUpdateSuccess) {
            if (canUnzip) {
                downloadAllState = DownloadAllState.INSTALL_ALL
            } else {
                downloadAllState = DownloadAllState.DOWNLOAD_ALL
            }
        } else {
            downloadAllState = DownloadAllState.UPDATE_COMPLETE
        }
        changeUpdateAllBtnStatus()
    }

    /**
     * Runs on the UI thread, so it can be called from background callbacks. INSTALLING and
     * UNENABLE keep the previous text, and the button's alpha follows its enabled state.
     */
    private fun changeUpdateAllBtnStatus() {
        runOnUiThread {
            when (downloadAllState) {
                DownloadAllState.DOWNLOAD_ALL -> {
                    binding.allUpdateBtn.text = "全部下载"
                    binding.allUpdateBtn.isEnabled = true
                }

                DownloadAllState.PAUSE_ALL -> {
                    binding.allUpdateBtn.text = "全部暂停"
                    binding.allUpdateBtn.isEnabled = true
                }

                DownloadAllState.INSTALL_ALL -> {
                    binding.allUpdateBtn.text = "全部安装"
                    binding.allUpdateBtn.isEnabled = true
                }

                DownloadAllState.INSTALLING -> {
                    binding.allUpdateBtn.isEnabled = false
                }

                DownloadAllState.UPDATE_COMPLETE -> {
                    binding.allUpdateBtn.text = "全部完成"
                    binding.allUpdateBtn.isEnabled = false
                }

                DownloadAllState.UNENABLE -> {
                    binding.allUpdateBtn.isEnabled = false
                }

                else -> {

                }
            }
            if (binding.allUpdateBtn.isEnabled) {
                binding.allUpdateBtn.alpha = 1.0f
            } else {
                binding.allUpdateBtn.alpha = 0.4f
            }
        }
    }

    /**
     * The positive button opens the system Wi-Fi settings; neither button retries the download.
     */
    private fun netWorkErrorTipDialog() {
        DialogUtils.showMessageDialog(
            this,
            "提示",
            "",
            "网络异常，请检查网络连接后重试",
            "取消",
            "立即连接"
        ) { dialog, isNegativeButton ->
            if (isNegativeButton) {
                dialog.dismiss()
            } else {
                dialog.dismiss()
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        }
    }

    /**
     * The negative "取消" button runs onPermit, so the download goes ahead on mobile data. The
     * positive button only opens the Wi-Fi settings.
     */
    private fun commendUseWifiDialog(onPermit: Runnable) {
        DialogUtils.showMessageDialog(
            this,
            "提示",
            "",
            "当前正使用移动网络，由于更新所需流量较多，请先连 接到WiFi网络.",
            "取消",
            "连接WiFi"
        ) { dialog, isNegativeButton ->
            if (isNegativeButton) {
                dialog.dismiss()
                onPermit.run()
            } else {
                dialog.dismiss()
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        }
    }

    /**
     * 页面回退
     */
    private fun onBack() {
        if (mIsUnzip) {
            ToastUtils.showShort("正在安装功能包，暂不能退出！")
            return
        }
        if (!mIsDownloading) {
            onBackPressed()
        } else {
            exitOnDownloadingTip()
        }
    }

    /**
     * Returns true for the back key, so the default back handling runs only through onBack.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
