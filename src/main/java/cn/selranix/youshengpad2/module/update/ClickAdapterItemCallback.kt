/*
 * Tracks one diagnosis package through download and unzip, writing progress and state both to
 * packageInfo and to the adapter's matching entry in mDiagData, then redrawing rows. A successful
 * download marks the package UNZIPING, builds the cached zip path and records it on
 * activity.mCurrentElement (which must be non-null). It then hands the zip to
 * activity.unzipPackage, whose (progress, maxProgress, isSuccess) callback drives the final state.
 * The activity's mAdapter, mCurrentElement and mIsUnzip are shared with the activity.
 */
package cn.selranix.youshengpad2.module.update

import app.data.DefaultHolder
import app.log2.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.hwangjr.rxbus.RxBus
import cn.selranix.youshengpad2.config.diagpack.SingleVehicle
import java.io.File

class ClickAdapterItemCallback(
    private val packageInfo: DiagnosisPackageBean,
    private val activity: DiagUpdateCenterActivity,
    private val updateAppInfo: UpdateAppInfo,
    private val vehicle: SingleVehicle
) : DiagUpdateCenterActivity.UpdateCallback {

    override fun onProgressUpdate(progress: Int) {
        packageInfo.updateProcess = progress

        val currentDataList = activity.mAdapter.mDiagDataFilter
        // The row is found in the displayed mDiagDataFilter by the current element's id, not
        // packageInfo's, so the position refers to what the list shows.
        val index = currentDataList.indexOfFirst { it.id == activity.mCurrentElement?.updateAppInfo?.id }

        if (index >= 0) {
            activity.mAdapter.notifyItemChangedWithUIThread(activity.mCurrentElement!!.updateAppInfo!!.packageType,index )
        }
    }

    override fun onDownloadSuccess() {
        packageInfo.updateState = UpdateState.UNZIPING

        val index = 0
        // Resets the entry's progress to 0 so unzip progress starts from empty.
        activity.mAdapter.mDiagData.find {
            it.id == packageInfo.id
        }?.run {
            updateProcess = index
        }
        activity.mAdapter.notifyItemChangedWithUIThread()

        // For example, fileMd5 ab12 and fileName pkg.zip give mCachePath/ab12_pkg.zip.
        val zipFile = File(
            "${activity.mCachePath}${File.separator}${updateAppInfo.fileMd5}_${updateAppInfo.fileName}"
        )

        activity.mCurrentElement!!.currentInstallingFile = zipFile

        // 下载成功，改变UI按键，并且解压
        activity.unzipPackage(vehicle, zipFile) { progress, maxProgress, isSuccess ->
            when {
                // Unzip is still running while maxProgress is nonzero or the outcome is null; for
                // example, 30 of 120 gives 25 percent.
                maxProgress != 0 || isSuccess == null -> {
                    activity.mAdapter.mDiagData.find {
                        it.id == packageInfo.id
                    }?.run {
                        updateProcess = progress * 100 / maxProgress
                    }
                }

                // Only reached when maxProgress is 0 and isSuccess is true; posts the
                // DiagPackUpdate event, then clears mIsUnzip.
                isSuccess -> {
                    RxBus.get().post("DiagPackUpdate", DefaultHolder.instance)
                    packageInfo.updateState = UpdateState.UPDATE_SUCCESS
                    activity.mAdapter.notifyItemChangedWithUIThread()
                    activity.notifyInstallSuccess()
                    activity.mIsUnzip = false
                }
                else -> {
                    // The false outcome marks UNZIP_FAIL and also clears mIsUnzip.
                    packageInfo.updateState = UpdateState.UNZIP_FAIL
                    activity.mAdapter.notifyItemChangedWithUIThread()
                    ToastUtils.showShort("安装失败")
                    activity.notifyInstallFail()
                    activity.mIsUnzip = false
                }
            }

            // Redraws after every callback, progress ticks included.
            activity.mAdapter.notifyItemChangedWithUIThread()
        }
    }

    override fun onDownloadFail() {
        packageInfo.apply {
            activity.mAdapter.mDiagData.find {
                it.id == packageInfo.id
            }?.run {
                updateState = UpdateState.UPDATE_FAIL
            }
            activity.mAdapter.notifyItemChangedWithUIThread()

        }
        ToastUtils.showShort("下载失败！")
    }

    override fun onInstallSuccess() {
    }

    override fun onInstallFail() {
        LogUtils.info("DiagUpdateCenterActivity", "updateAll UpdateCallback onDownloadFail")

        activity.mAdapter.mDiagData.find {
            it.id == packageInfo.id
        }?.run {
            // Reverts the entry to UN_UPDATE, so the row shows the package as not updated.
            updateState = UpdateState.UN_UPDATE
        }
        activity.mAdapter.notifyItemChangedWithUIThread()
    }
}
